/*
 * A Parcelable record of one history activity entry. @Parcelize generates the parcel writing and
 * reading for every constructor property. All fields are nullable; most default to "", 0 or false,
 * while subTitle, endTime and progress default to null.
 */
package ua.ralnorex.cosmos.ui.task.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse

@Parcelize
data class HistoryActivity(
    val obtainCondition: Int? = 0,
    val title: String? = "",
    val subTitle: String? = null,
    val url: String? = "",
    val imageUrl: String? = "",
    val darkImageUrl: String? = "",
    val buttonText: String? = "",
    val description: String? = "",
    val rewardDistributionRules: String? = "",
    val descriptionUrl: String? = "",
    val descriptionRichText: String? = "",
    val endTime: Long? = null,
    val progress: TaskCenterResponse.Progress? = null,
    val finished: Boolean? = false
) : Parcelable
