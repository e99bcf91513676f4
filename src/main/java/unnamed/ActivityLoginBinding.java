/*
 * Gives the sign-in screen typed handles to its views: the e-mail and password fields, an error
 * text under each, the submit button, three text links and the progress bar. Each is looked up by
 * id once in the constructor. Unlike the other form screens, this one has no toolbar.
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

/** Binding for activity_login: the sign-in form. */
public class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final TextView txtErrorEmail;
    @NonNull
    public final TextView txtErrorPassword;
    @NonNull
    public final Button btnSubmit;
    /**
     * The forgotten-password, register and terms entries are TextViews rather than Buttons, so
     * their clicks are handled through plain View listeners.
     */
    @NonNull
    public final TextView btnForgetPassword;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final TextView btnTerms;
    @NonNull
    public final ProgressBar loading;

    public ActivityLoginBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.edtEmail = view.findViewById(R.id.edt_email);
        this.edtPassword = view.findViewById(R.id.edt_password);
        this.txtErrorEmail = view.findViewById(R.id.txt_error_email);
        this.txtErrorPassword = view.findViewById(R.id.txt_error_password);
        this.btnSubmit = view.findViewById(R.id.btn_submit);
        this.btnForgetPassword = view.findViewById(R.id.btn_forget_password);
        this.btnRegister = view.findViewById(R.id.btn_register);
        this.btnTerms = view.findViewById(R.id.btn_terms);
        this.loading = view.findViewById(R.id.loading);
    }
}
