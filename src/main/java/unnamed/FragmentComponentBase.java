/*
 * Abstract injection surface for fragments: one method per fragment type, each meant to fill that
 * fragment's injected members, plus an accessor for the view-model factories. A concrete subclass
 * supplies every body, so adding a fragment means adding a method here and implementing it there.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import org.solbevan.app.ui.fragment.apps.FragmentApps;
import org.solbevan.app.ui.fragment.category.FragmentCategories;
import org.solbevan.app.ui.fragment.dictionary.FragmentDictionary;
import org.solbevan.app.ui.fragment.exercise.FragmentExercise;
import org.solbevan.app.ui.fragment.home.FragmentHome;
import org.solbevan.app.ui.fragment.media.FragmentMedia;
import org.solbevan.app.ui.fragment.pdfViewer.FragmentPdfViewer;
import org.solbevan.app.ui.fragment.player.FragmentPlayer;
import org.solbevan.app.ui.fragment.settings.FragmentSettings;

/** Per-fragment component: the fragment's default view-model factory. */
public abstract class FragmentComponentBase {
    /**
     * The return type is a set of factories, so callers must not assume it holds exactly one.
     */
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();

    public abstract void injectFragmentExercise(FragmentExercise fragment);

    public abstract void injectFragmentCategories(FragmentCategories fragment);

    public abstract void injectFragmentPlayer(FragmentPlayer fragment);

    public abstract void injectFragmentSettings(FragmentSettings fragment);

    public abstract void injectFragmentPdfViewer(FragmentPdfViewer fragment);

    public abstract void injectFragmentApps(FragmentApps fragment);

    /**
     * Unlike the other methods, this name does not follow the injectFragmentX pattern; it takes a
     * SearchFragment.
     */
    public abstract void injectEntryPointFragment(SearchFragment fragment);

    public abstract void injectFragmentHome(FragmentHome fragment);

    public abstract void injectFragmentDictionary(FragmentDictionary fragment);

    public abstract void injectFragmentMedia(FragmentMedia fragment);
}
