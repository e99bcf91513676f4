/*
 * Response holding a nullable list of payload items and a nullable Status, mapped from "data" and
 * "status". equals compares the lists element by element in order, along with the status. hashCode
 * mixes the two field hashes with 31, and a null field counts as 0.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class ApiResponseList<T> {
    @JvmField
    @JsonField(name = ["data"])
    var data: ArrayList<T>? = null

    @JvmField
    @JsonField(name = ["status"])
    var status: Status? = null

    override fun equals(other: Any?): Boolean = this === other || other is ApiResponseList<*> && data == other.data && status == other.status
    override fun hashCode(): Int = data.hashCode() * 31 + status.hashCode()
    override fun toString(): String = StringBuilder()
            .append("ApiResponseList(data=")
            .append(data)
            .append(", status=")
            .append(status)
            .append(")")
            .toString()
}
