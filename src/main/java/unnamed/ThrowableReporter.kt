package unnamed

/**
 * Forwards every throwable, including null, unchanged to the ErrorLog delegate.
 */
object ThrowableReporter : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        ErrorLog.delegate.error(e)
    }
}
