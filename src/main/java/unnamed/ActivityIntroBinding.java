/*
 * Gives the intro screen typed handles to its pager, the dots indicator and the next-page button.
 * Each is found by id once when the binding is built. The indicator and the button are separate
 * views, so any link between them and the pager's position has to be made by the code that uses
 * this binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.solbevan.app.R;

/** Binding for activity_intro: the pager, its dots and the next button. */
public class ActivityIntroBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager vpIntro;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final Button btnNextPage;

    public ActivityIntroBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.vpIntro = view.findViewById(R.id.vp_intro);
        this.dotsIndicator = view.findViewById(R.id.dots_indicator);
        this.btnNextPage = view.findViewById(R.id.btn_next_page);
    }
}
