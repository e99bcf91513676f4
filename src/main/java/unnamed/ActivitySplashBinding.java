/*
 * Binds the splash layout through the base class alone, with no view fields and no tracked
 * observables.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for activity_splash: no view is read. */
public class ActivitySplashBinding extends ViewDataBinding {
    public ActivitySplashBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
    }
}
