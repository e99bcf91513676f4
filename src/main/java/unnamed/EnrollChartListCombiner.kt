package unnamed

import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart

object EnrollChartListCombiner : TripleCombiner<ResponseGetCurrentEnroll, ResponseGetUserProgressChart,
        ResponseGetLevelList, Trio<ResponseGetCurrentEnroll, ResponseGetUserProgressChart,
        ResponseGetLevelList>> {
    override fun apply(
        enroll: ResponseGetCurrentEnroll,
        chart: ResponseGetUserProgressChart,
        list: ResponseGetLevelList
    ): Trio<ResponseGetCurrentEnroll, ResponseGetUserProgressChart, ResponseGetLevelList> {
        // Only bundles the three responses in the order enroll, chart, list, without checking
        // them. Consumers read them by position.
        return Trio(enroll, chart, list)
    }
}
