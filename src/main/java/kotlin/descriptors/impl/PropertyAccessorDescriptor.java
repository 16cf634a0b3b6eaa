/*
 * Describes a property accessor as a function-like descriptor. It links back to its property and
 * to a function descriptor, and it has a default-accessor flag.
 */
package kotlin.descriptors.impl;

import java.util.List;

import types.KotlinType;
import types.TypeSubstitutor;

public interface PropertyAccessorDescriptor extends FunctionLikeDescriptor {
    @Override
    List<TypeParameterDescriptor> getTypeParameters();

    /**
     * Takes a TypeSubstitutor and returns the accessor type itself, so callers keep accessor
     * members after substitution.
     */
    PropertyAccessorDescriptor setSubstitution(TypeSubstitutor substitution);

    ClassDescriptor getCorrespondingProperty();

    @Override
    KotlinType getThisAsType();

    FunctionDescriptor getFunctionDescriptor();

    boolean isDefaultAccessor();
}
