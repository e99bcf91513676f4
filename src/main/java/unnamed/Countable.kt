/*
 * A contract for anything that can report an integer count.
 */
package unnamed

interface Countable {
    fun getCount(): Int
}
