/*
 * Holds the app configuration response and decides from it whether an update is available or
 * required. Both checks trim a version string, parse it as an integer and compare it with 4. A
 * null or blank string counts as 0, and a string that is not a whole number makes Integer.parseInt
 * throw NumberFormatException.
 */
package org.solbevan.app.model.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Model class of config response.
 */
@JsonObject
class ResponseConfig() {

    /**
     * Filled from the play_store_latest_version key.
     */
    @JsonField(name = arrayOf("play_store_latest_version"))
    var latestVersion : String? = null

    /**
     * Filled from the play_store_minimum_supported_version key.
     */
    @JsonField(name = arrayOf("play_store_minimum_supported_version"))
    var minimumVersion : String? = null

    /**
     * Nullable so that a missing key or JSON null can be told apart from false.
     */
    @JsonField(name = arrayOf("force_update"))
    var forceUpdate : Boolean? = null

    @JsonField(name = arrayOf("app_store_link"))
    var appStoreLink : String? = null

    @JsonField(name = arrayOf("play_store_link"))
    var playStoreLink : String? = null

    constructor(latestVersion : String?, minimumVersion : String? , forceUpdate : Boolean?, appStoreLink : String? , playStoreLink : String?) : this() {
        this.latestVersion = latestVersion;
        this.minimumVersion = minimumVersion;
        this.forceUpdate = forceUpdate;
        this.appStoreLink = appStoreLink;
        this.playStoreLink = playStoreLink;
    }

    /**
     * Returns true only when latestVersion parses above 4: "5" gives true, while " 4 " gives false
     * and so does null.
     */
    fun isUpdateAvailable() : Boolean {

        var intVersionName : Int = 0

        if( !latestVersion?.trim().isNullOrEmpty()){

            intVersionName = Integer.parseInt(latestVersion?.trim());
        }

        // compared against the installed version code
        return intVersionName > 4;
    }

    /**
     * Gives true when forceUpdate is true or when minimumVersion parses above 4. For example,
     * forceUpdate false with minimumVersion "6" gives true, and forceUpdate null with
     * minimumVersion "" gives false.
     */
    fun isForceUpdate() : Boolean{

        var intMinimumVersion : Int = 0
        var isForceUpdate : Boolean = false

        // the minimum version is only read when the flag is not set
        if( forceUpdate != true && !minimumVersion?.trim().isNullOrEmpty()){

            intMinimumVersion = Integer.parseInt(minimumVersion?.trim());
        }

        if( forceUpdate == true ){

            isForceUpdate = true
        }

        return ( isForceUpdate || intMinimumVersion > 4 )
    }
}
