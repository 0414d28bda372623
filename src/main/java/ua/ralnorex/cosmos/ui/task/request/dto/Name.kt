/*
 * Serializable key-value pair, both parts nullable and defaulting to null; BonusHistoryRecord uses
 * it for its name.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import java.io.Serializable

data class Name(
    val key: String? = null,
    val value: String? = null
) : Serializable
