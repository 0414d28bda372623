/*
 * Navigation callbacks that DeepLinkActions invokes for link types, alongside the UI event
 * dispatch inherited from UIEventListener.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum

interface DeepLinkActionsListener: UIEventListener {
    /**
     * item is a tab index; DeepLinkActions passes 0, 1 or 3.
     */
    fun openTab(item: Int)
    fun startStateMachineAction(requestedAction: StateMachineActionEnum?)
    fun openInstrumentDetails(deepLinkParams: Bundle?)
    fun openTrade(deepLinkParams: Bundle?)
    fun openItem(itemId: String?)
    fun openProAppForm()
    fun open(fragment: GenericFragment)
}
