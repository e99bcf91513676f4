package unnamed

import org.solbevan.app.ui.fragment.home.FragmentHome

internal class HomeBinderAction(val fragment: FragmentHome) : (HomeItemBinding) -> Unit {
  /**
   * Clicking the row selects the section whose id matches the bound item's id.
   */
  override fun invoke(binder: HomeItemBinding) = binder.root.setOnClickListener {
    fragment.viewModel.selectSection(fragment, binder.item.id)
  }
}
