/*
 * Holds a search filter, sort and direction. NONE is null; DEFAULT has no filter or sort,
 * descending order, and is disabled.
 */
package unnamed

internal class SearchState(
    val filter: SearchFilter?,
    val sort: SearchSort?,
    val ascending: Boolean,
    val enabled: Boolean = false
) {
    companion object {
        val NONE: SearchState? = null
        val DEFAULT = SearchState(
            null,
            null,
            false
        )
    }
}
