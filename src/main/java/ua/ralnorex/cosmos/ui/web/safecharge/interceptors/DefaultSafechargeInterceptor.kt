/*
 * Accepts a URL only when its protocol is http or https; the Safecharge interceptors run this
 * check before their own tests.
 */
package ua.ralnorex.cosmos.ui.web.safecharge.interceptors

import java.net.MalformedURLException
import java.net.URL

internal open class DefaultSafechargeInterceptor {

    @Throws(MalformedURLException::class)
    open fun intercept(url: URL): Boolean {
        val whiteTypes = listOf("http", "https")
        return url.protocol in whiteTypes
    }
}
