/*
 * Holds the views of one level row. HomeItemClickAction calls setLevel through the Kotlin level
 * property for every bound row, and getLevel returns the last level set.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.Level;

/** Binding for item_level: a level's name, app count, progress and enrolment mark. */
public class ItemLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtApps;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView txtEnrolled;
    @Nullable
    private Level level;

    public ItemLevelBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.txtName = view.findViewById(R.id.txt_name);
        this.txtApps = view.findViewById(R.id.txt_apps);
        this.pbProgress = view.findViewById(R.id.pb_progress);
        this.txtEnrolled = view.findViewById(R.id.txt_enrolled);
    }

    public void setLevel(@Nullable Level level) {
        this.level = level;
        // A null level leaves the previous level's texts in place.
        if (level == null) return;
        txtName.setText(level.getName());
        // The app count goes through the text_level_apps format string, using the root view's
        // context for resources.
        txtApps.setText(getRoot().getContext().getString(R.string.text_level_apps, level.getNumberOfAppsString()));
        pbProgress.setProgress(level.getProgress());
        // The mark is visible only for an IsEnroll of exactly true. HomeDataObserver sets that
        // flag before the rows are refreshed.
        txtEnrolled.setVisibility(Boolean.TRUE.equals(level.getIsEnroll()) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public Level getLevel() {
        return level;
    }
}
