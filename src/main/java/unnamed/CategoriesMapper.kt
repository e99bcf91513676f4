/*
 * Pulls the category list out of a category answer. If the module or its list is null, it returns
 * a new empty list, so observers never get null.
 */
package unnamed

import io.reactivex.functions.Function
import org.solbevan.app.model.response.CategoryInfo
import org.solbevan.app.model.response.ResponseGetCategoryList

/** The module's categories; none when the module or its list is missing. */
object CategoriesMapper : Function<ResponseGetCategoryList, ArrayList<CategoryInfo>> {
    override fun apply(response: ResponseGetCategoryList): ArrayList<CategoryInfo> =
        response.module?.categories ?: ArrayList()
}
