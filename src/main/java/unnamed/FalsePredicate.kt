/*
 * A two-argument predicate over descriptor kinds that rejects every pair.
 */
package unnamed

object FalsePredicate : (DescriptorKind, DescriptorKind) -> Boolean {
    override fun invoke(first: DescriptorKind, second: DescriptorKind): Boolean = false
}
