/*
 * Holds the level section. HomeDataObserver reads tabLayout's selected position when no level is
 * enrolled, and HomeTabSelectedListener.showLevels refreshes rvLevels after copying a group into
 * levelItems.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.solbevan.app.R;

/** Binding for layout_home_levels: the level group tabs and the levels of the selected group. */
public class LayoutHomeLevelsBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView rvLevels;

    public LayoutHomeLevelsBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The root is lytContainer, which HomeDataObserver always makes visible.
        this.lytContainer = view;
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.rvLevels = view.findViewById(R.id.rv_levels);
    }
}
