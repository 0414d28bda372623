package ua.ralnorex.cosmos.core.action.navigation

import androidx.annotation.StringRes

import ua.ralnorex.cosmos.analytics.events.AccountSupportMenuItemClickEvent
import ua.ralnorex.cosmos.utils.events.enums.SupportMenu

/**
 * Open support center url inside internal browser as legal document
 *
 * @param titleResId title page id
 */
fun OpenSupportCenter.toLegalDocBrowser(@StringRes titleResId: Int) = OpenInternalBrowser(
    url = url,
    showToolbar = true,
    titleId = titleResId,
    event = AccountSupportMenuItemClickEvent(SupportMenu.LEGAL_DOC.value)
)
