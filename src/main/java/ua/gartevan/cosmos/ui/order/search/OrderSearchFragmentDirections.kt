/*
 * Empty navigation holder with a private constructor and no actions.
 */
package ua.gartevan.cosmos.ui.order.search

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class OrderSearchFragmentDirections private constructor() {
    companion object
}
