/*
 * Instrument tab whose tag is the given category path.
 */
package ua.ralnorex.cosmos.ui.trade

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CategoryTab(private val categoryPath: String) : InstrumentTab(categoryPath)
