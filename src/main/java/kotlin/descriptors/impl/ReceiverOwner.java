/*
 * Descriptor with dispatch and extension receiver flags, visibility, modality and a default flag;
 * FunctionDescriptor and CallableMemberDescriptor both extend it.
 */
package kotlin.descriptors.impl;

public interface ReceiverOwner extends ContainedDescriptor, DescriptorWithVisibility {
    boolean hasDispatchReceiver();

    boolean hasExtensionReceiver();

    @Override
    Visibility getVisibilityOfDescriptor();

    Modality getModality();

    boolean isDefault();
}
