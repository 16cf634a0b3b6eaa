/*
 * Declares a contained descriptor with a typed parent, a SimpleType visibility value and a
 * TypeConstructor source.
 */
package kotlin.descriptors.impl;

import types.SimpleType;
import types.TypeConstructor;

public interface DeclarationWithParent extends ContainedDescriptor {
    DeclarationWithParent getContainingDeclaration();

    SimpleType getVisibilityOfDeclaration();

    TypeConstructor getSource();
}
