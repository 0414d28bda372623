/*
 * Navigation params wrapping a history details model, which GraphFragment sends to the trade
 * history details graph.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import ua.ralnorex.cosmos.core.action.navigation.HistoryDetailsModel
import java.io.Serializable

data class HistoryTradeDetailsParams(
    val model: HistoryDetailsModel,
) : NavParams(), Serializable
