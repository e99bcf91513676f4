/*
 * Gives the confirmation-code screen typed handles to its views. The constructor looks each view
 * up by id once in the inflated root, so later code reads fields instead of searching the tree
 * again. The included toolbar gets its own LayoutToolbarBinding, built over that view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for activity_confirmation: the code form. */
public class ActivityConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final EditText edtConfirmationCode;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final TextView btnResend;
    @NonNull
    public final ProgressBar loading;

    public ActivityConfirmationBinding(DataBindingComponent component, View view) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields, so no data
        // change ever triggers a rebind here.
        super(component, view, 0);
        this.toolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.toolbar));
        this.txtMessage = view.findViewById(R.id.txt_message);
        this.edtConfirmationCode = view.findViewById(R.id.edt_confirmation_code);
        // Submit is a Button, while resend is only a TextView, so resend's clicks go through a
        // plain View listener.
        this.btnSubmit = view.findViewById(R.id.btn_submit);
        this.btnResend = view.findViewById(R.id.btn_resend);
        this.loading = view.findViewById(R.id.loading);
    }
}
