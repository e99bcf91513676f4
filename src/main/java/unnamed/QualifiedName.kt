/*
 * Value wrappers over name strings; equality, hashing and toString all come from the wrapped text.
 */
package unnamed

/** A dotted name such as a.b.C; equal when the text is equal. */
data class QualifiedName(private val fqName: String) {
    /**
     * Returns the text exactly as given, with no checking or normalising of its segments.
     */
    fun asString(): String = fqName

    /** The name without its last segment; the root's parent is the root. */
    fun parent(): QualifiedName = QualifiedName(fqName.substringBeforeLast('.', ""))

    override fun toString() = fqName
}

/** One segment of a name. */
data class SimpleName(private val identifier: String) {
    override fun toString() = identifier
}

object ClassNames {
    /** The binary name of the class, as Class.getName gives it (a.b.Outer$Inner). */
    fun nameOf(clazz: Class<*>): String = clazz.name
}
