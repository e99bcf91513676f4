/*
 * Plays either a radio stream or a podcast episode passed in through the fragment arguments, with
 * radio taking precedence when both are set. onCreate reads the arguments. onViewCreated fills the
 * header and adjusts the player controls for the chosen kind. Only while the view model's
 * needsSetup flag is set does it build the ExoPlayer and hand the stream URL to prepareMedia. The
 * player field is shared by setup, the player view and onDestroy, which releases it and raises
 * needsSetup again.
 */
package org.solbevan.app.ui.fragment.player

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController

import org.solbevan.app.R
import org.solbevan.app.model.response.Episode
import org.solbevan.app.model.response.Radio

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import unnamed.BaseBindingFragment
import unnamed.FragmentPlayerBinding
import unnamed.PlayerEventListener
import unnamed.PodcastCallback
import unnamed.createLoadingDialog
import unnamed.loadUrlCrop

class FragmentPlayer: BaseBindingFragment<FragmentPlayerBinding>(), View.OnClickListener {


    private val viewModel by viewModels<FragmentPlayerViewModel>()

    private var radio: Radio? = null

    private var episode: Episode? = null

    private var player: SimpleExoPlayer? = null

    private var progressDialog: Dialog? = null

    /**
     * Wraps two lambdas that show and dismiss progressDialog; both use a safe call, so they do
     * nothing before onViewCreated has built the dialog.
     */
    val dialogControls = PodcastCallback(
        { progressDialog?.show() },
        { progressDialog?.dismiss() }
    )

    override fun onBindViews() {}

    override fun getLayoutId(): Int = R.layout.fragment_player

    /**
     * Wraps the URI in a progressive source whose user agent comes from the app name, prepares the
     * player and sets playWhenReady so playback starts once enough is buffered; with no player
     * set, both steps are skipped.
     */
    private fun prepareMedia(uri: Uri) {
        player?.apply {
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(
                requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
            ).createMediaSource(MediaItem.fromUri(uri))
            prepare(mediaSource)
        }
        player?.playWhenReady = true
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id falls through with no action; the exercise and PDF routes
        // pass the episode's data, which is null when a radio is playing.
        when(view?.id) {
            R.id.btn_back -> activity?.onBackPressed()
            R.id.btn_exercise -> view?.findNavController()?.navigate(
                R.id.player_to_apps, bundleOf(
                    "_EXTRA.OBJECT_ID" to null,
                    "_EXTRA.OBJECT_NAME" to null,
                    "_EXTRA.APPLICATIONS" to episode?.applications
                )
            )
            R.id.btn_pdf -> view?.findNavController()?.navigate(
                R.id.player_to_pdf_viewer,
                bundleOf("_EXTRA.NAME" to episode?.name, "_EXTRA.URI" to episode?.pdfUrl)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are written by createArguments; either may be absent, leaving the field null.
        radio = arguments?.getParcelable(FragmentPlayer.EXTRA_RADIO)
        episode = arguments?.getParcelable(FragmentPlayer.EXTRA_PODCAST_EPISODE)
    }

    /**
     * The player is released here rather than in onDestroyView, so it outlives a recreated view of
     * the same fragment. The view model can outlive the fragment (a configuration change), so the
     * next fragment builds a new player.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player?.release()
        if (player != null) viewModel.needsSetup = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is rebuilt in each onViewCreated, so the one tied to this view is closed here
        // rather than left showing.
        progressDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = requireActivity().createLoadingDialog()

        // Calls dialogControls.onRequestStart only when a player is about to be built below.
        if (viewModel.needsSetup) dialogControls.onRequestStart()

        // The elvis chain reaches the episode branch only when radio is null, because the radio
        // block returns Unit, not null.
        radio?.let {
            binding.imgPlayer.loadUrlCrop(it.avatar)
            binding.txtTitle.text = it.name
            binding.txtDescription.text = it.description

            // Radio shows the timeline image, hides duration, position, progress and the exercise
            // and PDF buttons, and disables fast-forward and rewind.
            binding.imgTimeline.visibility = View.VISIBLE
            binding.exoPlayerView.findViewById<View>(R.id.exo_duration).visibility = View.GONE
            binding.exoPlayerView.findViewById<View>(R.id.exo_position).visibility = View.GONE
            binding.exoPlayerView.findViewById<View>(R.id.exo_progress).visibility = View.GONE
            binding.exoPlayerView.findViewById<View>(R.id.btn_exercise).visibility = View.GONE
            binding.exoPlayerView.findViewById<View>(R.id.btn_pdf).visibility = View.GONE
            binding.exoPlayerView.findViewById<View>(R.id.exo_ffwd).isEnabled = false
            binding.exoPlayerView.findViewById<View>(R.id.exo_rew).isEnabled = false

        } ?: episode?.let {
            binding.imgPlayer.loadUrlCrop(it.avatar)
            binding.txtTitle.text = it.name
            binding.txtDescription.text = it.description

            binding.imgTimeline.visibility = View.GONE

            // Null and empty application lists are treated alike: the exercise button is greyed
            // with the secondary text colour and disabled, so the click listener set below is
            // never reached.
            if (it.applications.orEmpty().isEmpty()) {
                binding.exoPlayerView.findViewById<TextView>(R.id.btn_exercise).setTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSecondaryText)
                )
                binding.exoPlayerView.findViewById<View>(R.id.btn_exercise).isEnabled = false
            }

            // Same rule for a null or empty PDF URL.
            if (it.pdfUrl.orEmpty().isEmpty()) {
                binding.exoPlayerView.findViewById<TextView>(R.id.btn_pdf).setTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSecondaryText)
                )
                binding.exoPlayerView.findViewById<View>(R.id.btn_pdf).isEnabled = false
            }
        }

        // Listeners are attached on every view creation; disabled buttons keep them but receive no
        // clicks.
        binding.toolbar.btnBack.setOnClickListener(this)
        binding.exoPlayerView.findViewById<View>(R.id.btn_exercise).setOnClickListener(this)
        binding.exoPlayerView.findViewById<View>(R.id.btn_pdf).setOnClickListener(this)

        // needsSetup lives in the ViewModel, so the player is built and the stream prepared once
        // per fragment. Clearing it first stops later onViewCreated calls from building a second
        // player.
        if (viewModel.needsSetup) {
            viewModel.needsSetup = false
            // Media usage, music content
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
            val player = SimpleExoPlayer.Builder(requireContext()).build()
            // ExoPlayer pauses when audio becomes noisy, such as headphones being unplugged, and
            // the true flag on setAudioAttributes makes it handle audio focus itself.
            player.setHandleAudioBecomingNoisy(true)
            player.setAudioAttributes(audioAttributes, true)
            player.addListener(PlayerEventListener(this, audioAttributes))

            // Stored before prepareMedia, which reads the field rather than this local.
            this.player = player

            // Same precedence as above; with neither argument set, the player is built but nothing
            // is prepared.
            radio?.let {
                prepareMedia(Uri.parse(it.streamUrl))
            } ?: episode?.let {
                prepareMedia(Uri.parse(it.streamUrl))
            }
        }

        // Runs on every view creation, so a recreated view is reattached to the existing player.
        binding.exoPlayerView.player = player
    }

    companion object {
        private const val EXTRA_RADIO = "_EXTRA.RADIO"
        private const val EXTRA_PODCAST_EPISODE = "_EXTRA.PODCAST_EPISODE"

        /**
         * Either argument can be omitted; passing both makes the fragment play the radio.
         */
        fun createArguments(radio: Radio? = null, episode: Episode? = null) = bundleOf(
            FragmentPlayer.EXTRA_RADIO to radio,
            FragmentPlayer.EXTRA_PODCAST_EPISODE to episode
        )
    }
}
