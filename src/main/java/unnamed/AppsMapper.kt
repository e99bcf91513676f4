/*
 * Pulls the apps list out of an apps answer. If the category or its list is null, it returns a new
 * empty list, so downstream code never receives null.
 */
package unnamed

import io.reactivex.functions.Function
import org.solbevan.app.model.response.App
import org.solbevan.app.model.response.ResponseGetAppsList

/** The category's apps; none when the category or its list is missing. */
object AppsMapper : Function<ResponseGetAppsList, ArrayList<App>> {
    override fun apply(response: ResponseGetAppsList): ArrayList<App> = response.category?.apps ?: ArrayList()
}
