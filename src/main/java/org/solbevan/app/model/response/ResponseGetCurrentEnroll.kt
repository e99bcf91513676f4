/*
 * Holds the current enrollment response as two nullable nested objects: the current Enroll and an
 * EnrollContinue. Either one stays null when its JSON key is absent or is not an object.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of current enroll response.
 *
 */
@JsonObject
class ResponseGetCurrentEnroll() {

    /**
     * Current enroll
     */
    @JsonField(name = arrayOf("current_enroll"))
    var currentEnroll: Enroll? = null

    /**
     * Enroll to continue
     */
    @JsonField(name = arrayOf("enroll_continue"))
    var enrollContinue: EnrollContinue? = null

    /**
     * Sets both nested objects at once; null is allowed for either.
     */
    constructor(currentEnroll : Enroll?, enrollContinue : EnrollContinue?) : this() {
        this.currentEnroll = currentEnroll;
        this.enrollContinue = enrollContinue;
    }
}
