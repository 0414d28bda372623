/*
 * Holds no navigation actions: the companion object is empty, and the private constructor prevents
 * instances.
 */
package ua.gartevan.cosmos.ui.order.warning

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OrderRiskWarningFragmentDirections private constructor() {
    companion object {
    }
}
