/*
 * Turns screen views and tracked events into Event objects and sends them through the shared
 * CosmosEventsHub. Screen views go under category mobile and subcategory screen_view, with the
 * class simple name as the action. Tracked events take the caller's category, subcategory and
 * force-send flag, and the property map is flattened into key=value custom parameters.
 */
package ua.ralnorex.cosmos.analytics.analytic

import com.fenvetro.dxmarket.client.event.Event
import com.fenvetro.dxmarket.client.event.EventsHub
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import java.util.Locale

class KibanaAnalytics {

    private val eventsHub: EventsHub = CosmosEventsHub.getInstance()

    fun trackScreenView(cls: Class<*>) {
        sendScreenViewEvent(cls)
    }

    fun trackEvent(
        event: String,
        properties: Map<String, String>,
        category: String,
        subCategory: String,
        forceSend: Boolean
    ) {
        sendEventFromMap(event, properties, category, subCategory, forceSend)
    }

    private fun sendEventInternal(
        event: String,
        category: String,
        subCategory: String,
        forceSend: Boolean,
        vararg params: Pair<String, String?>?
    ) {
        // Only a leading prefix is stripped, e.g. 'performance_load' becomes action 'load', while
        // 'load' is kept as is.
        val eventBuilder = Event.EventBuilder()
            .addCategory(category)
            .setForceSend(forceSend)
            .addSubCategory(subCategory)
            .addAction(event.removePrefix("performance_")) //remove prefix only for performance events

        // Keys named action, subcategory or category are skipped, since the builder already sets
        // those fields; other values are lowercased with the root locale, e.g. ('side', 'BUY')
        // becomes 'side=buy'.
        params.forEach {
            if (it?.first != "action" &&
                it?.first != "subcategory" &&
                it?.first != "category"
            ) {
                eventBuilder.addCustomParameters(
                    String.format(
                        "%1\$s=%2\$s",
                        it?.first,
                        it?.second?.lowercase(Locale.ROOT)
                    )
                )
            }
        }

        eventsHub.sendEvent(eventBuilder.build())
    }

    private fun sendEventFromMap(
        event: String,
        properties: Map<String, String>,
        category: String,
        subCategory: String,
        forceSend: Boolean
    ) {
        val props = properties.map {
            Pair(it.key, it.value)
        }.toTypedArray()

        sendEventInternal(
            event = event,
            category = category,
            subCategory = subCategory,
            forceSend = forceSend,
            params = *props
        )
    }

    private fun sendScreenViewEvent(cls: Class<*>) {
        val event: Event = Event.EventBuilder().addCategory("mobile")
            .addSubCategory("screen_view").addAction(cls.simpleName)
            .build()
        eventsHub.sendEvent(event)
    }

}
