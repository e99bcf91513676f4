/*
 * Gives the web-app screen typed handles to its included toolbar and to the WebView the app is
 * loaded into. Both are found by id once in the constructor. The toolbar gets its own
 * LayoutToolbarBinding built over the included view.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for activity_web_app: the toolbar and the web view showing the app. */
public class ActivityWebAppBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final WebView webView;

    public ActivityWebAppBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.toolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.toolbar));
        this.webView = view.findViewById(R.id.web_view);
    }
}
