/*
 * Fetches the calendar's country groups. The REST action is built with a default request context
 * and the given listener. Its parser decodes the whole response body as a top-level JSON array
 * into an Array of CountryGroupResponse.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.CountryGroupResponse

class GetCountryListAction(
	application: CosmosApplication,
	listener: LiveObjectListener
) : BaseRestAction<Array<CountryGroupResponse>>(DefaultRequestContext(application), listener) {

	override fun prepareDefaultParser(): CustomJsonParser<Array<CountryGroupResponse>> {
		return object : CustomJsonParser<Array<CountryGroupResponse>>() {
			override fun parse(content: String?): Array<CountryGroupResponse> {
				// A new Gson instance is created on each parse, and the array class tells it to
				// expect a JSON array.
				return Gson().fromJson(content, Array<CountryGroupResponse>::class.java)
			}
		}
	}
}
