/*
 * Gives the home screen its profile button and five included sections. Each section is wrapped in
 * its own binding, built over the included view and sharing this binding's component.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for fragment_home: the profile button and the five home sections. */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * The profile button is a plain TextView found by id rather than a button widget.
     */
    @NonNull
    public final TextView btnProfile;
    @NonNull
    public final LayoutEmptyEnrollBinding layoutEmptyEnroll;
    @NonNull
    public final LayoutHomeCurrentLevelBinding layoutHomeCurrentLevel;
    @NonNull
    public final LayoutUserActivityBinding layoutUserActivity;
    @NonNull
    public final LayoutHomeLevelsBinding layoutHomeLevels;
    @NonNull
    public final LayoutHomeFeaturesBinding layoutHomeFeatures;

    public FragmentHomeBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.btnProfile = view.findViewById(R.id.btn_profile);
        // Each included view must be present under its id, because the section binding is built
        // over whatever findViewById returns, with no null check.
        this.layoutEmptyEnroll = new LayoutEmptyEnrollBinding(component, view.findViewById(R.id.layout_empty_enroll));
        this.layoutHomeCurrentLevel = new LayoutHomeCurrentLevelBinding(component, view.findViewById(R.id.layout_home_current_level));
        this.layoutUserActivity = new LayoutUserActivityBinding(component, view.findViewById(R.id.layout_user_activity));
        this.layoutHomeLevels = new LayoutHomeLevelsBinding(component, view.findViewById(R.id.layout_home_levels));
        this.layoutHomeFeatures = new LayoutHomeFeaturesBinding(component, view.findViewById(R.id.layout_home_features));
    }
}
