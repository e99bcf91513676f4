/*
 * Base class for named visibility levels. Subclasses decide what is visible, and ranks in
 * VisibilityRegistry.ORDER make two levels comparable.
 */
package unnamed

abstract class Visibility(open val name : String, val isPublic : Boolean) {
    abstract fun isVisible(receiver : ReceiverData?, what : VisibleDeclaration, from : DescriptorKind) : Boolean
    open fun normalize() : Visibility = this
    open fun compareVisibility(visibility : Visibility) : Int? {
        if (this === visibility) {
            return 0
        }
        else {
            // A result is the rank difference: for example, ranks 3 and 1 give 2, so a positive
            // value means this one ranks higher.
            val map = VisibilityRegistry.ORDER
            val first = map.get(this)
            val second = map.get(visibility)
            // unknown or equally ranked visibilities are not comparable
            return if (first == null || second == null || (first == second)) null else first - second
        }
    }
    final override fun toString() = name
}
