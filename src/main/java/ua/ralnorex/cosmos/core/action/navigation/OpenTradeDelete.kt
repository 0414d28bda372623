/*
 * Navigation action that holds a PositionTO and passes nothing to NavAction.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.position.PositionTO

data class OpenTradeDelete(
    val position: PositionTO,
) : NavAction()
