/*
 * Holds the dictionary screen's search field, loading bar and result list, each looked up by id
 * once when the binding is built; there are no bound variables, so text, visibility and the
 * adapter are set from outside.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solbevan.app.R;

/** Binding for fragment_dictionary: the search field, its loading indicator and the results. */
public class FragmentDictionaryBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RecyclerView rvResult;

    public FragmentDictionaryBinding(DataBindingComponent component, View view) {
        // Zero here means the binding has no observed data variables.
        super(component, view, 0);
        this.edtSearch = view.findViewById(R.id.edt_search);
        this.pbLoading = view.findViewById(R.id.pb_loading);
        this.rvResult = view.findViewById(R.id.rv_result);
    }
}
