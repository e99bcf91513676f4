/*
 * Builds Android dialogs from data-bound layouts. The three public builders all funnel into
 * iconDialog, which inflates the icon layout, fills the title, message and button labels, and
 * wires the buttons. They differ only in whether the message comes from a resource or as styled
 * text, and in which dismissal rule they set. The progress builders inflate a separate spinner
 * layout on a frameless, transparent window that only code can close. Every dialog is returned
 * unshown, so callers must call show() and dismiss().
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import org.solbevan.app.R

/**
 * A dialog with icon, title, message and an OK and a No button (layout dialog_with_icon). Each
 * button callback gets the dialog, its OK button and its No button.
 */
fun Context.createAlertDialog(
    cancelableTouchOutside: Boolean,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes okText: Int,
    @StringRes cancelText: Int,
    okClickCallback: (Dialog, MaterialButton, MaterialButton) -> Unit,
    cancelClickCallback: (Dialog, MaterialButton, MaterialButton) -> Unit
): Dialog = iconDialog(title, getString(message), okText, cancelText, okClickCallback, cancelClickCallback).apply {
    // Only touches outside the dialog are governed here; the back key still cancels, because a
    // Dialog is cancelable by default.
    setCanceledOnTouchOutside(cancelableTouchOutside)
}

/** The icon dialog with a styled message; [cancellable] false keeps it open until a button acts. */
fun Context.showDialog(
    cancellable: Boolean,
    @StringRes title: Int,
    message: SpannableString,
    @StringRes positiveAction: Int,
    @StringRes negativeAction: Int,
    positiveActionListener: (Dialog, MaterialButton, MaterialButton) -> Unit,
    cancelActionListener: (Dialog, MaterialButton, MaterialButton) -> Unit
): Dialog = iconDialog(title, message, positiveAction, negativeAction, positiveActionListener, cancelActionListener).apply {
    setCancelable(cancellable)
}

/** The icon dialog with texts from resources; [cancelable] false keeps it open until a button acts. */
fun Context.showDialog(
    cancelable: Boolean,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveBtnRes: Int,
    positiveBtnClickListener: (Dialog, MaterialButton, MaterialButton) -> Unit,
    @StringRes negativeButtonRes: Int,
    negativeBtnClickListener: (Dialog, MaterialButton, MaterialButton) -> Unit
): Dialog = iconDialog(titleRes, getString(messageRes), positiveBtnRes, negativeButtonRes, positiveBtnClickListener, negativeBtnClickListener).apply {
    setCancelable(cancelable)
}

/**
 * The message is a CharSequence, so both plain resource text and styled text fit.
 */
private fun Context.iconDialog(
    @StringRes title: Int,
    message: CharSequence,
    @StringRes okText: Int,
    @StringRes noText: Int,
    onOk: (Dialog, MaterialButton, MaterialButton) -> Unit,
    onNo: (Dialog, MaterialButton, MaterialButton) -> Unit
): Dialog {
    // Inflated without a parent because setContentView attaches the root to the dialog's window.
    val binding = DataBindingUtil.inflate<DialogWithIconBinding>(LayoutInflater.from(this), R.layout.dialog_with_icon, null, false)
    val dialog = Dialog(this)
    // This must come before setContentView, because Android rejects window feature requests once
    // content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(binding.root)
    binding.txtTitle.setText(title)
    binding.txtMessage.text = message
    binding.btnOk.setText(okText)
    binding.btnNo.setText(noText)
    // The OK click goes through DialogButtonListener, which receives the binding, the dialog, the
    // resolved title, message and label strings, and both callbacks. Its styled-message slot is
    // filled only when message is a SpannableString, so it is null for the resource-based
    // builders.
    binding.btnOk.setOnClickListener(DialogButtonListener(binding, dialog, false, this, null, null, getString(title), null,
            message.toString(), message as? SpannableString, null, getString(okText), null, getString(noText), null, onOk, onNo))
    // No calls onNo directly with the dialog and both buttons and does not dismiss anything
    // itself, so the callback decides whether to close.
    binding.btnNo.setOnClickListener { onNo(dialog, binding.btnOk, binding.btnNo) }
    return dialog
}

/** The one loading dialog (layout dialog_progress): a spinner the user cannot dismiss. */
fun Activity.createLoadingDialog(): Dialog = progressDialog(null)

/** A spinner dialog over this activity, with [message] under it when given; it cannot be dismissed by the user. */
internal fun Activity.progressDialog(@StringRes message: Int?): Dialog {
    val binding = DataBindingUtil.inflate<DialogProgressBinding>(layoutInflater, R.layout.dialog_progress, null, false)
    // With a null message the text view is left untouched and keeps whatever visibility the layout
    // gives it.
    message?.let {
        binding.txtMessage.setText(it)
        binding.txtMessage.visibility = View.VISIBLE
    }
    return Dialog(this).apply {
        // Requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
        // The window background is made transparent so only the inflated layout shows around the
        // spinner.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
