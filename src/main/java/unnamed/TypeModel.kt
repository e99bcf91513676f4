/*
 * Read-only interfaces for types. A type exposes its constructor. A constructor made from a
 * projection adds parameters, supertypes, denotability and the projection itself. A projection
 * pairs a variance with a type.
 */
package unnamed

/** A type as the descriptor pieces see it: only its constructor is asked for. */
interface ResolvedType {
    fun getConstructor(): TypeConstructorRef
}

/** The constructor of a type; it knows the built-ins it belongs to. */
interface TypeConstructorRef {
    fun getBuiltIns(): BuiltIns
}

/** A type constructor made from a type projection (CapturedTypeConstructor). */
interface ProjectionTypeConstructor : TypeConstructorRef {
    fun getParameters(): List<TypeParameter>
    fun getSupertypes(): Collection<ResolvedType>
    fun isDenotable(): Boolean
    fun getDeclarationDescriptor(): Classifier?
    override fun getBuiltIns(): BuiltIns
    fun getProjection(): TypeProjection
}

interface TypeProjection {
    fun getProjectionKind(): ProjectionKind
    fun getType(): ResolvedType
}

/**
 * INVARIANT carries no in or out modifier, while IN_VARIANCE and OUT_VARIANCE stand for in and
 * out.
 */
enum class ProjectionKind {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}

interface Classifier

interface TypeParameter

interface TypeDescriptor

/**
 * Gives the supertypes both as a set and as lists.
 */
interface SupertypeProvider {
    fun getSupertypeSet(): Set<TypeDescriptor>
    fun getSupertypeList(): List<TypeDescriptor>
    fun getDeclaredSupertypes(): List<TypeDescriptor>
}
