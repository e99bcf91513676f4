/*
 * Generic response holder with a nullable payload and a nullable Status, filled from the JSON keys
 * "data" and "status". equals and hashCode use both fields. Because hashCode is called on nullable
 * values, a null field hashes as 0, so an empty instance hashes to 0.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ApiResponse<T> {
    @JvmField
    @JsonField(name = ["data"])
    var data: T? = null

    @JvmField
    @JsonField(name = ["status"])
    var status: Status? = null

    override fun equals(other: Any?): Boolean = this === other || other is ApiResponse<*> && data == other.data && status == other.status
    override fun hashCode(): Int = data.hashCode() * 31 + status.hashCode()
    override fun toString(): String = StringBuilder()
            .append("ApiResponse(data=")
            .append(data)
            .append(", status=")
            .append(status)
            .append(")")
            .toString()
}
