/*
 * Sends the system back press to the fragment's popBack, but only while the callback is enabled.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer

/** Back leaves the PDF viewer. */
class PdfViewerBackPressedCallback(private val fragment: FragmentPdfViewer, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = fragment.popBack()
}
