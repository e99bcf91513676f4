package unnamed

import org.solbevan.app.model.request.RequestGetCurrentEnroll
import org.solbevan.app.ui.fragment.home.FragmentHomeViewModel

class CurrentEnrollLoader<T, R>(private val model: FragmentHomeViewModel, val enrollmentId: String) : ValueMapper<T, R> {

    /**
     * The incoming response is ignored; the request always uses the enrollment id given at
     * construction.
     */
    override fun apply(response: T): R {
        return model.executeSingle(model.repository.api.service().getCurrentEnroll(RequestGetCurrentEnroll(enrollmentId)))
    }
}
