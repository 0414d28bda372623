/*
 * Turns EventsChunkRequestParams into a GetEventsChunkAction. It fixes the endpoint path, converts
 * each set field into a typed wrapper inside a MapTO, and attaches that map to the action.
 * getModelType names EventsChunkResponse, the type that the action's parser produces.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import java.util.Locale
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventsChunkResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetEventsChunkActionExecutor(app: CosmosApplication)
	: FreeFormActionExecutor<EventsChunkRequestParams, GetEventsChunkAction, EventsChunkResponse>(app) {

	override fun getModelType(): Class<*> =
		EventsChunkResponse::class.java

	override fun prepareAction(
		params: EventsChunkRequestParams,
		context: AtomicRequestContext,
		listener: LiveObjectListener
	): GetEventsChunkAction {
		val action = GetEventsChunkAction(app, listener)

		// The path is fixed here rather than taken from params, so every chunk request goes to the
		// same endpoint.
		action.addPath("/dxmobile/tradingCentralEconomicCalendarCall")

		val paramsMap = MapTO().apply {
			// Each nullable anchor is sent only when it is set. For example, params with only
			// pointEventDate and FUTURE produce just point_date and direction, plus any filters.
			params.pointEventDate?.let { put("point_date", LongTO.of(it)) }
			params.pointEventId?.let { put("point_event_id", IntTO.of(it)) }
			// earliestEventDate and latestEventDate are sent under the keys from_date and to_date.
			params.earliestEventDate?.let { put("from_date", LongTO.of(it)) }
			params.latestEventDate?.let { put("to_date", LongTO.of(it)) }

			// The enum constant's name is sent, so FUTURE goes out as "FUTURE", and renaming a
			// constant changes the request.
			put("direction", StringTO.of(params.eventsDirection.name))
			if (params.volatility.isNotEmpty()) {
				// Values are upper-cased with the root locale, e.g. "high" becomes "HIGH". An
				// empty list omits the key instead of sending [].
				put("volatility", ListTO(params.volatility.map { StringTO.of(it.value.uppercase(Locale.ROOT)) }))
			}
			if (params.countries.isNotEmpty()) {
				// Countries are sent by their iso2 codes, in list order.
				put("countries", ListTO(params.countries.map { StringTO.of(it.iso2) }))
			}
		}

		action.addParams(paramsMap)
		return action
	}

}
