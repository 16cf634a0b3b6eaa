/*
 * Variable descriptor: a type descriptor with a declared KotlinType and a Descriptor-typed
 * original.
 */
package kotlin.descriptors.impl;

import types.KotlinType;

public interface VariableDescriptor extends TypeDescriptor {

    KotlinType getType();

    @Override
    Descriptor getOriginalDescriptor();
}
