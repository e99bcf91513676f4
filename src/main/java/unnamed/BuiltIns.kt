/*
 * Models the built-in types of one named storage. A BuiltIns subclass supplies the declaration
 * filter. initialize must run exactly once before nullableAnyType is read: it creates the single
 * Any? type then. Reading too early or initializing twice throws IllegalStateException, naming the
 * storage by its debug name.
 */
package unnamed

/** Names the storage that built-ins are created in. */
class StorageContext(val debugName: String)

/** Decides which platform declarations the built-ins offer; Default offers all of them. */
interface DeclarationFilter {
    /**
     * The private constructor leaves INSTANCE as the only Default there is.
     */
    class Default private constructor() : DeclarationFilter {
        companion object {
            @JvmField
            val INSTANCE: DeclarationFilter = Default()
        }
    }
}

/**
 * The built-in types of one storage. initialize() creates them, once; reading one before that
 * throws.
 */
abstract class BuiltIns(val storage: StorageContext) {
    /**
     * Null until initialize runs; this null is what both checks test.
     */
    private var anyType: ResolvedType? = null

    abstract val declarationFilter: DeclarationFilter

    val nullableAnyType: ResolvedType
        get() = checkNotNull(anyType) { "Built-ins of ${storage.debugName} are not initialized" }

    fun initialize() {
        check(anyType == null) { "Built-ins of ${storage.debugName} are already initialized" }
        anyType = BuiltInType("kotlin.Any?")
    }

    /** A built-in type is its own constructor and belongs to these built-ins. */
    private inner class BuiltInType(private val name: String) : ResolvedType, TypeConstructorRef {
        override fun getConstructor(): TypeConstructorRef = this
        /**
         * Every built-in type is its own constructor and points back to the BuiltIns that created
         * it, so the type tells which storage it belongs to.
         */
        override fun getBuiltIns(): BuiltIns = this@BuiltIns
        override fun toString() = name
    }
}
