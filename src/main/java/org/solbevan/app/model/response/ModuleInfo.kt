/*
 * Holds one module's type and how many of its apps exist and are done, with the done share as a
 * percentage.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ModuleInfo(
    @JsonField(name = arrayOf("id")) var id: String? = null,
    @JsonField(name = arrayOf("module"), typeConverter = ModuleTypeConverter::class) var module: ModuleType? = null,
    @JsonField(name = arrayOf("NumberOfModuleApps")) var numberOfModuleApps: Int? = null,
    @JsonField(name = arrayOf("NumberOfCompletedModuleApps")) var numberOfCompletedModuleApps: Int? = null
) {

    fun getPercent(): Int {
        // Scaling by 100 as a float before dividing keeps the fraction until toInt truncates it: 2
        // of 3 gives 200.0 / 3 = 66.67, so 66.
        val completed = ((numberOfCompletedModuleApps ?: 0) * 100.0f)
        return (completed / (numberOfModuleApps ?: 1)).toInt()
    }

    fun getPercentString(): String {
        return "${getPercent()}%"
    }

}
