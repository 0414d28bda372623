/*
 * Host callbacks that DeepLinksController uses to reset the fragment stack, switch server, show
 * progress and redirect extras.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import ua.gartevan.cosmos.old.features.connectors.helpers.CosmosDefaultFragmentStackManager

interface DeepLinksListener {

    /**
     * May return null, in which case the platform switch skips showing the root.
     */
    fun getStackManager(): CosmosDefaultFragmentStackManager?
    fun switchServer(switchServerDataHolder: SwitchServerDataHolder)
    fun redirectDeepLink(deepLinkExtras: Bundle)
    fun showProgress()


}
