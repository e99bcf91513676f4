/*
 * Models a JSON-mapped course level with two display-only properties and derived text and progress
 * values for showing app counts.
 */
package org.solbevan.app.model.response

import androidx.annotation.DrawableRes

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonIgnore
import com.bluelinelabs.logansquare.annotation.JsonObject

import kotlin.math.roundToInt

/**
 * position and iconResId are left out of the JSON and keep their defaults of 1 and -1 unless they
 * are set in code.
 */
@JsonObject
class Level(
    @JsonIgnore
    var position: Int = 1,
    @JsonIgnore
    @DrawableRes
    var iconResId: Int = -1,
    @JsonField(name = ["id"])
    var id: String? = null,
    @JsonField(name = ["name"])
    var name: String? = null,
    @JsonField(name = ["is_enroll"])
    var IsEnroll: Boolean? = null,
    @JsonField(name = ["total_apps"])
    var totalApps: Int? = null,
    @JsonField(name = ["complete_apps"])
    var completeApps: Int? = null,
    @JsonField(name = ["description"])
    var description: String? = null
) {

    /**
     * Interpolates the nullable count directly, so a null total gives the text "null".
     */
    val numberOfAppsString get() = "$totalApps"

    /**
     * Rounded percentage of completed apps; for example, 3 of 8 gives 37.5, which rounds to 38. A
     * missing or zero total divides by 1.
     */
    val progress: Int
        get() = ((completeApps ?: 0) * 100f / (totalApps ?: 1).coerceAtLeast(1)).roundToInt()
}
