package ua.ralnorex.cosmos.ui.task.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse

/**
 * An onboarding task in the task history. Texts are given as localization keys; the deposit
 * task (id 3) lists its deposit tiers in depositBonusDetails.
 */
@Parcelize
data class HistoryOnboardingTask(
    val id: Int? = 0,
    val status: Int? = 0,
    val titleKey: String? = "",
    val descriptionKey: String? = "",
    val remarkKey: String? = "",
    val buttonKey: String? = "",
    val eventName: String? = "",
    val taskAction: String? = "",
    val bonusAmount: String? = "",
    val currency: String? = "",
    val currencySign: String? = "",
    val depositBonusDetails: List<TaskCenterResponse.DepositBonusDetail> = emptyList()
) : Parcelable
