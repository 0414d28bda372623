package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model

import com.google.gson.annotations.SerializedName

/**
 *
 * Standalone content for build in "brand" model
 */

data class StandaloneAndroidData(
    @SerializedName("logo_svg")
    val android_svg: String,
    @SerializedName("palette")
    val palette: String
)
