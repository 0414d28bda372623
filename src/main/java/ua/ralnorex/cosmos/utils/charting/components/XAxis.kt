/*
 * Stores the x axis position, which stays TOP until setPosition replaces it.
 */
package ua.ralnorex.cosmos.utils.charting.components

class XAxis : AxisBase() {

    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    internal var position: XAxisPosition = XAxisPosition.TOP

    fun setPosition(position: XAxisPosition) {
        this.position = position
    }
}
