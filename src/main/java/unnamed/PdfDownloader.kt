/*
 * Downloads a PDF from the stored URL into a Media folder under the fragment's cache directory and
 * returns the file's absolute path. It posts percent progress to the UI thread as it goes. As an
 * RxJava Function, it never reads its input string. If a file of that name already exists, it is
 * returned without being rewritten. A malformed URL or an I/O failure returns null.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.reactivex.functions.Function
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer

class PdfDownloader(
    private val fragment: FragmentPdfViewer,
    private val fileName: String,
    private val url: String
) :
    Function<String?, String?> {
    override fun apply(whatever: String): String? {
        val fName = buildString {
            append(fileName)
            append(".pdf")
        }
        var url: URL? = null
        var con: HttpURLConnection? = null
        var file: File? = null
        var input: BufferedInputStream? = null
        var output: FileOutputStream? = null
        try {
            url = URL(this.url)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            // Nothing can be fetched, and no cache file is made for it.
            return null
        }
        try {
            con = url?.let {
                // The connection is wrapped for Firebase Performance network monitoring before the
                // cast to HttpURLConnection.
                FirebasePerfUrlConnection.instrument(it.openConnection()) as URLConnection
            } as? HttpURLConnection
            con?.connect()
            // HttpURLConnection reports -1 when the length is unknown, and progress then stays at
            // 0.
            val lengthOfFile = con?.contentLength ?: 1
            input = BufferedInputStream(con?.inputStream)
            // The same fileName always maps to the same cached path, so later calls find the
            // earlier download.
            file = File(
                File(
                    fragment.requireContext().cacheDir.absolutePath + File.separator + ".Solbevan" +
                            "/Media" + "/"
                ), fName
            )
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            // An existing file is kept as it is, although the connection has already been opened
            // and connected.
            if (!file.exists()) {
                file.createNewFile()
                output = FileOutputStream(file)
                val data = ByteArray(1024)
                var total: Long = 0
                var count: Int

                // Reads in chunks of at most 1024 bytes until read returns -1 at the end of the
                // stream.
                while (input.read(data).also { count = it } != -1) {
                    total += count
                    val progress = if (lengthOfFile <= 0) 0 else
                        ((total * 100) / lengthOfFile).toInt() // publishing the progress....
                    // One progress task is posted per chunk, and none is posted while the fragment
                    // has no activity.
                    fragment.activity?.runOnUiThread(
                        DownloadProgressTask(
                            fragment,
                            progress
                        )
                    )
                    output.write(data, 0, count)
                }
                output.flush()
                output.close()
                input.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A partly written file would be reused as it stands on the next load, so it goes.
            file?.delete()
            file = null
        } finally {
            // Runs on success and on failure; closing again after success does nothing.
            output?.close()
            input?.close()
            con?.disconnect()
        }
        return file?.absolutePath
    }
}
