/*
 * Declares a callable member that is also a type descriptor and receiver owner: it has an original
 * member, subclasses narrowed to callable members, a kind, settable overridden descriptors, and a
 * copy that takes a new owner, modality, visibility and kind.
 */
package kotlin.descriptors.impl;

import java.util.Collection;

public interface CallableMemberDescriptor extends TypeDescriptor, ReceiverOwner {

    CallableMemberDescriptor getOriginalMember();

    @Override
    Collection<? extends CallableMemberDescriptor> getSubclasses();

    CallableMemberDescriptor.Kind getKind();

    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> overriddenDescriptors);

    CallableMemberDescriptor copy(
            Descriptor newOwner,
            Modality modality,
            Visibility visibility,
            Kind kind,
            boolean copyOverrides
    );

    enum Kind {
        DECLARATION,

        FAKE_OVERRIDE,

        DELEGATION,

        SYNTHESIZED
        ;

        /**
         * Only FAKE_OVERRIDE is not real; each of the other three kinds returns true.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
