/*
 * Exposes the three views of the settings progress block, found by id. The chart is
 * MPAndroidChart's LineChart, so its data and axes are set through that library by the holder.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.solbevan.app.R;

/** Binding for layout_settings_user_progress: range tabs, the progress chart and the loading fab. */
public class LayoutSettingsUserProgressBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final FloatingActionButton fab;

    public LayoutSettingsUserProgressBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // No variables are bound here, so switching tabs changes nothing unless the holder listens
        // for it.
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.chart = view.findViewById(R.id.chart);
        this.fab = view.findViewById(R.id.fab);
    }
}
