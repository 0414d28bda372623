/*
 * Holds a stateless conversion step from a nullable FeedbackResponse to a nullable FeedbackModel,
 * reached through its single map method.
 */
package ua.ralnorex.cosmos.ui.account.feedback.model.mapper

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.ui.account.feedback.model.FeedbackModel
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse

@StabilityInferred(parameters = 0)
class FeedbackMapper {

    fun map(dto: FeedbackResponse?): FeedbackModel? {
        return null
    }
}
