/*
 * Parcelable history reply; tasks is an empty list unless supplied.
 */
package ua.ralnorex.cosmos.ui.task.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskHistoryResponse(
    val tasks: List<TaskItem> = listOf()
) : Parcelable
