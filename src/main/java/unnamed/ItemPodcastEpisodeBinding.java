/*
 * Holds an episode row's name and date views. setEpisode writes both and keeps the episode so
 * getEpisode can return it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;
import org.solbevan.app.model.response.Episode;

/** Binding for item_podcast_episode; the variable episode fills its name and date. */
public class ItemPodcastEpisodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtDate;
    @Nullable
    private Episode episode;

    public ItemPodcastEpisodeBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.txtName = view.findViewById(R.id.txt_name);
        this.txtDate = view.findViewById(R.id.txt_date);
    }

    public void setEpisode(@Nullable Episode episode) {
        this.episode = episode;
        // Null clears both texts, so a rebound row does not keep the last episode's values.
        txtName.setText(episode == null ? null : episode.getName());
        // The created time is shown as the model gives it; no date formatting happens here.
        txtDate.setText(episode == null ? null : episode.getCreatedTime());
    }

    @Nullable
    public Episode getEpisode() {
        return episode;
    }
}
