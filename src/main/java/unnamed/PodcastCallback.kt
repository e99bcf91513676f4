/*
 * Wraps two lambdas as open hooks, so a subclass can replace either one.
 */
package unnamed

/** The one loading callback: [start] runs when a request starts, [finish] when it ends either way. */
open class PodcastCallback(private val start: () -> Unit, private val finish: () -> Unit) {

    open fun onRequestStart() = start()

    open fun onRequestFinish() = finish()
}
