/*
 * Requests the professional application form through DeepLink.PRO_APP_FORM.
 */
package ua.ralnorex.cosmos.core.action.navigation

import ua.ralnorex.cosmos.deeplink.DeepLink

/**
 * tag stays on this action only; NavAction receives just the link and source.
 */
data class OpenProAppForm(
    val tag: String = "ELECTIVE_PROFESSIONAL_DESC",
    val source: NavSource = NavSource.DIRECT,
) : NavAction(DeepLink.PRO_APP_FORM, navSource = source)
