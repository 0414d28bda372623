/*
 * Fetches one chunk of calendar events. The parser handed to the base REST action turns the
 * response body into a single EventsChunkResponse object with Gson.
 */
package ua.ralnorex.cosmos.api.http.freeform.calendar

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.DefaultRequestContext
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.api.http.freeform.calendar.dto.EventsChunkResponse

class GetEventsChunkAction(
	application: CosmosApplication,
	listener: LiveObjectListener
) : BaseRestAction<EventsChunkResponse>(DefaultRequestContext(application), listener) {

	override fun prepareDefaultParser(): CustomJsonParser<EventsChunkResponse> {
		return object : CustomJsonParser<EventsChunkResponse>() {
			override fun parse(content: String?): EventsChunkResponse {
				// The body must be a JSON object whose keys match the response type's serialized
				// fields, and a new Gson is created for each parse.
				return Gson().fromJson(content, EventsChunkResponse::class.java)
			}
		}
	}
}
