/*
 * Sends the email input to emailInputChannel, the same channel sendEmailInput uses.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration

suspend fun RegistrationViewModel.verifyEmail(emailInput: String) = emailInputChannel.send(emailInput)
