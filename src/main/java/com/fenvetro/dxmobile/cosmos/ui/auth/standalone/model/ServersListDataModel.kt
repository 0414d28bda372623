package com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model

import com.google.gson.annotations.SerializedName

/**
 * Root model for parse
 * "brands" is list of [Brand] model
 */
data class ServersListDataModel(
    @SerializedName("brands")
    val brands: List<Brand>
)
