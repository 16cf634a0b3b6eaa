/*
 * Declares an abstract mutable collection base with element type Any.
 */
package quadevik

abstract class CollectionWrapper: MutableCollection<Any>
