/*
 * Function-like receiver parameter exposing its receiver type as a ModuleDescriptor, plus a
 * default-receiver flag.
 */
package kotlin.descriptors.impl;

public interface ReceiverParameterDescriptor extends FunctionLikeDescriptor {
    ModuleDescriptor getTypeOfReceiver();

    boolean isDefaultReceiver();
}
