/*
 * Navigation action that carries a PositionTO and calls NavAction with no arguments.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.position.PositionTO

data class OpenTradeEdit(
    val position: PositionTO,
) : NavAction()
