/*
 * Empty navigation holder with a private constructor and no actions.
 */
package ua.gartevan.cosmos.ui.order.modify

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ModifyPositionFragmentDirections private constructor() {
    companion object
}
