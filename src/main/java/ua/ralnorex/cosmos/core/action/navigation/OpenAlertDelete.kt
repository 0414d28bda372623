/*
 * Navigation action holding an instrument's symbol and name with a mutable list of AlertTO
 * entries.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.pricealerts.AlertTO

data class OpenAlertDelete(val instrumentSymbol: String, val instrumentName: String, val alertTOs: ArrayList<AlertTO>) : NavAction()
