/*
 * Holds the radio screen's single list, found by id in the root. Nothing else in the layout is
 * exposed, and no variables are bound.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solbevan.app.R;

/** Binding for layout_media_radio: the grid of radios. */
public class LayoutMediaRadioBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRadios;

    public LayoutMediaRadioBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.rvRadios = view.findViewById(R.id.rv_radios);
    }
}
