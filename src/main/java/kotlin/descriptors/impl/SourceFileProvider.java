package kotlin.descriptors.impl;

import org.jetbrains.annotations.NotNull;

/**
 * A simple interface that can report a {@link SourceElement} which contains this descriptor.
 */
public interface SourceFileProvider {
    /**
     * Returns the {@link SourceElement} within which this descriptor was defined.
     */
    SourceElement getContainingFile();

    /**
     * Non-null provider for descriptors with no containing file. It always returns
     * NO_SOURCE_ELEMENT.
     */
    SourceFileProvider NO_SOURCE_FILE = new SourceFileProvider() {
        @NotNull
        @Override
        public SourceElement getContainingFile() {
            SourceElement sourceElement = SourceElement.NO_SOURCE_ELEMENT;
            return sourceElement;
        }

        @Override
        public String toString() {
            // Fixed text so this shared instance is recognizable in debug output.
            return "NO_SOURCE";
        }
    };
}
