/*
 * Gson-mapped, Serializable pair of code and message strings, each an empty string unless given.
 */
package ua.ralnorex.cosmos.ui.account.history.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DepositCancelResultModel(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = ""
): Serializable
