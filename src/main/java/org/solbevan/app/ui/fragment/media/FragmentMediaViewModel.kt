/*
 * Starts the podcast, episode and radio requests through the session store's API and publishes the
 * results as LiveData that FragmentMedia observes. Each request goes through executeSingle with a
 * PodcastCallback, and its subscription is registered with addDisposable. savedState holds the
 * screen's lists and selections for as long as the view model exists.
 */
package org.solbevan.app.ui.fragment.media

import androidx.hilt.lifecycle.ViewModelInject
import org.solbevan.app.model.response.Episode
import org.solbevan.app.model.response.Podcast
import org.solbevan.app.model.response.Radio
import org.solbevan.app.model.response.ResponseGetPodcastEpisodes
import org.solbevan.app.model.response.ResponseGetPodcastList
import org.solbevan.app.model.response.ResponseGetRadioList
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import unnamed.ApiRequestViewModel
import unnamed.PodcastCallback
import unnamed.PodcastListConsumer
import unnamed.SessionStore
import unnamed.ViewModelDependency

class FragmentMediaViewModel @ViewModelInject constructor(
    private val repository: SessionStore,
    private val compositeDisposable: ViewModelDependency
) : ApiRequestViewModel(repository, compositeDisposable) {

    /**
     * Lives with the view model, so the lists it holds outlast any single fragment view.
     */
    val savedState = SavedState()

    override fun getDisposables(): ViewModelDependency {
        return compositeDisposable
    }

    /**
     * Each MutableLiveData is created only on first access through value.
     */
    val podcastList = lazy { MutableLiveData<ResponseGetPodcastList>() }
    /**
     * The Triple holds the podcast position, the page number and the response.
     */
    val episodeList = lazy { MutableLiveData<Triple<Int, Int, ResponseGetPodcastEpisodes>>() }
    val radioList = lazy { MutableLiveData<ResponseGetRadioList>() }

    fun loadEpisodes(podcastPosition: Int, sort: String, page: Int, callback: PodcastCallback) {
        // Slot 1 of cachedRequests keeps the latest episode request. Disposing the previous one
        // before replacing it means only the newest request can post to episodeList.
        cachedRequests[1]?.dispose()
        cachedRequests[1] = executeSingle(repository.api.podcasts()
            .getEpisodes(sort, page), callback).map<Triple<Int, Int, ResponseGetPodcastEpisodes>> {
                // The response is tagged with its podcast position and page so the observer can
                // tell which request produced it.
                Triple(podcastPosition, page, it)
            }
            .subscribe(episodeList.value::setValue, Timber::e)
        addDisposable(cachedRequests[1])
    }

    fun getPodcasts(callback: PodcastCallback) {
        addDisposable(executeSingle(repository.api.podcasts().getPodcasts(), callback)
            .subscribe(PodcastListConsumer(this, callback), Timber::e))
    }

    fun getRadios(callback: PodcastCallback) {
        addDisposable(executeSingle(repository.api.podcasts().getRadios(), callback)
            .subscribe(radioList.value::setValue, Timber::e))
    }

    class SavedState {
        var selectedTab = FragmentMedia.DEFAULT_TAB
        var selectedPodcast: Podcast? = null
        /**
         * Starts at -1, which is outside any list index.
         */
        var selectedPosition = -1
        var episodePage = 0
        val podcasts = arrayListOf<Podcast>()
        val episodes = arrayListOf<Episode>()
        val radios = arrayListOf<Radio>()
    }
}
