/*
 * Base binding for a layout with an included toolbar binding, a root constraint layout, a recycler
 * view and a title text view. It is abstract, so a subclass calls this constructor with the views,
 * and each field is set once there.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding includedLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    public RecyclerLayoutBinding(Object bindingComponent, View view, int localFieldCount, LayoutToolbarBinding includedLayoutBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        // bindingComponent, view and localFieldCount are passed straight to ViewDataBinding.
        super(bindingComponent, view, localFieldCount);
        // The NonNull annotations are not checked here, and the arguments are stored as given.
        this.includedLayout = includedLayoutBinding;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }
}
