/*
 * Visitor over descriptor kinds with one method per kind. Each method takes the visited descriptor
 * and a caller-chosen value of type D and returns R, matching the generic accept declared on
 * Descriptor.
 */
package kotlin.descriptors.impl;

public interface DescriptorVisitor<R, D> {
    R visitPackageFragment(PackageFragment descriptor, D data);

    R visitModule(ModuleDescriptor descriptor, D data);

    R visitClass(ClassDescriptor descriptor, D data);

    /**
     * Anonymous initializers are passed as a ReceiverType rather than a dedicated descriptor type.
     */
    R visitAnonymousInitializer(ReceiverType descriptor, D data);

    R visitFunction(FunctionDeclaration descriptor, D data);

    R visitPackageView(PackageView descriptor, D data);

    R visitProperty(PropertyDeclaration descriptor, D data);

    R visitTypeAlias(TypeAliasDescriptor descriptor, D data);

    /**
     * Constructors arrive as a FunctionLikeDescriptor rather than a dedicated constructor type.
     */
    R visitConstructor(FunctionLikeDescriptor constructorDescriptor, D data);

    R visitPropertyAccessor(PropertyAccessorDescriptor descriptor, D data);

    R visitReceiver(ReceiverDescriptor descriptor, D data);

    R visitValueParameter(ParameterDescriptor descriptor, D data);

    R visitTypeParameter(TypeParameterDescriptor descriptor, D data);
}
