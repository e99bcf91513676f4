package unnamed

/**
 * Adapts a plain function to the ValueConsumer interface.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : ValueConsumer<T> {
    override fun accept(arg: T) {
        function(arg)
    }
}
