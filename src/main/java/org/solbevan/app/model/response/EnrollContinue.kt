/*
 * Holds the object_id and object_type strings of a response, both null until parsed.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class EnrollContinue(
    @JsonField(name = ["object_id"])
    var objectId: String? = null,
    @JsonField(name = ["object_type"])
    var objectType: String? = null)
