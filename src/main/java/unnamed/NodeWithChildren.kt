/*
 * A Node that also exposes a list of its child nodes.
 */
package unnamed

interface NodeWithChildren : Node {
    val children: List<Node>
}
