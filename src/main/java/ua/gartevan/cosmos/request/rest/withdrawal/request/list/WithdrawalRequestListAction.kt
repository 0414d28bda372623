/*
 * Builds the REST call that fetches one page of withdrawal history. The init block turns the
 * request's statuses, paging window, refresh flag and date range into one parameter map. It then
 * sets the endpoint path and installs a Gson parser that produces a
 * WithdrawalRequestChunkResponse.
 */
package ua.gartevan.cosmos.request.rest.withdrawal.request.list

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests.domain.WithdrawalRequestChunkResponse
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO
import com.fenvetro.dxmobile.markets.api.wrap.IntTO
import com.fenvetro.dxmobile.markets.api.wrap.LongTO
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson

class WithdrawalRequestListAction(
        params: WithdrawalRequestListRequest,
        context: AtomicRequestContext,
        listener: LiveObjectListener
) : BaseRestAction<WithdrawalRequestChunkResponse>(context, listener) {

    override fun prepareDefaultParser(): CustomJsonParser<WithdrawalRequestChunkResponse> {
        return object : CustomJsonParser<WithdrawalRequestChunkResponse>() {
            override fun parse(content: String): WithdrawalRequestChunkResponse? {
                return Gson().fromJson(content, WithdrawalRequestChunkResponse::class.java)
            }
        }
    }

    init {
        addParams(
                MapTO().apply {
                    // Each status string is wrapped in a StringTO inside a ListTO; an empty
                    // statuses list is still sent, as an empty list.
                    put(
                            "statuses",
                            ListTO(
                                    params.statuses.map { StringTO.of(it) }
                            )
                    )
                    // offset and limit are passed through unchecked; for example, offset 20 with
                    // limit 10 asks for items 21 to 30.
                    put("offset", IntTO.of(params.offset))
                    put("limit", IntTO.of(params.limit))
                    put("refresh", BooleanTO.of(params.refresh))
                    // from_date is always sent, even when it is 0.
                    put("from_date", LongTO.of(params.fromDate))
                    // A toDate of 0 means no end date, and the to_date key is left out. For
                    // example, fromDate 1000 with toDate 0 sends only from_date, while toDate 5000
                    // sends both keys.
                    if (params.toDate != 0L) {
                        put("to_date", LongTO.of(params.toDate))
                    }
                }
        )

        addPath("/dxmobile/withdrawalHistoryCall")
        parser = prepareDefaultParser()
    }
}
