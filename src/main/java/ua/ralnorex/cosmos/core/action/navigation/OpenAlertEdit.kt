/*
 * Navigation action holding an instrument's symbol and name, an initial price as text and one
 * AlertTO.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.pricealerts.AlertTO

data class OpenAlertEdit(val instrumentSymbol: String, val instrumentName: String, val initialAlertPrice: String, val alertTO: AlertTO) : NavAction()
