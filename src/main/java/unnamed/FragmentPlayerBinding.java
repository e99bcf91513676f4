/*
 * Gives the player screen its toolbar binding, the artwork, title, description and timeline views,
 * and the ExoPlayer view. Lookups for the content views are scoped to lyt_content, while the
 * toolbar and the player view are found from the root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import org.solbevan.app.R;

/** Binding for fragment_player; the player's controls (layout_player_controls) are found through exoPlayerView. */
public class FragmentPlayerBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final ImageView imgPlayer;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final ImageView imgTimeline;
    @NonNull
    public final PlayerView exoPlayerView;

    public FragmentPlayerBinding(DataBindingComponent component, View view) {
        super(component, view, 0);
        this.toolbar = new LayoutToolbarBinding(component, view.findViewById(R.id.toolbar));
        // The toolbar has a txt_title too, so the screen's own views are looked up in its content.
        View content = view.findViewById(R.id.lyt_content);
        this.imgPlayer = content.findViewById(R.id.img_player);
        this.txtTitle = content.findViewById(R.id.txt_title);
        this.txtDescription = content.findViewById(R.id.txt_description);
        this.imgTimeline = content.findViewById(R.id.img_timeline);
        // Found from the root rather than from content, so the player view may sit outside
        // lyt_content.
        this.exoPlayerView = view.findViewById(R.id.exo_player_view);
    }
}
