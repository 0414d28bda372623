/*
 * Navigation params naming a guided tour type and whether the trade button acts as the finish
 * button.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import ua.ralnorex.cosmos.ui.tour.base.GuidedTourType
import java.io.Serializable

data class GuidedTourParams(
    val tourType: GuidedTourType,
    val showTradeButtonAsFinishButton: Boolean
) : NavParams(), Serializable
