/*
 * Holds the five views of the icon dialog layout, each found by id when the binding is built;
 * iconDialog fills the title, message and button texts through it and wires both buttons, while
 * imgIcon is left as the layout sets it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import org.solbevan.app.R;

/** Binding for dialog_with_icon: icon, title, message, the No and the OK button. */
public class DialogWithIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final MaterialButton btnNo;
    @NonNull
    public final MaterialButton btnOk;

    public DialogWithIconBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The layout must contain each of these ids, or the @NonNull field ends up null.
        this.imgIcon = view.findViewById(R.id.img_icon);
        this.txtTitle = view.findViewById(R.id.txt_title);
        this.txtMessage = view.findViewById(R.id.txt_message);
        this.btnNo = view.findViewById(R.id.btn_no);
        this.btnOk = view.findViewById(R.id.btn_ok);
    }
}
