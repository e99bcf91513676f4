/*
 * Status block with three nullable fields, keyed in JSON as success, status_code and
 * status_message. equals compares all three fields. hashCode chains them with 31, and null counts
 * as 0. For example, success=true, statusCode=200 and a null message give (1231*31+200)*31+0 =
 * 1189191.
 */
package org.solbevan.app.di.network.responseAdapter

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Status {
    @JvmField
    @JsonField(name = ["success"])
    var success: Boolean? = null

    @JvmField
    @JsonField(name = ["status_code"])
    var statusCode: Int? = null

    @JvmField
    @JsonField(name = ["status_message"])
    var statusMessage: String? = null

    override fun equals(other: Any?): Boolean = this === other || other is Status && success == other.success && statusCode == other.statusCode && statusMessage == other.statusMessage
    override fun hashCode(): Int = ((success.hashCode() * 31 + statusCode.hashCode()) * 31) + statusMessage.hashCode()
    override fun toString(): String = StringBuilder()
            .append("Status(success=")
            .append(success)
            .append(", statusCode=")
            .append(statusCode)
            .append(", statusMessage=")
            .append(statusMessage)
            .append(")")
            .toString()
}
