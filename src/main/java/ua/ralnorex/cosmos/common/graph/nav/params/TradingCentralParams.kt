/*
 * Navigation argument that pairs a tool name with an instrument symbol; both strings are required.
 */
package ua.ralnorex.cosmos.common.graph.nav.params

import java.io.Serializable

data class TradingCentralParams (
    val toolName:String,
    val instrumentSymbol: String
        ): NavParams(), Serializable
