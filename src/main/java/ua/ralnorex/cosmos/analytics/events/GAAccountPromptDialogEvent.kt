/*
 * Passes the caller's accountKey unchanged as nameRes, with a null screenName.
 */
package ua.ralnorex.cosmos.analytics.events

data class GAAccountPromptDialogEvent(private val accountKey: Int) : GAEvent(screenName = null, nameRes = accountKey)
