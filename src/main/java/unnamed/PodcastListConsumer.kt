/*
 * Stores each podcast list response in the media view model's nested holder, then tells the
 * optional callback that the request is finished.
 */
package unnamed

import io.reactivex.functions.Consumer
import org.solbevan.app.model.response.ResponseGetPodcastList
import org.solbevan.app.ui.fragment.media.FragmentMediaViewModel

class PodcastListConsumer(private val model: FragmentMediaViewModel, private val callback: PodcastCallback?) : Consumer<ResponseGetPodcastList> {

    override fun accept(response: ResponseGetPodcastList?) {
        // A null response is stored as it is, and the callback still fires after it.
        model.podcastList.value.value = response
        callback?.onRequestFinish()
    }
}
