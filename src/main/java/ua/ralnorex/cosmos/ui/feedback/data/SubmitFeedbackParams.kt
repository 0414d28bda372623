/*
 * Request body for submitting feedback: the question's short name, the chosen options' short
 * names, and free text that is empty by default. It extends RequestParams with an empty string
 * argument.
 */
package ua.ralnorex.cosmos.ui.feedback.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import ua.gartevan.cosmos.request.RequestParams

@Parcelize
data class SubmitFeedbackParams(

    @SerializedName(value = "questionShortName")
    val questionShortName: String,

    @SerializedName(value = "selectedOptionShortNames")
    val selectedOptionShortNames: List<String>,

    @SerializedName(value = "otherText")
    val otherText: String = ""

) : RequestParams(""), Parcelable
