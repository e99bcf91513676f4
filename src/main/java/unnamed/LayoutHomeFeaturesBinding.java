/*
 * Holds the features section root and its two cards. No variables are bound, so the cards show
 * only what the layout defines.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.solbevan.app.R;

/** Binding for layout_home_features: the media and exercise cards. */
public class LayoutHomeFeaturesBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;
    @NonNull
    public final MaterialCardView cvMedia;
    @NonNull
    public final MaterialCardView cvExercise;

    public LayoutHomeFeaturesBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The root doubles as lytContainer, so the whole section can be hidden in one call.
        this.lytContainer = view;
        this.cvMedia = view.findViewById(R.id.cv_media);
        this.cvExercise = view.findViewById(R.id.cv_exercise);
    }
}
