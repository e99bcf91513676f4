/*
 * Holds the activity section. The root is lytContainer, shown only with an enrolment, and
 * HomeDataObserver fills the text with the summed completed count through text_user_activity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for layout_user_activity: the last seven days' completed apps. */
public class LayoutUserActivityBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;
    @NonNull
    public final TextView txtActivity;

    public LayoutUserActivityBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Because the root is the container, hiding it hides the text too.
        this.lytContainer = view;
        this.txtActivity = view.findViewById(R.id.txt_activity);
    }
}
