/*
 * Navigation action carrying InstrumentParams for the advanced chart; it builds NavAction with no
 * arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

import androidx.compose.runtime.internal.StabilityInferred

import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams

@StabilityInferred(parameters = 0)
data class OpenAdvancedChart(val params: InstrumentParams) : NavAction()
