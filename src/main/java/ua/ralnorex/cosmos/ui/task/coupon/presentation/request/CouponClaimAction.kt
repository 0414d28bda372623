/*
 * Builds the request that activates one coupon by id. It posts a JSON body and decodes the reply
 * as a BaseResponse that wraps a CouponClaimBean.
 */
package ua.ralnorex.cosmos.ui.task.coupon.presentation.request

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.rest.BaseRestAction
import com.fenvetro.dxmobile.cosmos.rest.parsers.CustomJsonParser
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean

class CouponClaimAction(
    params: CouponClaimRequestParams,
    context: AtomicRequestContext, listener: LiveObjectListener
) : BaseRestAction<BaseResponse<CouponClaimBean>>(context, listener) {

    override fun prepareDefaultParser(): CustomJsonParser<BaseResponse<CouponClaimBean>> {
        return object : CustomJsonParser<BaseResponse<CouponClaimBean>>() {
            override fun parse(content: String): BaseResponse<CouponClaimBean>? {
                // The anonymous TypeToken keeps the generic argument at runtime. Passing
                // BaseResponse::class.java alone would lose the CouponClaimBean type of the
                // payload.
                return Gson().fromJson(content, object : TypeToken<BaseResponse<CouponClaimBean>>() {}.type)
            }
        }
    }


    init {
        addPath("/dxmobile/activeExperienceCouponCall")

        // The single couponId string is sent under the key couponIds, and errorMsgSupport is
        // always true.
        addBody(Gson().toJson(mapOf(
            "couponIds" to params.couponId,
            "errorMsgSupport" to true
        )))

        parser = prepareDefaultParser()
    }

    companion object
}
