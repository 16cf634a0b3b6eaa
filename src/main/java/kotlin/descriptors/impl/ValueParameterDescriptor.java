/*
 * Marks a variable descriptor as a value parameter without adding members.
 */
package kotlin.descriptors.impl;

public interface ValueParameterDescriptor extends VariableDescriptor {
}
