/*
 * Carries one pending PDF load for PermissionsDispatcher, with name and uri fixed when it is
 * created. The dispatcher calls proceed or cancel after its rationale step.
 */
package unnamed

import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

/**
 * The PDF load waiting for the storage permission, as PermissionsDispatcher's PermissionRequest:
 * proceed loads it once granted, and asks the system for it before; cancel
 * leaves the viewer.
 */
class LoadPdfPermissionRequest(
    private val fragment: FragmentPdfViewer,
    private val name: String,
    private val uri: String
) : PermissionRequest {
    override fun proceed() {
        // The permission is checked again in case it is already held. Otherwise the answer arrives
        // in the fragment's onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
        if (PermissionUtils.hasSelfPermissions(fragment.requireContext(), *PdfViewerPermissions.storagePermissions)) {
            fragment.loadPdf(name, uri)
        } else {
            fragment.requestPermissions(PdfViewerPermissions.storagePermissions, FragmentPdfViewer.REQUEST_STORAGE_PERMISSION)
        }
    }

    override fun cancel() = fragment.popBack()
}
