/*
 * Holds no navigation actions: only a private constructor and an empty companion.
 */
package ua.gartevan.cosmos.ui.chart

class ChartMenuSearchFragmentDirections private constructor() {
    companion object
}
