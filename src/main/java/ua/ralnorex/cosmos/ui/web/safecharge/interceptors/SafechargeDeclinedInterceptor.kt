/*
 * Spots a cancelled or declined payment redirect and sends the app back to NavRoot. After the
 * http/https check, a URL counts as cancelled when its path contains cancel.do or its query
 * contains status=declined. A match navigates and returns true; anything else returns false.
 */
package ua.ralnorex.cosmos.ui.web.safecharge.interceptors

import java.net.MalformedURLException
import java.net.URL
import ua.ralnorex.cosmos.core.action.navigation.NavRoot
import ua.ralnorex.cosmos.core.navigation.NavAssistant

internal class SafechargeDeclinedInterceptor(
    private val navAssistant: NavAssistant,
) : SafechargeUrlInterceptor() {

    @Throws(MalformedURLException::class)
    override fun intercept(url: URL): Boolean {
        var isCanceled = false

        if (super.intercept(url)) {
            if (url.path != null &&
                url.path.contains("cancel.do")
            ) {
                isCanceled = true
            }
            // The query is lowercased first, so STATUS=Declined also matches; a missing query is
            // skipped.
            if (url.query != null &&
                url.query.lowercase().contains("status=declined")
            ) {
                isCanceled = true
            }
            if (isCanceled) {
                navAssistant.navigate(NavRoot)
                return true
            }
        }

        return false
    }

    companion object
}
