/*
 * Handles the buttons of the dialog shown when the storage permission is refused for good.
 * Whatever the type, the dialog is dismissed and the fragment popped.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.button.MaterialButton
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer

/**
 * The "never ask again" dialog's buttons: 0 (close) leaves the viewer, 1 (settings) opens the
 * app's settings, where the permission can be granted, and leaves the viewer too.
 */
class PermissionDeniedDialogAction(private val type: Int, private val fragment: FragmentPdfViewer) :
    (Dialog, MaterialButton, MaterialButton) -> Unit {
    override fun invoke(dialog: Dialog, ok: MaterialButton, no: MaterialButton) {
        dialog.dismiss()
        // Any type other than 1 behaves like 0 and only closes the dialog.
        if (type == 1) {
            // The package URI makes the settings screen open on this app's details page rather
            // than on the list of apps.
            fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().packageName, null)))
        }
        fragment.popBack()
    }
}
