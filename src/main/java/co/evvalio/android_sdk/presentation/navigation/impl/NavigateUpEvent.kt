/*
 * Singleton NavDestination emitted by navigateUp to request upward navigation.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

data object NavigateUpEvent : NavDestination
