/*
 * Holds no navigation actions; the private constructor prevents any instances.
 */
package ua.ralnorex.cosmos.ui.order.advanced

class AdvancedOrderFragmentDirections private constructor() {
    companion object
}
