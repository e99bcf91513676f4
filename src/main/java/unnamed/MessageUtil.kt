package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import org.solbevan.app.R
import java.io.IOException

/**
 * Collects the app's user messages: a blocking spinner dialog over the resumed activity, a
 * snackbar whose view is replaced by layout_snackbar, and the choice of user text for a failed
 * request.
 */
object MessageUtil {

    /**
     * Shows [message] with a spinner over the resumed activity (see [Akerce]), in a dialog the user
     * cannot dismiss. Nothing is shown while no activity is resumed.
     */
    fun showBlockingIndeterminateMessage(@StringRes message: Int) {
        val activity = Akerce.currentActivity ?: return
        activity.progressDialog(message).apply {
            // The spinner is tinted only when Akerce.widget.tint is set. ColorStateList.valueOf
            // applies that single colour in every state.
            Akerce.widget.tint?.let {
                findViewById<ProgressBar>(R.id.progress_bar).indeterminateTintList = ColorStateList.valueOf(it)
            }
        }.show()
    }

    /** Shows [message] at the bottom of [activity] for a while (layout layout_snackbar). */
    fun showSnackBar(activity: Activity, message: String) {
        // Returns quietly if the activity has no content view yet.
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(content, message, Snackbar.LENGTH_LONG)
        val container = snackbar.view as ViewGroup
        // The view is inflated against the snackbar's own layout to get that parent's layout
        // params, but it is attached by hand below.
        val binding = DataBindingUtil.inflate<LayoutSnackbarBinding>(activity.layoutInflater, R.layout.layout_snackbar, container, false)
        binding.txtMessage.text = message
        // The snackbar's default text and action views are removed, so only the custom message
        // shows.
        container.removeAllViews()
        container.addView(binding.root)
        snackbar.show()
    }

    /** The text to show the user for a failed request. */
    fun buildErrorMessage(context: Context, error: Throwable): String = when {
        // This check comes first, so SocketTimeoutException or UnknownHostException give the
        // network text even when they carry a message.
        error is IOException -> context.getString(R.string.error_network)
        // A null or blank message gives the unknown-error text. Past this check the !! below
        // cannot fail.
        error.message.isNullOrBlank() -> context.getString(R.string.error_unknown)
        else -> error.message!!
    }
}
