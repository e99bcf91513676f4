/*
 * Gives the forgotten-password screen typed handles to its e-mail field, its error text, the
 * submit button and the progress bar. Each view is looked up by id once in the constructor. The
 * included toolbar is wrapped in its own LayoutToolbarBinding.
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

/** Binding for activity_forget_password: the e-mail form. */
public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final TextView txtErrorEmail;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ProgressBar loading;

    public ActivityForgetPasswordBinding(DataBindingComponent component, View view) {
        // The 0 means no observable fields are tracked, so the views change only when callers set
        // them.
        super(component, view, 0);
        this.toolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.toolbar));
        this.edtEmail = view.findViewById(R.id.edt_email);
        this.txtErrorEmail = view.findViewById(R.id.txt_error_email);
        this.btnSubmit = view.findViewById(R.id.btn_submit);
        this.loading = view.findViewById(R.id.loading);
    }
}
