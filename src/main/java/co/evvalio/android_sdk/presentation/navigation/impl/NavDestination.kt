/*
 * Sealed marker for NavEvents delivered through the screen-navigation stream.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

import co.evvalio.android_sdk.presentation.navigation.api.NavEvent

sealed interface NavDestination : NavEvent {
}
