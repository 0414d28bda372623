/*
 * Wraps a LogInFragment as a no-argument function that calls continueWithEmail.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login

private class ContinueWithEmailAction(
    val fragment: LogInFragment
) : () -> Unit {
    override fun invoke() = fragment.continueWithEmail()
}
