/*
 * Casts an RxJava result to ResponseGetCurrentEnroll, puts it in the home-data triple's first
 * slot, then notifies the optional callback.
 */
package unnamed

import io.reactivex.functions.Consumer
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.ui.fragment.home.FragmentHomeViewModel

internal class CurrentEnrollConsumer<T> constructor(private val viewModel: FragmentHomeViewModel, private val callback: PodcastCallback?) : Consumer<T> {
    override fun accept(resp: T) {
        val enroll = resp as ResponseGetCurrentEnroll
        // Throws if home data was never set; the second and third slots are copied unchanged.
        viewModel.getHomeData().value!!.let {
            viewModel.getHomeData().value = Triple(enroll, it.second, it.third)
        }

        callback?.onRequestFinish()
    }
}
