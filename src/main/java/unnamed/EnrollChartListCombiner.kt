/*
 * Combines three RxJava results (current enrollment, progress chart and level list) into one
 * Triple, so a single downstream step receives all three together. Being an object, it holds no
 * state and is shared by every caller.
 */
package unnamed

import io.reactivex.functions.Function3

import org.solbevan.app.model.response.ResponseGetCurrentEnroll
import org.solbevan.app.model.response.ResponseGetLevelList
import org.solbevan.app.model.response.ResponseGetUserProgressChart

object EnrollChartListCombiner : Function3<ResponseGetCurrentEnroll, ResponseGetUserProgressChart,
        ResponseGetLevelList, Triple<ResponseGetCurrentEnroll, ResponseGetUserProgressChart,
        ResponseGetLevelList>> {
    override fun apply(
        enroll: ResponseGetCurrentEnroll,
        chart: ResponseGetUserProgressChart,
        list: ResponseGetLevelList
    ): Triple<ResponseGetCurrentEnroll, ResponseGetUserProgressChart, ResponseGetLevelList> {
        // The Triple keeps the parameter order: first is the enrollment, second the chart, third
        // the list.
        return Triple(enroll, chart, list)
    }
}
