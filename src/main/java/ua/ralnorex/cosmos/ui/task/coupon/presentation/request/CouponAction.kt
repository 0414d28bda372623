/*
 * Builds the request that fetches a page of customer coupons. The constructor sets the path,
 * serializes the params into a JSON body and installs a Gson parser for the reply.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponResponse

class CouponAction(
    params: CouponRequestParams,
    context: AtomicRequestContext, listener: LiveObjectListener
) : BaseRestAction<CouponResponse>(context, listener) {

    /**
     * Returns a parser that maps the reply text straight onto CouponResponse with a new Gson
     * instance, without checking the status or any fields.
     */
    override fun prepareDefaultParser(): CustomJsonParser<CouponResponse> {
        return object : CustomJsonParser<CouponResponse>() {
            override fun parse(content: String): CouponResponse? {
                return Gson().fromJson(content, CouponResponse::class.java)
            }
        }
    }


    init {
        addPath("/dxmobile/customerCouponsCall")

        // manualActivationSupport is sent as true on every call, while valid, pageNo and pageSize
        // are copied from the params unchanged.
        addBody(Gson().toJson(mapOf(
            "valid" to params.valid,
            "pageNo" to params.pageNo,
            "pageSize" to params.pageSize,
            "manualActivationSupport" to true)))

        parser = prepareDefaultParser()
    }

    companion object
}
