/*
 * Singleton EnterPinAction; as an object, all its uses compare equal.
 */
package ua.ralnorex.cosmos.ui.security.pin.adapter

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object DeleteLastSymbol : EnterPinAction()
