/*
 * A record that ties a question key to its default answer key and an input string; Gson maps each
 * field, and each defaults to an empty string.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerDefaultAnswerList(
    @SerializedName("questionKey")
    var questionKey: String = "",
    @SerializedName("defaultAnswerKey")
    var defaultAnswerKey: String = "",
    @SerializedName("inputAnswer")
    var inputAnswer: String = ""
) : Serializable
