/*
 * Describes a type parameter within its declaring descriptor: its index, reified flag, variance,
 * upper bounds, default value, and whether it is captured from an outer declaration.
 */
package kotlin.descriptors.impl;

import java.util.List;

import markers.TypeParameterMarker;
import types.DefaultTypeValue;
import types.KotlinType;
import types.TypeConstructor;
import typesystem.Variance;

public interface TypeParameterDescriptor extends TypeParameterMarker, DeclarationWithParent {
    TypeParameterDescriptor getContainingDeclaration();

    int getIndex();

    boolean isReified();

    Variance getVariance();

    /**
     * Repeats the TypeConstructor source type from DeclarationWithParent so the type parameter
     * contract states it directly.
     */
    @Override
    TypeConstructor getSource();

    List<KotlinType> getUpperBounds();

    DefaultTypeValue getDefaultValue();

    boolean isCapturedFromOuterDeclaration();
}
