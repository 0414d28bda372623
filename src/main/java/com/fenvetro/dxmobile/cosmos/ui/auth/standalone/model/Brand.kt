package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model

import com.google.gson.annotations.SerializedName

/**
 *
 * List of brand with main params
 */
data class Brand(
    @SerializedName("allowed")
    val allowed: Boolean,
    @SerializedName("host")
    val host: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("android")
    val standaloneAndroidData: StandaloneAndroidData
)
