/*
 * Holds nullable text and link strings under the JSON keys text and link.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Tail(
    @JsonField(name = ["text"]) var text: String? = null,
    @JsonField(name = ["link"]) var link: String? = null)
