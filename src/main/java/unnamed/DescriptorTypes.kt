/*
 * Declares marker interfaces that have no members, plus DeclarationDescriptor, whose getters give
 * a declaration's kind, visibility, owner, return type and type parameters, and AnnotationSet,
 * which looks an annotation up by qualified name.
 */
package unnamed

/** Descriptor types the descriptor pieces name; only FunctionDescriptor's overridden members are declared. */
interface DescriptorKind

interface Annotated

interface DeclarationDescriptor {
    fun getKind(): DescriptorKind
    fun getVisibility(): Visibility
    fun getOwner(): DeclarationContainer
    fun getReturnType(): KotlinReturnType
    fun getTypeParameters(): List<TypeParameter>
}

interface DeclarationContainer

interface KotlinType

interface KotlinReturnType

interface TypeSubstitution

interface Modality

interface ReceiverDescriptor

interface ReceiverParameter

interface DescriptorElement

interface DescriptorEntry

interface DeclarationMarker

interface EnhancementAnnotations

interface ArgumentValue<T>

interface SourceInfo

interface PackageView

interface TypeConstructorData

interface AnnotationSet {
    /**
     * The result is nullable, so callers must allow for null.
     */
    fun findAnnotation(name: QualifiedName): Any?
}
