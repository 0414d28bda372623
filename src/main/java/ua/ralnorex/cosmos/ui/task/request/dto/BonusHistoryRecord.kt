/*
 * Serializable bonus history entry with all fields nullable; name and type are key-value pairs
 * held in Name and Type.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import java.io.Serializable

data class BonusHistoryRecord(
    val account: String? = "",
    val amount: Double? = 0.0,
    val currency: String? = "",
    val name: Name? = null,
    val timestamp: Long? = null,
    val type: Type? = null
) : Serializable
