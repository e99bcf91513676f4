/*
 * Listens to the ExoPlayer player and calls dialogControls.onRequestFinish when playback becomes
 * ready or fails, so the loading state ends either way.
 */
package unnamed

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import org.solbevan.app.ui.fragment.player.FragmentPlayer
import timber.log.Timber

/**
 * Ends the player's progress dialog once the stream is ready or has failed; [audioAttributes] are
 * the ones the player was built with.
 */
class PlayerEventListener(
    private val fragment: FragmentPlayer,
    val audioAttributes: AudioAttributes
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Idle, buffering and ended states are ignored here.
        if (playbackState == Player.STATE_READY) fragment.dialogControls.onRequestFinish()
    }

    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error)
        fragment.dialogControls.onRequestFinish()
    }
}
