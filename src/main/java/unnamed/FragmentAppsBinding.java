/*
 * Builds the shared RecyclerLayoutBinding shape from the apps layout: the included toolbar gets
 * its own binding, the root serves as the container, and the list and title are found by id.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.solbevan.app.R;

/** Binding for fragment_apps: toolbar, title and list, in the shape of RecyclerLayoutBinding. */
public class FragmentAppsBinding extends RecyclerLayoutBinding {

    public FragmentAppsBinding(DataBindingComponent component, View view) {
        // The root view must be a ConstraintLayout, or the cast throws.
        super(component, view, 0, new LayoutToolbarBinding(component, view.findViewById(R.id.included_layout)),
                (ConstraintLayout) view, view.findViewById(R.id.recycler_view), view.findViewById(R.id.title_view));
    }
}
