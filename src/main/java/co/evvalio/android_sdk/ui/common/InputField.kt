/*
 * Holds a field value with validity and error flags, all false by default.
 */
package co.evvalio.android_sdk.ui.common

data class InputField<T>(
    val value: T,
    val isValid: Boolean = false,
    val isError: Boolean = false,
    val isErrorMessageVisible: Boolean = false,
) {
    companion object {
        fun emptyString() = InputField("")
    }
}
