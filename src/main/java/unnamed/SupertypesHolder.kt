/*
 * Returns the precomputed supertype list and set exactly as they were passed to the constructor.
 * It always reports an empty list of declared supertypes.
 */
package unnamed

class SupertypesHolder internal constructor(
    @JvmField val supertypeList: List<TypeDescriptor>,
    @JvmField val supertypeSet: Set<TypeDescriptor>,
    list: List<TypeDescriptor>
) :
    SupertypeProvider {
    override fun getSupertypeSet(): Set<TypeDescriptor> {
        return supertypeSet
    }

    override fun getSupertypeList(): List<TypeDescriptor> {
        return supertypeList
    }

    override fun getDeclaredSupertypes(): List<TypeDescriptor> {
        return emptyList()
    }
}
