/*
 * Sealed base of the results that launched flows publish back.
 */
package co.evvalio.android_sdk.presentation.navigation.impl

sealed class LaunchResultEvent
