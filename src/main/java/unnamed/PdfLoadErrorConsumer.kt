/*
 * Logs a failed PDF load and, while the fragment still has a view, swaps the progress and pages
 * for the error text.
 */
package unnamed

import android.view.View
import io.reactivex.functions.Consumer
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer
import timber.log.Timber

/** A failed download or an unreadable file: the progress gives way to the error text. */
class PdfLoadErrorConsumer(private val fragment: FragmentPdfViewer) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        // Once the view is gone there is nothing to update, so only the log remains.
        if (fragment.view == null) return
        fragment.binding.lytProgress.visibility = View.GONE
        fragment.binding.svPages.visibility = View.GONE
        fragment.binding.txtError.visibility = View.VISIBLE
    }
}
