/*
 * Describes a classifier by its named argument values, resolved type, qualified name and source.
 */
package unnamed

interface ClassifierContext {
    val valueArguments: Map<SimpleName, ArgumentValue<*>>
    val type: ResolvedType
    val qualifiedName: QualifiedName
    val source: SourceInfo
}
