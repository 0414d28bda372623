/*
 * Lets callers report a new index range from start to end.
 */
package ua.ralnorex.cosmos.ui.common.instruments

import ua.ralnorex.cosmos.core.controller.StateEditor

interface RangeStateEditor : StateEditor {
    fun changeRange(
            start: Int,
            end: Int
    )
}
