/*
 * Builds the action that fetches the country list. prepareAction creates a GetCountryListAction
 * and sets its path. getModelType reports the array class that the action's parser returns.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.CountryGroupResponse
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class GetEventsCountryListExecutor(app: CosmosApplication) :
	FreeFormActionExecutor<EventsCountryListRequestParams, GetCountryListAction, Array<CountryGroupResponse>>(app) {

	override fun prepareAction(
		params: EventsCountryListRequestParams,
		context: AtomicRequestContext,
		listener: LiveObjectListener
	): GetCountryListAction {
		val action = GetCountryListAction(app, listener)

		// Unlike the events chunk request, no params map is added here.
		action.addPath("/dxmobile/tradingCentralEconomicCalendarRegionsCall")
		return action
	}

	override fun getModelType(): Class<*> =
		Array<CountryGroupResponse>::class.java

}
