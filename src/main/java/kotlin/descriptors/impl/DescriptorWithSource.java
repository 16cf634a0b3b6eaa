/*
 * Adds to Descriptor a SourceFileProvider that reports the containing source element.
 */
package kotlin.descriptors.impl;

public interface DescriptorWithSource extends Descriptor {
    SourceFileProvider getSourceFile();
}
