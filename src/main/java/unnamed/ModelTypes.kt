/*
 * Declares mostly empty interfaces used only as type names. The few members fix a fully qualified
 * name, a node's original and children, and child lookup for a node.
 */
package unnamed

/** Types the class-data and node pieces name. */
interface ClassIdentifier {
    fun getFqName(): QualifiedName
}

interface ClassModel

interface PackageModel

interface DeclarationDescriptor2

interface ModelElement

interface Node

/** Wraps a node; the original keeps the children. */
interface NodeWrapper {
    val original: NodeWrapper
    val children: Iterable<NodeWrapper>
}

interface ChildrenFunction<T> {
    fun getChildren(node: T): Iterable<T>
}

/** A cache; each Entry is bound to the cache it was made for. */
class Cache {
    /**
     * The owning cache is fixed when the entry is built, because cache is a val.
     */
    class Entry(val cache: Cache)
}

interface ListItem

interface SearchFilter

interface SearchSort
