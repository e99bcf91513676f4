/*
 * Makes a whole app row clickable; a click opens that row's app in ActivityWebApp, using the
 * view's context.
 */
package unnamed

import org.solbevan.app.ui.activity.webApp.ActivityWebApp

/** An app row opens the app in ActivityWebApp. */
object AppItemFactory : (ItemAppBinding) -> Unit {
    override fun invoke(binder: ItemAppBinding) = binder.root.setOnClickListener {
        // If the row has no app bound yet, the click does nothing.
        ActivityWebApp.launch(it.context, binder.app ?: return@setOnClickListener)
    }
}
