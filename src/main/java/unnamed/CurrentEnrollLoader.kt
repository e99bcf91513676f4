/*
 * An RxJava mapping step that turns any upstream value into a request for the current enrollment.
 * The request goes through the view model's service and is wrapped by the model's executeSingle.
 */
package unnamed

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.ui.fragment.home.FragmentHomeViewModel

class CurrentEnrollLoader<T : Any>(private val model: FragmentHomeViewModel, val enrollmentId: String?) : Function<T, SingleSource<ResponseGetCurrentEnroll>> {

    /**
     * The response argument is unused, so every upstream item sends the same request with the
     * enrollmentId fixed at construction.
     */
    override fun apply(response: T): SingleSource<ResponseGetCurrentEnroll> {
        return model.executeSingle(model.repository.api.service().getCurrentEnroll(RequestGetCurrentEnroll(enrollmentId)))
    }
}
