/*
 * Dismisses the rationale dialog, then resumes or cancels the pending permission request.
 */
package unnamed

import android.app.Dialog
import com.google.android.material.button.MaterialButton

/** The rationale dialog's buttons: 0 (allow) goes on with the request, 1 (deny) cancels it. */
class PermissionRequestDialogAction(private val type: Int, private val request: LoadPdfPermissionRequest) :
    (Dialog, MaterialButton, MaterialButton) -> Unit {
    override fun invoke(dialog: Dialog, ok: MaterialButton, no: MaterialButton) {
        dialog.dismiss()
        // Any type other than 0 counts as deny.
        if (type == 0) request.proceed() else request.cancel()
    }
}
