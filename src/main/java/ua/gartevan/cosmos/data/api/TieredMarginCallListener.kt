/*
 * Parses the body of a free-form response as JSON into a TieredMarginResponse. It then resumes the
 * continuation with that body together with an ApiError built from the response's error fields.
 */
package ua.gartevan.cosmos.data.api

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse
import ua.gartevan.cosmos.data.dto.TieredMarginResponse

class TieredMarginCallListener(private val continuation: CancellableContinuation<FreeFormApiResponse<TieredMarginResponse>>): SimpleLiveObjectListener() {
    override fun dataChanged(liveObject: LiveObject) {
        val response = liveObject.current as FreeFormResponse
        val body = GsonUtils.fromJson(response.body, TieredMarginResponse::class.java)
        // An ApiError is always built, even when errorTO is null, in which case all its fields are
        // null. Callers must check those fields, not whether the error object exists.
        val error = ApiError(response.errorTO?.errorCode,
                response.errorTO?.errorCodeNum, response.errorTO?.message, response.errorTO)
        // The body and the error are passed back together, so both can be set at once.
        continuation.resume(FreeFormApiResponse(body, error))
    }
}
