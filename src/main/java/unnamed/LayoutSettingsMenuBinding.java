/*
 * Holds the four settings menu entries as TextViews found by id. No variables are bound, so their
 * texts and click handling are not set here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for layout_settings_menu: about us, favourites, terms and logout. */
public class LayoutSettingsMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView fabAboutUs;
    @NonNull
    public final TextView fabFavorites;
    @NonNull
    public final TextView fabTerms;
    @NonNull
    public final TextView fabLogout;

    public LayoutSettingsMenuBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // All four lookups search the whole menu view, so the entries may sit in nested layouts.
        this.fabAboutUs = view.findViewById(R.id.fab_about_us);
        this.fabFavorites = view.findViewById(R.id.fab_favorites);
        this.fabTerms = view.findViewById(R.id.fab_terms);
        this.fabLogout = view.findViewById(R.id.fab_logout);
    }
}
