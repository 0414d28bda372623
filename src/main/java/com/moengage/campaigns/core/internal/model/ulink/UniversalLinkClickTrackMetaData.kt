/*
 * Serializable app, SDK and device metadata for a universal link click, with each property written
 * under a snake_case JSON key.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only projectCode may be left out, and it then defaults to null.
 */
@Serializable
internal data class UniversalLinkClickTrackMetaData(
    @SerialName("app_id")
    val appId: String,
    @SerialName("request_id")
    val requestId: String,
    @SerialName("project_code")
    val projectCode: String? = null,
    @SerialName("sdk_ver")
    val sdkVersion: String,
    @SerialName("app_ver")
    val appVersion: String,
    @SerialName("os")
    val os: String,
    @SerialName("unique_id")
    val uniqueId: String,
    @SerialName("device_unique_id")
    val deviceUniqueId: String
)
