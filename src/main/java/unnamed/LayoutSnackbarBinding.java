/*
 * Holds the message view of the custom snackbar layout. MessageUtil.showSnackBar inflates it into
 * the snackbar and sets the text directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for layout_snackbar: the message. */
public class LayoutSnackbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtMessage;

    public LayoutSnackbarBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // This is the only lookup, and this binding holds no variables.
        this.txtMessage = view.findViewById(R.id.txt_message);
    }
}
