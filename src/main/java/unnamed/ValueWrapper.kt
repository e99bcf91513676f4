/*
 * Wraps a value that subclasses resolve to a type within a module. Equality, hashing and text
 * depend only on the value, and a null value hashes to 0.
 */
package unnamed

abstract class ValueWrapper<T>(open val value: T) {
    abstract fun resolve(module: ModuleDescriptor): ResolvedType?

    override fun equals(other: Any?): Boolean =
        this === other || other is ValueWrapper<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString() = value.toString()
}
