/*
 * Holds no navigation actions: the private constructor and empty companion expose nothing.
 */
package ua.ralnorex.cosmos.ui.menu.customer

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CustomerInfoFragmentDirections private constructor() {
    companion object
}
