/*
 * Fills one app row of the apps list by setting the app on the row binding. It labels the row with
 * a number made from its adapter position through a string resource of the fragment.
 */
package unnamed

import org.solbevan.app.R
import org.solbevan.app.model.response.App
import org.solbevan.app.ui.fragment.apps.FragmentApps

/** Fills an app row, numbering the apps from 1. */
class AppItemBinder(private val fragment: FragmentApps) : (App, Int, ItemAppBinding) -> Unit {
    override fun invoke(app: App, position: Int, binder: ItemAppBinding) {
        binder.app = app
        // Positions start at 0, so the first row shows 1, the second 2, and so on.
        binder.txtApp.text = fragment.getString(R.string.text_app_number, position + 1)
    }
}
