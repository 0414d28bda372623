/*
 * Sends universal link click data as a POST to the path v1/sdk/track/click. The request's query
 * parameters and headers go into one request builder, together with the interceptor map given to
 * the constructor. The payload is encoded to JSON through its kotlinx serializer, and the built
 * request is then handed to RestClient. Any failure along the way, including while building the
 * request, becomes a ResponseFailure with code -100 and an empty message instead of an exception.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.utils.c
import com.moengage.core.internal.utils.d
import com.moengage.core.internal.utils.e
import kotlinx.serialization.json.JsonObject

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, RequestInterceptor>
) {
    private val logTag = "CAMPAIGNS_CORE_1.3.0_ApiManager"

    fun syncUniversalLinkClicks(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        return try {
            sdkInstance.d.e { "$logTag syncUniversalLinkClicks(): " }
            val baseUrl = sdkInstance.e()
            // The fixed path is appended to whatever builder sdkInstance.e() returns.
            val requestTrackUrl = baseUrl.appendEncodedPath("v1/sdk/track/click")
            // The encoded payload is cast to JsonObject. A payload that did not encode to an
            // object throws here and ends in the catch below.
            val builder = c(
                requestTrackUrl.build(),
                RequestType.POST,
                sdkInstance,
                request.queryParams,
                interceptorRequestHandlers,
                false
            ).a(
                d().encodeToJsonElement(UniversalClickTrackPayload.serializer(), request.payload)
                        as JsonObject
            ).d(request.headers)
            RestClient(builder.g(), sdkInstance).d()
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag syncUniversalLinkClicks(): " }
            ResponseFailure(-100, "")
        }
    }

}
