package org.solbevan.app.model.request

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model object serialized with LoganSquare
 *
 * Profile Entity
 */
@JsonObject
public class Profile(@JsonField(name = arrayOf("first_name")) var firstName: String = "A",
                     @JsonField(name = arrayOf("last_name")) var lastName: String = "A",
                     @JsonField(name = arrayOf("age")) var age: Int = 1,
                     @JsonField(name = arrayOf("gender")) var gender: String = "M")
