/*
 * Fetches time zones by wrapping the request context and listener in a GetTimeZonesAction.
 */
package ua.gartevan.cosmos.request.fetch.timezones

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZonesResponse
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.timezones.actions.GetTimeZonesAction
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.gartevan.cosmos.request.ActionExecutor

class FetchTimeZonesExecutor(app: CosmosApplication) :
    ActionExecutor<TimeZoneRequestParams, GetTimeZonesAction, TimeZonesResponse>(app) {

    /**
     * The customer id in TimeZoneRequestParams is not handed to the action here, so the params
     * decide nothing in this method.
     */
    override fun createPerformer(
        params: TimeZoneRequestParams,
        context: AtomicRequestContext,
        listener: LiveObjectListener
    ) = GetTimeZonesAction(context, listener)
}
