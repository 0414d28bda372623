/*
 * Sends the phone input to phoneInputChannel, suspending until the channel accepts it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

suspend fun RegistrationViewModel.verifyPhoneNumber(phoneInput: String) = phoneInputChannel.send(phoneInput)
