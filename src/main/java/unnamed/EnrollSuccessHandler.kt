/*
 * RxJava success consumer that receives the current enrollment, the progress chart and the level
 * list together as one Triple, so observers of the home data get all three at once.
 */
package unnamed

import io.reactivex.functions.Consumer
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart
import org.solbevan.app.ui.fragment.home.FragmentHomeViewModel

/** Puts the three home responses into the home data, then runs the finish action. */
class EnrollSuccessHandler(private val model: FragmentHomeViewModel, private val callback: PodcastCallback) :
    Consumer<Triple<ResponseGetCurrentEnroll, ResponseGetUserProgressChart, ResponseGetLevelList>> {
    override fun accept(data: Triple<ResponseGetCurrentEnroll, ResponseGetUserProgressChart, ResponseGetLevelList>) {
        // The data is published before the finish call, so whatever the finish action does runs
        // with the new data already set.
        model.getHomeData().value = data
        callback.onRequestFinish()
    }
}
