/*
 * Carries one leverage option that Gson fills from the JSON keys named by @SerializedName.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so instances can pass through java.io serialization.
 */
data class LeverageDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("cosmosValue")
    val cosmosValue: Int
) : Serializable
