/*
 * Holds no navigation actions, only a private constructor and empty companion.
 */
package ua.ralnorex.cosmos.ui.order.regulation.spanish

class OrderSpanishRegulationFragmentDirections private constructor() {
    companion object
}
