/*
 * Parcelable feedback payload read by Gson: whether the feedback is visible, an optional bonus and
 * an optional question.
 */
package ua.ralnorex.cosmos.ui.feedback.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositFeedbackResponse(

    @SerializedName(value = "visible")
    val visible: Boolean = false,

    @SerializedName(value = "bonusAllocation")
    val bonusAllocation: BonusAllocation? = BonusAllocation.EMPTY,

    @SerializedName(value = "question")
    val question: Question? = Question.EMPTY

) : Parcelable {

    /**
     * EMPTY is built entirely from the defaults, so it is not visible and carries the empty bonus
     * and question.
     */
    companion object {
        @JvmStatic
        val EMPTY = DepositFeedbackResponse()
    }
}
