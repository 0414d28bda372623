/*
 * Wraps a CosmosEventProcessor built from the activity and banner data manager, letting each UI
 * event dispatch itself to that processor.
 */
package ua.gartevan.cosmos.events

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager

class CosmosUIEventListener (
    activity: CosmosTransportActivity,
    bannerDataManager: CosmosBannerDataManager
) : UIEventListener {

    private val eventProcessor = CosmosEventProcessor(activity, bannerDataManager)

    override fun onEvent(event: UIEvent?): Boolean {
        // A null event is reported as unhandled (false) without touching the processor.
        return event?.processBy(eventProcessor) ?: false
    }
}
