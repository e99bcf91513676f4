/*
 * Holds the fully qualified names of two internal Kotlin annotations, NoInfer and Exact.
 */
package unnamed

object SpecialAnnotations {
    @JvmField
    val ANNOTATIONS: Set<QualifiedName> = setOf(
        QualifiedName("kotlin.internal.NoInfer"),
        QualifiedName("kotlin.internal.Exact")
    )
}
