package co.evvalio.android_sdk.data.common.model

/**
 * Represents an error where the device has no internet connection.
 *
 * @param message Optional error message describing the failure.
 */
internal class InternetConnectionException(override val message: String?) : NetworkException(message)
