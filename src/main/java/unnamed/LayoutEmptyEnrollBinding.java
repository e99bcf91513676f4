/*
 * Wraps the no-enrolment section's root as lytContainer. HomeDataObserver shows it exactly when no
 * enrolment came back.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for layout_empty_enroll: the section shown while the user has no level. */
public class LayoutEmptyEnrollBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;

    public LayoutEmptyEnrollBinding(DataBindingComponent component, View view) {
        // No views or variables are bound beyond the root.
        super(component, view, 0);
        // The root is the container; an include gives it the include's id.
        this.lytContainer = view;
    }
}
