/*
 * Installs one click listener per row binding that navigates from home to the categories screen,
 * passing the module's id and display name as arguments.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.category.FragmentCategories

/** A module row opens the module's categories. */
object CurrentLevelClicker : (ItemCurrentLevelBinding) -> Unit {
    override fun invoke(binder: ItemCurrentLevelBinding) = binder.root.setOnClickListener {
        // The module is read when the click happens, so a rebound row opens its current module; a
        // row with no module ignores clicks.
        val moduleInfo = binder.moduleInfo ?: return@setOnClickListener
        it.findNavController().navigate(R.id.home_to_categories, bundleOf(
            FragmentCategories.EXTRA_OBJECT_ID to moduleInfo.id,
            FragmentCategories.EXTRA_OBJECT_NAME to moduleInfo.module?.displayName))
    }
}
