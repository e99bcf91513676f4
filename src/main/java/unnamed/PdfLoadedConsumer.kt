/*
 * Renders each page of the PDF at the given path into a screen-wide bitmap and stacks the pages as
 * image views. On success the page scroller replaces the progress. Any exception is handed to
 * PdfLoadErrorConsumer, so the error text shows instead.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import io.reactivex.functions.Consumer
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer
import java.io.File

/** Shows the downloaded PDF (its path) page under page, as wide as the screen. */
class PdfLoadedConsumer(private val fragment: FragmentPdfViewer) : Consumer<String?> {
    override fun accept(path: String?) {
        if (fragment.view == null) return
        try {
            val binding = fragment.binding
            // Cleared first, so a repeated delivery replaces the pages rather than appending to
            // them.
            binding.lytPages.removeAllViews()
            val width = fragment.resources.displayMetrics.widthPixels
            PdfRenderer(ParcelFileDescriptor.open(File(path!!), ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    // The height keeps the page's aspect ratio at screen width and is truncated: a
                    // 600 by 800 page on a 1080-pixel screen gives 1080 by 1440.
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                        // Parts of the bitmap the page does not paint would otherwise stay
                        // transparent.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        binding.lytPages.addView(ImageView(fragment.requireContext()).apply {
                            adjustViewBounds = true
                            setImageBitmap(bitmap)
                        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                }
            }
            binding.lytProgress.visibility = View.GONE
            binding.svPages.visibility = View.VISIBLE
        } catch (e: Exception) {
            // A null path lands here too, as the NullPointerException thrown by !!.
            PdfLoadErrorConsumer(fragment).accept(e)
        }
    }
}
