/*
 * Adds var, const and lateinit flags and a compile-time constant initializer to a variable
 * descriptor.
 */
package kotlin.descriptors.impl;

import constants.ConstantValue;

public interface PropertyDescriptor extends VariableDescriptor {
    boolean isVar();

    boolean isConst();

    boolean isLateInit();

    ConstantValue<?> getCompileTimeInitializer();
}
