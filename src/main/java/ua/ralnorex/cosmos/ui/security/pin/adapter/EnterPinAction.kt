/*
 * Sealed root of the actions a PIN keyboard key can carry.
 */
package ua.ralnorex.cosmos.ui.security.pin.adapter

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class EnterPinAction
