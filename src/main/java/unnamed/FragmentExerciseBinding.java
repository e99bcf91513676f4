/*
 * Wraps only the exercise screen's header, building a toolbar binding over the included view with
 * id layout_header; the rest of the layout has no references here.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for fragment_exercise: the header toolbar. */
public class FragmentExerciseBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding layoutHeader;

    public FragmentExerciseBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.layoutHeader = new LayoutToolbarBinding(component, view.findViewById(R.id.layout_header));
    }
}
