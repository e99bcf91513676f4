/*
 * Holds the podcast screen's two lists, found by id. Adapters and layout managers are not set
 * here.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.solbevan.app.R;

/** Binding for layout_media_podcast: the podcast row above the selected podcast's episodes. */
public class LayoutMediaPodcastBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPodcasts;
    @NonNull
    public final RecyclerView rvPodcastEpisodes;

    public LayoutMediaPodcastBinding(DataBindingComponent component, View view) {
        // Unlike the home sections, no lytContainer is kept, so this section is not toggled
        // through this binding.
        super(component, view, 0);
        this.rvPodcasts = view.findViewById(R.id.rv_podcasts);
        this.rvPodcastEpisodes = view.findViewById(R.id.rv_podcast_episodes);
    }
}
