/*
 * Adds a Visibility accessor to the base descriptor contract.
 */
package kotlin.descriptors.impl;

public interface DescriptorWithVisibility extends Descriptor {
    Visibility getVisibilityOfDescriptor();
}
