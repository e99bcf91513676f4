/*
 * Function object that returns an empty ListItem list each time it is invoked.
 */
package unnamed

object EmptyListProvider : () -> List<ListItem> {
    override operator fun invoke(): List<ListItem> = emptyList()
}
