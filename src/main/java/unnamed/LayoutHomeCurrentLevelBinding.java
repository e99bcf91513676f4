/*
 * Holds the current-level section. Its root is lytContainer, which HomeDataObserver toggles. The
 * title is filled with text_current_level, and the module list is refreshed after
 * currentLevelItems is refilled.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solbevan.app.R;

/** Binding for layout_home_current_level: the enrolled level's name and its modules. */
public class LayoutHomeCurrentLevelBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;
    @NonNull
    public final TextView txtLevel;
    @NonNull
    public final RecyclerView rvCurrentLevel;

    public LayoutHomeCurrentLevelBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Because the root is the container, hiding it hides the title and the list together.
        this.lytContainer = view;
        this.txtLevel = view.findViewById(R.id.txt_level);
        this.rvCurrentLevel = view.findViewById(R.id.rv_current_level);
    }
}
