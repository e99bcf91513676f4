/*
 * Gives the settings screen three nested bindings, each built over an included layout with this
 * binding's component: the toolbar, the progress section and the menu. The menu's field is named
 * layoutSettings, while its type is LayoutSettingsMenuBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for fragment_settings: the toolbar, the progress chart section and the menu. */
public class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final LayoutSettingsUserProgressBinding layoutSettingsUserProgress;
    @NonNull
    public final LayoutSettingsMenuBinding layoutSettings;

    public FragmentSettingsBinding(DataBindingComponent component, View view) {
        // Zero observed fields; this binding keeps only the nested bindings.
        super(component, view, 0);
        this.layoutToolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.layout_toolbar));
        this.layoutSettingsUserProgress = new LayoutSettingsUserProgressBinding(component,
                view.findViewById(R.id.layout_settings_user_progress));
        this.layoutSettings = new LayoutSettingsMenuBinding(component, view.findViewById(R.id.layout_settings));
    }
}
