/*
 * Contract for handing an authentication result, together with a performance tracing helper, to
 * the signed-in user layer.
 */
package ua.ralnorex.cosmos.ui.login.authorized

import com.fenvetro.dxmarket.api.authentication.AuthResultTO
import ua.gartevan.cosmos.utils.TracePerformanceHelper

interface AuthorizedUserController {
    fun handleAuthResult(monitoring: TracePerformanceHelper, authResultTO: AuthResultTO)
}
