package co.evvalio.android_sdk.ui.google_pay

/**
 * Used to carry a failure message from Google Pay.
 */
class GooglePayException(override val message: String?) : Exception(message)
