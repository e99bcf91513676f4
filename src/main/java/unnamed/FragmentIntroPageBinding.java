/*
 * Holds one intro page's image, title and description views, found by id when the binding is
 * built; the binding tracks no data, so filling them is left to its user.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for fragment_intro_page: an intro's image, title and description. */
public class FragmentIntroPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgIntro;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtDescription;

    public FragmentIntroPageBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.imgIntro = view.findViewById(R.id.img_intro);
        this.txtTitle = view.findViewById(R.id.txt_title);
        this.txtDescription = view.findViewById(R.id.txt_description);
    }
}
