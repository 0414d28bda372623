/*
 * Tab entry; TabDiffUtil matches entries by id and compares all four fields.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class InstrumentsTabItem(
    val title: String,
    val categoryPath: String,
    val tag: String?,
    val id: Int
)
