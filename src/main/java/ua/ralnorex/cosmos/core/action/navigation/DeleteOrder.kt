/*
 * Navigation action carrying the identifier of an order to delete.
 */
package ua.ralnorex.cosmos.core.action.navigation

data class DeleteOrder(
    val orderId: String
) : NavAction()
