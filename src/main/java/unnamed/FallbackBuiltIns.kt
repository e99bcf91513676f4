/*
 * Provides one shared built-ins instance, initialized at construction, with its own named storage
 * context and the default declaration filter.
 */
package unnamed

class FallbackBuiltIns : BuiltIns(StorageContext("FallbackBuiltIns")) {
    init {
        initialize()
    }

    override val declarationFilter: DeclarationFilter
        get() = DeclarationFilter.Default.INSTANCE

    companion object {
        @JvmField
        val instance: BuiltIns = FallbackBuiltIns()
    }
}
