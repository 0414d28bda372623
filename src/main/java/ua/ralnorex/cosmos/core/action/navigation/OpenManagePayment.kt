package ua.ralnorex.cosmos.core.action.navigation

/**
 * Action that initiates manage payment across the application.
 *
 * @param tag The tag of the fragment.
 */
data class OpenManagePayment(val tag: String) : NavAction()
