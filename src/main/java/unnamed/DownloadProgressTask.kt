/*
 * Updates the viewer's download bar and percentage label with one fixed value; for progress 42,
 * the bar is set to 42 and the label reads "42%".
 */
package unnamed

import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer

/** Shows the download's progress in percent; posted to the UI thread by PdfDownloader. */
class DownloadProgressTask(private val fragment: FragmentPdfViewer, private val progress: Int) : Runnable {
    override fun run() {
        // The view may be gone by the time the task runs.
        if (fragment.view == null) return
        fragment.binding.pbDownload.progress = progress
        fragment.binding.txtProgress.text = "$progress%"
    }
}
