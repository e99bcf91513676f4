/*
 * Holds a podcast tile's container, image and name. setPodcast writes only the name and keeps the
 * podcast so getPodcast can return it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.Podcast;

/** Binding for item_podcast; the variable podcast fills the name (the image is loaded by the binder). */
public class ItemPodcastBinding extends ViewDataBinding {
    @NonNull
    public final View lytContainer;
    @NonNull
    public final ImageView imgPodcast;
    @NonNull
    public final TextView txtName;
    @Nullable
    private Podcast podcast;

    public ItemPodcastBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.lytContainer = view.findViewById(R.id.lyt_container);
        this.imgPodcast = view.findViewById(R.id.img_podcast);
        this.txtName = view.findViewById(R.id.txt_name);
    }

    public void setPodcast(@Nullable Podcast podcast) {
        this.podcast = podcast;
        // Unlike the app and category rows, a null podcast clears the name, because TextView shows
        // null as empty text. The image is not touched here.
        txtName.setText(podcast == null ? null : podcast.getName());
    }

    @Nullable
    public Podcast getPodcast() {
        return podcast;
    }
}
