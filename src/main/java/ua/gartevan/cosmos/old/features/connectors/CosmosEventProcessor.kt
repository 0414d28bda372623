package ua.gartevan.cosmos.old.features.connectors

import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO
import com.fenvetro.mobtr.model.LiveObject
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.events.CosmosBaseEventsProcessor
import ua.gartevan.cosmos.old.features.connectors.helpers.UIConnectorActivity

/**
 * Event processor of the old-features activities (UIConnectorActivity and its subclasses). Unlike
 * ua.gartevan.cosmos.events.CosmosEventProcessor, which drives a CosmosTransportActivity, it
 * handles only a forced account switch (manage accounts' switch button): the activity switches the
 * server to the account's kind, and a deposit ask (the offers page's): the URL the server gives opens
 * the activity's deposit page, as the sign-up's StateMachineActivityHelper does. Every other process
 * overload keeps the base false, so events go on to the activity's own handling unless a subclass
 * (e.g. CosmosDefaultFeaturesActivity's) overrides the types it acts on.
 */
open class CosmosEventProcessor(
    val activity: UIConnectorActivity,
    protected val bannerDataManager: CosmosBannerDataManager,
) : CosmosBaseEventsProcessor() {

    override fun process(event: SwitchAccountRequestedEvent): Boolean {
        if (event.forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.NONE) return false
        activity.switchServer(SwitchServerDataHolder(event.forceSwitchAction == SwitchAccountRequestedEvent.ForceSwitchAction.DEMO, event.isForceConnectRequired, event.isShouldInvertDMA))
        return true
    }

    override fun process(event: DepositUrlRequestEvent): Boolean {
        CosmosDepositUrlAction(activity, FifoUIEventPerformer(), event.openAmount, event.isBonusApproval, event.tradingAccountId,
            object : SimpleLiveObjectListener() {
                override fun dataChanged(source: LiveObject?) {
                    activity.openDepositPage((source?.current as DepositUrlResponseTO).depositUrl, event.openAmount)
                }
            }).execute()
        return true
    }
}
