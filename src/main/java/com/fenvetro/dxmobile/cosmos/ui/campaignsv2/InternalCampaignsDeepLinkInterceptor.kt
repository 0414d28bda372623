package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.os.Bundle
import java.net.MalformedURLException

/**
 * Passes deep link bundles to the given handler.
 *
 * @param deepLinkBundleHandler a handler for DeepLinkBundle.
 */
class InternalCampaignsDeepLinkInterceptor(
    private val deepLinkBundleHandler: (link: Bundle) -> Unit
) {

    /**
     * Intercept function passes a non-null bundle to the handler.
     *
     * @param deepLinkBundle link to handle
     * @return TRUE or FALSE :
     * - TRUE if the bundle was passed to the handler.
     * - FALSE if there is no bundle.
     */
    @Throws(MalformedURLException::class)
    fun intercept(deepLinkBundle: Bundle?): Boolean {
        return if (deepLinkBundle != null) {
            // The handler runs synchronously before true is returned, so anything it throws
            // reaches the caller of intercept.
            deepLinkBundleHandler.invoke(deepLinkBundle)
            true
        } else {
            // No bundle - do not intercept.
            false
        }
    }
}
