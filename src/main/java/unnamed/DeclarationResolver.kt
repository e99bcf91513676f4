/*
 * Finds declaration fragments for a qualified name, and qualified names whose simple names pass a
 * filter.
 */
package unnamed

interface DeclarationResolver {
    fun getDeclarations(
        name: QualifiedName
    ): List<DeclarationFragment>

    fun filterDeclarations(
        name: QualifiedName,
        filter: (SimpleName) -> Boolean
    ): Collection<QualifiedName>
}
