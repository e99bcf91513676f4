/*
 * Holds the two views of the progress dialog layout, looked up once by id in the constructor;
 * progressDialog in the dialog helpers sets the message text and its visibility through it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for dialog_progress: the spinner and the message under it. */
public class DialogProgressBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtMessage;

    public DialogProgressBinding(DataBindingComponent component, View view) {
        // Zero observed fields: the binding holds view references only and tracks no data
        // variables.
        super(component, view, 0);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.txtMessage = view.findViewById(R.id.txt_message);
    }
}
