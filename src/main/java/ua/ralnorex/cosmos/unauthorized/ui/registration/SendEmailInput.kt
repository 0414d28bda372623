/*
 * Sends the given email text to emailInputChannel, suspending until the channel accepts it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

suspend fun RegistrationViewModel.sendEmailInput(email: String) = emailInputChannel.send(email)
