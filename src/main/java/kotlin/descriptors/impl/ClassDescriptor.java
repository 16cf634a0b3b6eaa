/*
 * Describes a class-like declaration that also follows the function descriptor contract. It adds a
 * class kind and flags for companion, inner, data, inline and fun. It adds companion links in both
 * directions, member and static scopes, constructors, context receivers and sealed subclasses.
 * Member scopes come either substituted through a TypeSubstitution or unsubstituted.
 */
package kotlin.descriptors.impl;

import java.util.Collection;
import java.util.List;

import scopes.MemberScope;
import types.SimpleType;
import types.TypeSubstitution;

public interface ClassDescriptor extends ClassLikeDescriptor, FunctionDescriptor {
    /**
     * Narrows the visibility-of-declaration type inherited from DeclarationWithParent to
     * SimpleType.
     */
    @Override
    SimpleType getVisibilityOfDeclaration();

    ClassKind getClassKind();

    @Override
    Modality getModality();

    boolean isFun();

    boolean isCompanion();

    NestedClassDescriptor getCompanionObject();

    ClassDescriptor getCompanionObjectOwner();

    boolean isInner();

    boolean isData();

    MemberScope getUnsubstitutedInnerClassesScope();

    boolean isInline();

    MemberScope getStaticScope();

    InlineClassRepresentation<SimpleType> getInlineClassRepresentation();

    MemberScope getMemberScope(TypeSubstitution typeSubstitution);

    MemberScope getUnsubstitutedMemberScopeForClass();

    Collection<ClassDescriptor> getConstructors();

    @Override
    List<TypeParameterDescriptor> getFunctionTypeParameters();

    List<ReceiverType> getContextReceivers();

    /**
     * Narrows the container inherited through FunctionDescriptor to a ClassDescriptor.
     */
    ClassDescriptor getContainingDeclaration();

    ReceiverType getDefaultTypeForClass();

    @Override
    Descriptor getOriginalDescriptor();

    @Override
    Visibility getVisibilityOfDescriptor();

    Collection<NestedClassDescriptor> getSealedSubclasses();
}
