/*
 * Contact details for the chat settings, read from JSON by Gson and parcelable so they can pass
 * between Android components.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactInfoResponse(
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("liveChat") var liveChat: LiveChat? = null,
    @SerializedName("whatsAppPhone") var whatsAppPhone: String? = "",
) : Parcelable {
    companion object {
        /**
         * EMPTY holds empty strings and a non-null LiveChat with empty fields, while the default
         * constructor leaves liveChat null.
         */
        @JvmStatic
        val EMPTY = ContactInfoResponse("", LiveChat("", ""), "")
    }
}
