/*
 * Sets each radio row's click to navigate through the media_to_player action, passing the row's
 * bound radio into the player's arguments.
 */
package unnamed

import androidx.navigation.findNavController
import org.solbevan.app.R
import org.solbevan.app.ui.fragment.player.FragmentPlayer

/** Tapping a radio opens the player with it. */
object RadioViewHolderFactory : (ItemRadioBinding) -> Unit {
    override fun invoke(binder: ItemRadioBinding) = binder.root.setOnClickListener {
        it.findNavController().navigate(R.id.media_to_player, FragmentPlayer.createArguments(radio = binder.radio))
    }
}
