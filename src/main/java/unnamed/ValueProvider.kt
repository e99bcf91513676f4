/*
 * Node that exposes a single value, which may be null.
 */
package unnamed

interface ValueProvider : Node {
    val value: Any?
}
