/*
 * Holds the views of one module row of the enrolled level. setModuleInfo writes the module name,
 * the bar value and the percent text, and keeps the info so getModuleInfo can return it.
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
import org.solbevan.app.model.response.ModuleInfo;

/** Binding for item_current_level: one module of the enrolled level with its percent. */
public class ItemCurrentLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtModule;
    @NonNull
    public final ProgressBar pbPercent;
    @NonNull
    public final TextView txtPercent;
    @Nullable
    private ModuleInfo moduleInfo;

    public ItemCurrentLevelBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.txtModule = view.findViewById(R.id.txt_module);
        this.pbPercent = view.findViewById(R.id.pb_percent);
        this.txtPercent = view.findViewById(R.id.txt_percent);
    }

    public void setModuleInfo(@Nullable ModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
        if (moduleInfo == null) return;
        // A missing module shows an empty name instead of keeping the old one. Otherwise
        // displayName() gives the text.
        txtModule.setText(moduleInfo.getModule() == null ? "" : moduleInfo.getModule().displayName());
        // ProgressBar clamps the value to its min..max range, so a value above max shows as a full
        // bar.
        pbPercent.setProgress(moduleInfo.getPercent());
        // The bar and the text come from separate getters, so they agree only as far as the model
        // keeps them in step.
        txtPercent.setText(moduleInfo.getPercentString());
    }

    @Nullable
    public ModuleInfo getModuleInfo() {
        return moduleInfo;
    }
}
