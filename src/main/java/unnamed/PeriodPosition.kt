/*
 * Declares three constants, BEGINNING, MIDDLE and AFTER_DOT, with no fields or methods.
 */
package unnamed

internal enum class PeriodPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
