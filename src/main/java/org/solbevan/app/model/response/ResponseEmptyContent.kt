package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Payload of an answer that carries nothing but its status (sent as an empty object).
 */
@JsonObject
class ResponseEmptyContent
