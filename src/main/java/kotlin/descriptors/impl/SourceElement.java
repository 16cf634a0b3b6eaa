package kotlin.descriptors.impl;

public interface SourceElement {
    /**
     * Shared element for declarations without a source. Its name is always null, so callers of
     * getName must allow null.
     */
    SourceElement NO_SOURCE_ELEMENT = new SourceElement() {
        @Override
        public String getName() {
            return null;
        }
    };

    /**
     * Returns the name of this source element.
     */
    String getName();
}
