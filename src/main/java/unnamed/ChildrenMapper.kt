/*
 * Gives a wrapped node's children by reading the children of its original node.
 */
package unnamed

object ChildrenMapper : ChildrenFunction<NodeWrapper> {
    override fun getChildren(node: NodeWrapper): Iterable<NodeWrapper> {
        return node.original.children
    }
}
