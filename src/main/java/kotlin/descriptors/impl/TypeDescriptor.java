/*
 * Base for typed, substitutable descriptors. It exposes its original, its own type, default type,
 * member scope, supertypes, type and value parameters, subclasses, an actual flag, and
 * capabilities looked up by key.
 */
package kotlin.descriptors.impl;

import java.util.Collection;
import java.util.List;

import types.KotlinType;

public interface TypeDescriptor extends ContainedDescriptor, DescriptorWithVisibility, Substitutable<TypeDescriptor> {

    TypeDescriptor getOriginal();

    KotlinType getThisAsType();

    ReceiverType getDefaultType();

    ReceiverType getUnsubstitutedMemberScope();

    boolean isActual();

    <V> V getCapability(Capability<V> capability);

    Collection<? extends TypeDescriptor> getSubclasses();

    /**
     * Marker key type; its parameter V fixes the value type that getCapability returns for that
     * key.
     */
    public interface Capability<V> {
    }

    List<ReceiverType> getSupertypes();

    List<TypeParameterDescriptor> getTypeParameters();

    List<ParameterDescriptor> getValueParameters();
}
