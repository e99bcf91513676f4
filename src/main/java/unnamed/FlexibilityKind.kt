/*
 * Three states: a flexible type's lower bound, its upper bound, or inflexible.
 */
package unnamed

enum class FlexibilityKind {
  FLEXIBLE_LOWER,
  FLEXIBLE_UPPER,
  INFLEXIBLE
}
