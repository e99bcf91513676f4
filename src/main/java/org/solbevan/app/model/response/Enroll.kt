/*
 * Holds one enrollment response: string fields plus a ModuleInfo list, each nullable and mapped to
 * its JSON name, with null standing for an absent key or a JSON null.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
class Enroll(
    @JsonField(name = ["id"])
    var id: String? = null,
    @JsonField(name = ["level"])
    var level: String? = null,
    @JsonField(name = ["modules_info"])
    var modulesInfo: ArrayList<ModuleInfo>? = null,
    @JsonField(name = ["degree"])
    var degree: String? = null,
    @JsonField(name = ["description"])
    var description: String? = null
)
