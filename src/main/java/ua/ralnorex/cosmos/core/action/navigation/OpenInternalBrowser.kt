/*
 * Navigation action for opening a URL in the in-app browser; only the url is required.
 */
package ua.ralnorex.cosmos.core.action.navigation

import androidx.annotation.StringRes
import ua.ralnorex.cosmos.analytics.events.DataEvent

/**
 * By default the toolbar is hidden, titleId is 0 and no event is attached.
 */
data class OpenInternalBrowser(
    val url: String,
    val showToolbar: Boolean = false,
    @StringRes val titleId: Int = 0,
    val event: DataEvent? = null
) : NavAction()
