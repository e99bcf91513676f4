/*
 * Error response that holds only a nullable Status, mapped from the JSON key "status". equals
 * compares that status, and hashCode is 0 when it is null.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ApiResponseError {
    @JvmField
    @JsonField(name = ["status"])
    var status: Status? = null

    override fun equals(other: Any?): Boolean = this === other || other is ApiResponseError && status == other.status
    override fun hashCode(): Int = status.hashCode()
    override fun toString(): String = StringBuilder()
            .append("ApiResponseError(status=")
            .append(status)
            .append(")")
            .toString()
}
