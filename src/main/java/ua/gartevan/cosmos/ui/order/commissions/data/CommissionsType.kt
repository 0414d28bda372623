/*
 * Selects which details transformer the base builder creates: order or position.
 */
package ua.gartevan.cosmos.ui.order.commissions.data

enum class CommissionsType {
    NEW_ORDER,
    POSITION
}
