/*
 * Exposes no navigation actions; its constructor is private and its companion is empty.
 */
package ua.ralnorex.cosmos.ui.security.pin

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PinFragmentDirections private constructor() {
    companion object
}
