/*
 * Data class NavAction that wraps one GuidedTourParams; equality and hashCode follow that value.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.common.graph.nav.params.GuidedTourParams

data class ShowGuidedTour(
    val params: GuidedTourParams,
) : NavAction()
