/*
 * Makes a click on a level item's root call the home view model with the fragment and the bound
 * level's id, which may be null.
 */
package unnamed

import org.solbevan.app.ui.fragment.home.FragmentHome

internal class HomeBinderAction(val fragment: FragmentHome) : (ItemLevelBinding) -> Unit {
  override fun invoke(binder: ItemLevelBinding) = binder.root.setOnClickListener {
    fragment.viewModel.selectSection(fragment, binder.level?.id)
  }
}
