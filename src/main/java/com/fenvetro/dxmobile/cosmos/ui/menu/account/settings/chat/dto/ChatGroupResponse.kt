/*
 * Parcelable chat group reply holding a token and a group name, mapped from JSON keys of the same
 * names.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatGroupResponse(
    @SerializedName("token") var token: String = "",
    @SerializedName("groupName") var groupName: String = "",
): Parcelable
