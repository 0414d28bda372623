/*
 * Carries the check mode and app id to the action; the base params always get true.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.version

import ua.gartevan.cosmos.request.RequestParams

class InsideAppVersionRequestParams(
    val forceCheck: Boolean = false, val appId: String?,
    source: Any
) : RequestParams(source, true)
