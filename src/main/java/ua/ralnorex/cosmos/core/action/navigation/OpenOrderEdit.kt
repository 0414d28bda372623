/*
 * Navigation action that holds an OrderTO and is compared by value as a data class.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.order.OrderTO

data class OpenOrderEdit(val order: OrderTO) : NavAction()
