// Stand-in for androidx.databinding.ViewDataBinding (runtime not served here): a binding holds the
// root view of its layout; the project's binding classes find their views by id.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    /**
     * The binding component and the local field count are ignored here; the library keeps both.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
