/*
 * Root descriptor contract: a named, annotated node with a container, an original, and dispatch to
 * a visitor through accept.
 */
package kotlin.descriptors.impl;

import annotations.Annotated;

public interface Descriptor extends Named, Annotated {
    Descriptor getContainingDeclaration();

    Descriptor getOriginalDescriptor();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
