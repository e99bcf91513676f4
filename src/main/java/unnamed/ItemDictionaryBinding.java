/*
 * Holds the views of one word-type entry of a dictionary result: a header with the type and an
 * expand icon, then a details block with pronunciation, meaning, example, synonym and antonym
 * layouts. No data variable is bound. Whoever holds this binding writes the texts, fills the
 * containers and toggles visibility through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.solbevan.app.R;

/** Binding for item_dictionary: one word-type entry with its header and expandable details. */
public class ItemDictionaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lytHeader;
    @NonNull
    public final TextView txtWordType;
    @NonNull
    public final ImageView icExpand;
    @NonNull
    public final LinearLayout lytDetails;
    @NonNull
    public final LinearLayout lytTable;
    @NonNull
    public final LinearLayout lytPronunciation;
    /**
     * Both play views are exposed. Which one is visible at a time is left to the holder.
     */
    @NonNull
    public final ImageView icPlay;
    @NonNull
    public final ProgressBar pbPlay;
    @NonNull
    public final LinearLayout lytMeaning;
    /**
     * Each section exposes its lyt layout and its container layout separately, so the holder can
     * set their visibility and their content independently.
     */
    @NonNull
    public final LinearLayout meaningsContainer;
    @NonNull
    public final LinearLayout lytExamples;
    @NonNull
    public final LinearLayout examplesContainer;
    @NonNull
    public final LinearLayout lytSynonyms;
    @NonNull
    public final LinearLayout synonymsContainer;
    @NonNull
    public final LinearLayout lytAntonyms;
    @NonNull
    public final LinearLayout antonymsContainer;

    public ItemDictionaryBinding(DataBindingComponent component, View view) {
        // With no observable fields, nothing updates these views unless the holder writes them.
        super(component, view, 0);
        // Each view is found once here, searching the whole item view including nested layouts.
        // Later code reads the fields instead of searching again.
        this.lytHeader = view.findViewById(R.id.lyt_header);
        this.txtWordType = view.findViewById(R.id.txt_word_type);
        this.icExpand = view.findViewById(R.id.ic_expand);
        this.lytDetails = view.findViewById(R.id.lyt_details);
        this.lytTable = view.findViewById(R.id.lyt_table);
        this.lytPronunciation = view.findViewById(R.id.lyt_pronunciation);
        this.icPlay = view.findViewById(R.id.ic_play);
        this.pbPlay = view.findViewById(R.id.pb_play);
        this.lytMeaning = view.findViewById(R.id.lyt_meaning);
        this.meaningsContainer = view.findViewById(R.id.meanings_container);
        this.lytExamples = view.findViewById(R.id.lyt_examples);
        this.examplesContainer = view.findViewById(R.id.examples_container);
        this.lytSynonyms = view.findViewById(R.id.lyt_synonyms);
        this.synonymsContainer = view.findViewById(R.id.synonyms_container);
        this.lytAntonyms = view.findViewById(R.id.lyt_antonyms);
        this.antonymsContainer = view.findViewById(R.id.antonyms_container);
    }
}
