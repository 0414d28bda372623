package ua.ralnorex.cosmos.unauthorized.ui.registration

suspend fun RegistrationViewModel.resetErrors() {
    passwordErrorLiveData.l("")
    // Sends an empty string down the same channel that carries real email input.
    emailInputChannel.send("")
}
