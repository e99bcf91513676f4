/*
 * Gives the PDF viewer typed access to its toolbar binding and six views found by id: the progress
 * block with its bar and percentage text, the scroll view holding the page container, and the
 * error text. DownloadProgressTask writes into pbDownload and txtProgress through this binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for fragment_pdf_viewer: the toolbar, the download progress, the rendered pages and the error text. */
public class FragmentPdfViewerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout lytProgress;
    @NonNull
    public final ProgressBar pbDownload;
    @NonNull
    public final TextView txtProgress;
    @NonNull
    public final ScrollView svPages;
    @NonNull
    public final LinearLayout lytPages;
    @NonNull
    public final TextView txtError;

    public FragmentPdfViewerBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // The toolbar is an included layout wrapped in its own binding, while the other fields are
        // plain views.
        this.toolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.toolbar));
        this.lytProgress = view.findViewById(R.id.lyt_progress);
        this.pbDownload = view.findViewById(R.id.pb_download);
        this.txtProgress = view.findViewById(R.id.txt_progress);
        this.svPages = view.findViewById(R.id.sv_pages);
        this.lytPages = view.findViewById(R.id.lyt_pages);
        this.txtError = view.findViewById(R.id.txt_error);
    }
}
