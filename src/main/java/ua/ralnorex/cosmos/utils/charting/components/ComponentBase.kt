package ua.ralnorex.cosmos.utils.charting.components

/**
 * A part of the chart that can be switched off.
 */
open class ComponentBase {

    internal var isEnabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}

/** Text under the chart; drawn only while enabled. */
class Description : ComponentBase()

/** Key of the data sets; drawn only while enabled. */
class Legend : ComponentBase()
