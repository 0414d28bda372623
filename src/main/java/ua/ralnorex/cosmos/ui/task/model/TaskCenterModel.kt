/*
 * Defines three kinds of task-center row as a sealed hierarchy; each subclass passes a fixed
 * itemType to the base constructor (Header 0, Item 1, EventsItem 2), so code can branch on that
 * number or on the subtype.
 */
package ua.ralnorex.cosmos.ui.task.model

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.task.model.mapper.FinishStatus
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse

sealed class TaskCenterModel(val itemType: Int) {
    data class Header(
        val status: Int? = 0,
        val showTradeButton: Boolean = false,
        val expirationTime: Long = 0L
    ) : TaskCenterModel(0)

    /**
     * Most fields are nullable with empty or zero defaults, but eventName and depositBonusDetails
     * are non-null and default to empty.
     */
    data class Item(
        val id: Int? = 0,
        val status: Int? = 0,
        val title: String? = "",
        val description: String? = "",
        val eventName: String = "",
        val bonusAmount: String? = "",
        val remark: String? = "",
        val button: String? = "",
        val action: NavAction? = null,
        val depositBonusDetails: List<DepositBonusModel> = emptyList(),
        val isFinished: Boolean = false,
    ) : TaskCenterModel(1)

    /**
     * Every field must be supplied; activated is the only var, so it can change after
     * construction, and equals and hashCode follow its current value.
     */
    data class EventsItem(
        val id: String?,
        val title: String?,
        val subTitle: String?,
        val url: String?,
        val imageUrl: String?,
        val buttonText: String?,
        val description: String?,
        val descriptionUrl: String?,
        val rewardDistributionRules: String?,
        val descriptionRichText: String?,
        val endTime: String,
        val endTimeLong: Long,
        val action: NavAction,
        val finishStatus: FinishStatus,
        val issuedTime: String?,
        val progress: TaskCenterResponse.Progress?,
        val startTime: String,
        val inProgress: Boolean,
        var activated: Boolean,
        val activatedType: String
    ) : TaskCenterModel(2) {
        enum class RichType {
            TEXT, URL,
        }
    }
}
