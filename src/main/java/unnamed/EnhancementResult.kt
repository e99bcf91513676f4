/*
 * Pairs a result with its enhancement annotations, which may be null.
 */
package unnamed

data class EnhancementResult<out T>(
    val result: T,
    val enhancementAnnotations: EnhancementAnnotations?
)
