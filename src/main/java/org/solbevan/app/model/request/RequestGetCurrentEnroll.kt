package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * Request Get Current Enroll Entity
 */
@JsonObject
class RequestGetCurrentEnroll(@JsonField(name = ["user_id"]) var userId: String? = null)
