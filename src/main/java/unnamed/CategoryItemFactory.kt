/*
 * Makes each category row clickable. A click navigates to the apps screen for that category,
 * passing its id and category to FragmentApps.
 */
package unnamed

import androidx.navigation.findNavController
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.apps.FragmentApps

/** A category row opens the category's apps. */
object CategoryItemFactory : (ItemCategoryBinding) -> Unit {
    override fun invoke(binder: ItemCategoryBinding) = binder.root.setOnClickListener {
        // A row with no category bound ignores the click.
        val categoryInfo = binder.categoryInfo ?: return@setOnClickListener
        it.findNavController().navigate(R.id.categories_to_apps,
            FragmentApps.createArgs(categoryInfo.id, categoryInfo.category))
    }
}
