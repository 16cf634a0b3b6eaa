/*
 * Combines a parented declaration, visibility, receiver ownership and self-typed substitution into
 * one function contract, and adds a suspend flag and type parameters.
 */
package kotlin.descriptors.impl;

import java.util.List;

public interface FunctionDescriptor extends DeclarationWithParent, DescriptorWithVisibility, ReceiverOwner, Substitutable<FunctionDescriptor> {
    boolean isSuspend();

    List<TypeParameterDescriptor> getFunctionTypeParameters();
}
