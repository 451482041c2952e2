package com.syvodor.cabo.data.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * latestVersionName alone is a non-null String, so a JSON null there fails parsing while the other
 * strings accept null.
 */
@JsonClass(generateAdapter = true)
data class ForceUpdate(
    @Json(name = "minimum_supported_version")
    var minVersion: Int = 0,
    @Json(name = "versions_to_be_updated")
    var versionTobeUpdated: String? = "",
    @Json(name = "latest_app_version_code")
    var latestVersion: Int = 0,
    @Json(name = "latest_app_version_name")
    var latestVersionName: String = "",
    @Json(name = "app_url")
    var appUrl: String? = "",
    @Json(name = "update_message")
    var updateMsg: String? = "",
    @Json(name = "update_title")
    var updateTitle: String? = "",
    @Json(name = "force_update_message")
    var forceUpdateMsg: String? = "",
    @Json(name = "force_update_title")
    var forceUpdateTitle: String? = "",
    @Json(name = "cabo_key")
    var cabo_key:String? = "",
)
