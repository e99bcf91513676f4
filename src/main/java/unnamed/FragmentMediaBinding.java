/*
 * Gives the media screen its toolbar, its tab strip and its view flipper, plus bindings for the
 * podcast and radio layouts. EpisodeListObserver reaches the episode list through the podcast
 * binding when refreshing it.
 */
package unnamed;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import org.solbevan.app.R;

/** Binding for fragment_media: the toolbar, the Podcasts/Radio tabs and the flipper over both lists. */
public class FragmentMediaBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding layoutHeader;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewFlipper vfMedia;
    @NonNull
    public final LayoutMediaPodcastBinding layoutMediaPodcast;
    @NonNull
    public final LayoutMediaRadioBinding layoutMediaRadio;

    public FragmentMediaBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Each included section becomes its own binding with the same component, so its views are
        // reached through a nested field.
        this.layoutHeader = new LayoutToolbarBinding(component, view.findViewById(R.id.layout_header));
        this.tabLayout = view.findViewById(R.id.tab_layout);
        this.vfMedia = view.findViewById(R.id.vf_media);
        this.layoutMediaPodcast = new LayoutMediaPodcastBinding(component, view.findViewById(R.id.layout_media_podcast));
        this.layoutMediaRadio = new LayoutMediaRadioBinding(component, view.findViewById(R.id.layout_media_radio));
    }
}
