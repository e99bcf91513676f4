package unnamed

import io.reactivex.functions.Consumer

/**
 * Adapts a plain function to the Consumer interface.
 */
class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(arg: T) {
        function(arg)
    }
}
