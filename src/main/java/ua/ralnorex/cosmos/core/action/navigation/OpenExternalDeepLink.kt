/*
 * Navigation action wrapping an Android Intent, with every NavAction parameter left at its
 * default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import android.content.Intent

data class OpenExternalDeepLink(
    val intent: Intent
) : NavAction()
