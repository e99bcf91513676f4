/*
 * Holds the views of one app row. setApp writes an app's description and done mark into them, and
 * getApp returns the last app set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.App;

/** Binding for item_app: an app's title, description and done mark. */
public class ItemAppBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtApp;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtDone;
    @Nullable
    private App app;

    public ItemAppBinding(DataBindingComponent component, View view) {
        // There are zero local observable fields, so these views change only when setApp is
        // called.
        super(component, view, 0);
        this.txtApp = view.findViewById(R.id.txt_app);
        this.txtDescription = view.findViewById(R.id.txt_description);
        this.txtDone = view.findViewById(R.id.txt_done);
    }

    public void setApp(@Nullable App app) {
        this.app = app;
        // A null app is stored but leaves the views showing whatever the row held before.
        if (app == null) return;
        txtDescription.setText(app.getDescription());
        // Boolean.TRUE.equals treats a null done value as not done, so the mark is hidden.
        txtDone.setVisibility(Boolean.TRUE.equals(app.getDone()) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public App getApp() {
        return app;
    }
}
