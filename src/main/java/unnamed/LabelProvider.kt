/*
 * Declares per-position lookups for a title, a description and an expanded flag.
 */
package unnamed

internal interface LabelProvider {
    fun getTitle(position: Int): String
    fun isExpanded(position: Int): Boolean
    fun getDescription(position: Int): String
}
