/*
 * Serializable wrapper for a list of bonus history records, defaulting to an empty list but still
 * nullable.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import java.io.Serializable

data class MyRewardsListResponse(
    val records: List<BonusHistoryRecord>? = listOf()
) : Serializable
