/*
 * Fills a category row by setting its data on the binding; the row's position is ignored.
 */
package unnamed

import org.solbevan.app.model.response.CategoryInfo

/** Fills a category row. */
object CategoryItemBinder : (CategoryInfo, Int, ItemCategoryBinding) -> Unit {
    override fun invoke(categoryInfo: CategoryInfo, position: Int, binder: ItemCategoryBinding) {
        binder.categoryInfo = categoryInfo
    }
}
