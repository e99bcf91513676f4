/*
 * Gives the main screen typed handles to the extended floating dictionary button and to the
 * fragment container that hosts navigation. Both are found by id once in the constructor. Screens
 * shown inside the container have bindings of their own.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.solbevan.app.R;

/** Binding for activity_main: the navigation host and the dictionary button. */
public class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ExtendedFloatingActionButton fabDictionary;
    @NonNull
    public final FragmentContainerView navHostFragment;

    public ActivityMainBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.fabDictionary = view.findViewById(R.id.fab_dictionary);
        this.navHostFragment = view.findViewById(R.id.nav_host_fragment);
    }
}
