/*
 * Live chat group and token, read from JSON by Gson and parcelable; both fields are nullable
 * despite their empty-string defaults.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveChat(
    @SerializedName("group") val group: String? = "",
    @SerializedName("token") val token: String? = "",
) : Parcelable
