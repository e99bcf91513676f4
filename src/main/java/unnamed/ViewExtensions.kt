/*
 * Kotlin extension helpers for contexts and views. Each one logs its failures with Timber rather
 * than throwing them.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.URL

/** Opens [url] in the app the system picks for it (the browser). */
fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No installed app handles the URL, so the failure is only logged.
        Timber.e(e)
    }
}

/** The one text watcher: [action] gets the field's text after every change. */
fun EditText.afterTextChanged(action: (String) -> Unit) {
    // A null Editable is passed on as an empty string.
    doAfterTextChanged { action(it?.toString().orEmpty()) }
}

/** Loads the image at [url] off the main thread and shows it centre-cropped; a null or failing URL leaves the view as it is. */
fun ImageView.loadUrlCrop(url: String?) {
    if (url.isNullOrBlank()) return
    scaleType = ImageView.ScaleType.CENTER_CROP
    // Data that does not decode gives a null bitmap, which RxJava 2 reports as an error, so it is
    // logged as well.
    Single.fromCallable { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ setImageBitmap(it) }, { Timber.e(it) })
}
