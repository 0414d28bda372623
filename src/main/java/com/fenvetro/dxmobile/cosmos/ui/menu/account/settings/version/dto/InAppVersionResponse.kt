/*
 * The version reply that Gson fills in. Every property has a default, so Kotlin emits a
 * no-argument constructor, and fields missing from the JSON keep those defaults.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppVersionResponse(
    @SerializedName("currentAppVersion") var currentAppVersion: String = "",
    @SerializedName("version") var version: String = "",
    @SerializedName("forceUpdate") var forceUpdate: Boolean = false
) : Parcelable, Serializable
