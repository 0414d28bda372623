/*
 * One parcelable history entry: an int type plus two optional payloads, each null by default.
 */
package ua.ralnorex.cosmos.ui.task.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskItem(
    val type: Int,
    val onboardingTask: HistoryOnboardingTask? = null,
    val activity: HistoryActivity? = null
) : Parcelable
