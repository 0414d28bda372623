/*
 * Cancellation handler for a localizations action: it clears the action's parse-finish listener
 * before stopping it; invoke only forwards to onCancellation, and the cause is not used.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction

internal class LocalizationsCancellation(private val action: GetLocalizationsAction) : Function1<Throwable?, Unit> {
    fun onCancellation(e: Throwable?) {
        action.withParseFinishListener(null)
        action.stop()
    }

    override fun invoke(e: Throwable?) {
        onCancellation(e)
    }
}
