/*
 * Holds a required url, a title string resource and a toolbar flag that defaults to visible;
 * NavAction is built from its defaults.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.ralmetro.android.R

data class OpenInAppBrowserAction(
    val source: NavSource = NavSource.DIRECT,
    val url: String,
    val title: Int = R.string.Yv,
    val toolbarVisible: Boolean = true,
) : NavAction()
