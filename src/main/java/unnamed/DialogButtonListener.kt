package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import com.google.android.material.button.MaterialButton

/**
 * Click listener that hands the dialog and its OK and No buttons to the OK callback.
 * The dialog is not dismissed here.
 */
class DialogButtonListener(
    private val buttons: DialogWithIconBinding,
    private val dialog: Dialog,
    shouldDismiss: Boolean,
    context: Context?,
    font: Typeface?,
    titleColor: Int?,
    title: String?,
    messageColor: Int?,
    message: String?,
    spannableMessage: SpannableString?,
    okColor: Int?,
    okText: String?,
    noColor: Int?,
    noText: String?,
    backgroundColor: Int?,
    private val onOkListener: ((Dialog, MaterialButton, MaterialButton) -> Unit)?,
    private val onNoListener: ((Dialog, MaterialButton, MaterialButton) -> Unit)?
) : View.OnClickListener {
    /**
     * Fires the OK callback for whichever view was clicked. The No callback is never called here.
     * A null OK callback makes the click do nothing, and the dialog stays open.
     */
    override fun onClick(view: View?) {
        onOkListener?.let { it(dialog, buttons.btnOk, buttons.btnNo) }
    }
}
