/*
 * Clears the password error and sends an empty string to emailInputChannel.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

suspend fun RegistrationViewModel.resetErrors() {
    passwordErrorLiveData.dispatchValue("")
    emailInputChannel.send("")
}
