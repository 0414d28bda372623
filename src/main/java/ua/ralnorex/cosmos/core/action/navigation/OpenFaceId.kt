/*
 * Navigation action carrying a BiometricState, with every NavAction parameter left at its default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState

data class OpenFaceId(
    val biometricState: BiometricState
) : NavAction()
