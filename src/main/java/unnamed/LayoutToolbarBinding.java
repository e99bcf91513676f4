/*
 * Holds the toolbar layout, whose root is itself the Toolbar, together with the back and title
 * views inside it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for layout_toolbar: the back button, the title and the toolbar itself. */
public class LayoutToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final Toolbar toolbar;

    public LayoutToolbarBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.btnBack = view.findViewById(R.id.btn_back);
        this.txtTitle = view.findViewById(R.id.txt_title);
        // The cast needs the layout's root to be a Toolbar. Any other root throws
        // ClassCastException when the binding is built.
        this.toolbar = (Toolbar) view;
    }
}
