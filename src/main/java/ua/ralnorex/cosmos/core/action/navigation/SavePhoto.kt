/*
 * Navigation action carrying an Android View, so its equality follows the held view's equals.
 */
package ua.ralnorex.cosmos.core.action.navigation

import android.view.View

data class SavePhoto(val data: View) : NavAction()
