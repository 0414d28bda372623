/*
 * Serializable feedback reply whose fields are all nullable with defaults, so any field that is
 * not set keeps its default.
 */
package ua.ralnorex.cosmos.ui.account.feedback.request.dto

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class FeedbackResponse(
        val currency: String? = "",
        val key: String? = "",
        val currencySign: String? = "",
        val amount: String? = "",
        val finishedTime: Long? = 0L,
) : Serializable
