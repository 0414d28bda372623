package co.evvalio.android_sdk.presentation.navigation.api

/**
 * Represents an event emitted to trigger navigation.
 *
 * Can represent either app navigation (to a screen) or launch events
 * (such as launching a third-party activity like 3DS or Google Pay).
 */
interface NavEvent
