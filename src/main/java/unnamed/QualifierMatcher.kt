/*
 * Returns qualifier when any listed name has an annotation in the set; otherwise, including for an
 * empty list, it returns null.
 */
package unnamed

class QualifierMatcher(private val annotations: AnnotationSet) : (List<QualifiedName>, Any) -> Any? {
    override fun invoke(paramTypes: List<QualifiedName>, qualifier: Any): Any? = paramTypes
        .takeIf { it.isNotEmpty() }
        ?.firstOrNull { annotations.findAnnotation(it) != null }
        ?.let { qualifier }
}
