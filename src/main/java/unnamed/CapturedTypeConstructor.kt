/*
 * Represents a type constructor built from one type projection, with no type parameters, no
 * declaration, and no denotable form. Its single supertype depends on the projection kind. Its
 * built-ins come from the projected type's own constructor.
 */
package unnamed

class CapturedTypeConstructor(@JvmField val projection: TypeProjection) : ProjectionTypeConstructor {
    @JvmField
    var typeParameterDescriptor: TypeConstructorRef? = null

    init {
        projection.getProjectionKind()
        ProjectionKind.INVARIANT
    }

    override fun getParameters(): List<TypeParameter> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<ResolvedType> {
        // An OUT_VARIANCE projection of some type T gives T as the single supertype; any other
        // kind gives the nullable Any type.
        val type =
            if (projection.getProjectionKind() == ProjectionKind.OUT_VARIANCE) projection.getType() else getBuiltIns().nullableAnyType
        return listOf(type)
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getDeclarationDescriptor(): Classifier? {
        return null
    }

    override fun getBuiltIns(): BuiltIns {
        return projection.getType().getConstructor().getBuiltIns()
    }

    override fun toString(): String {
        return buildString {
            append("CapturedTypeConstructor(")
            append(projection)
            append(')')
        }
    }

    override fun getProjection(): TypeProjection {
        return projection
    }
}
