/*
 * Builds the coupon-detail request. The init block sets the "/dxmobile/fundDetailCall" path, a
 * JSON body holding the id from the params, and the parser from prepareDefaultParser, which reads
 * the reply into a CouponDetailResponse with Gson.
 */
package ua.ralnorex.cosmos.ui.task.coupon.details.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponDetailResponse

class CouponDetailAction(
    params: CouponDetailRequestParams,
    context: AtomicRequestContext,
    listener: LiveObjectListener
) : BaseRestAction<CouponDetailResponse>(context, listener) {
    init {
        addPath("/dxmobile/fundDetailCall")

        // The body is a one-key JSON object, so an id of "42" is sent as {"id":"42"}.
        val bodyMap = mapOf("id" to params.id)
        addBody(Gson().toJson(bodyMap))
        setParser(prepareDefaultParser())
    }

    override fun prepareDefaultParser(): CustomJsonParser<CouponDetailResponse> {
        return object : CustomJsonParser<CouponDetailResponse>() {
            override fun parse(content: String): CouponDetailResponse? {
                // Gson returns null for empty content, so the parser can yield no response object.
                return Gson().fromJson(content, CouponDetailResponse::class.java)
            }
        }
    }

    companion object
}
