/*
 * Gives each implementer a single Name accessor; Descriptor extends it.
 */
package kotlin.descriptors.impl;

import names.Name;

public interface Named {
    Name getName();
}
