/*
 * Process-wide state: one permission array and a single mutable slot in which a newer request
 * replaces the older one.
 */
package unnamed

import android.Manifest

/** The storage permissions the PDF viewer asks for, and the load waiting for them. */
object PdfViewerPermissions {
    val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    var pendingRequest: LoadPdfPermissionRequest? = null
}
