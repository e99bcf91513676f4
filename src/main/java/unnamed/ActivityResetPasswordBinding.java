/*
 * Gives the reset-password screen typed handles to the new-password and repeat-password fields, an
 * error text for each, the submit button and the progress bar. Every view is found by id once in
 * the constructor. This screen has no toolbar binding, unlike the confirmation and
 * forgotten-password screens.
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

/** Binding for activity_reset_password: the new-password form. */
public class ActivityResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtNewPassword;
    /**
     * The two password fields have separate error texts, so each field can show its own message at
     * the same time.
     */
    @NonNull
    public final EditText edtRepeatPassword;
    @NonNull
    public final TextView txtErrorNewPassword;
    @NonNull
    public final TextView txtErrorRepeatPassword;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ProgressBar loading;

    public ActivityResetPasswordBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.edtNewPassword = view.findViewById(R.id.edt_new_password);
        this.edtRepeatPassword = view.findViewById(R.id.edt_repeat_password);
        this.txtErrorNewPassword = view.findViewById(R.id.txt_error_new_password);
        this.txtErrorRepeatPassword = view.findViewById(R.id.txt_error_repeat_password);
        this.btnSubmit = view.findViewById(R.id.btn_submit);
        this.loading = view.findViewById(R.id.loading);
    }
}
