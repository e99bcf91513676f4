/*
 * Handles taps on a dictionary item. Type 0 opens the link of a Tail through the holder's fragment
 * host. Type 1 streams a pronunciation URL with a new MediaPlayer on every tap. Every path of play
 * calls showLoading with false once preparation ends, fails or throws, so the progress bar never
 * stays in place of the play icon.
 */
package unnamed

import android.media.MediaPlayer
import android.view.View
import org.solbevan.app.model.response.Tail
import timber.log.Timber

/**
 * type 0: the table's tail was tapped, its link opens; type 1: the pronunciation URL plays, with
 * the progress shown instead of the play icon until playback starts.
 */
class WordClickListener(
    private val type: Int,
    private val value: Any,
    private val holder: DictionaryWordBinder,
    private val binder: ItemDictionaryBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (value as Tail).link?.let { holder.fragment.hostContext.openUrl(it) }
            1 -> play(value as String)
        }
    }

    private fun play(url: String) {
        val player = MediaPlayer()
        showLoading(true)
        try {
            player.setDataSource(url)
            player.setOnPreparedListener {
                showLoading(false)
                it.start()
            }
            // Each player releases itself on completion or error, so nothing holds it after the
            // tap.
            player.setOnCompletionListener { it.release() }
            player.setOnErrorListener { mp, _, _ ->
                showLoading(false)
                mp.release()
                // Returning true marks the error as handled, so the completion listener does not
                // also run and release the player a second time.
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Timber.e(e)
            showLoading(false)
            player.release()
        }
    }

    /**
     * The icon and the progress bar are always set to opposite visibilities.
     */
    private fun showLoading(loading: Boolean) {
        binder.icPlay.visibility = if (loading) View.GONE else View.VISIBLE
        binder.pbPlay.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
