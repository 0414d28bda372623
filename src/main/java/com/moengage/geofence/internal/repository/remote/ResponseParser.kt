/*
 * Turns raw geofence API responses into NetworkResult values. Both parse paths first require the
 * body's "result" field to equal "OK". The fetch path then decodes the "fencesInfo" array into
 * GeoCampaign items, dropping items that fail to decode and dwell fences without a loitering
 * delay. Exceptions are logged and returned as a ResultFailure with no message, including those
 * thrown by isSuccessResponse on malformed bodies.
 */
package com.moengage.geofence.internal.repository.remote

import com.google.android.gms.location.Geofence
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.utils.jsonUtils
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal class ResponseParser(private val sdkInstance: SdkInstance) {

    private val tag = "Geofence_5.1.0_ResponseParser"

    /**
     * A null or blank body counts as failure without throwing. A body that is not a JSON object,
     * lacks "result", or has a null or non-primitive "result" throws instead, and the callers'
     * catch blocks turn that into ResultFailure. The comparison is case-sensitive, so "ok" fails.
     */
    fun isSuccessResponse(response: String?): Boolean {
        response ?: return false
        if (response.isBlank())
            return false
        val json = Json.parseToJsonElement(response).jsonObject
        if (!json.containsKey("result")) {
            throw IllegalArgumentException("Key 'result' is missing in JsonObject.")
        }
        val result = json["result"]
        if (result == null || result is JsonNull) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        }
        val status = result.jsonPrimitive.content
        return "OK" == status
    }

    fun parseFetchResponse(response: NetworkResponse): NetworkResult<CampaignData> = try {
        when (response) {
            is ResponseSuccess -> {
                // A result other than "OK" gives a failure that carries a message, unlike the
                // message-less failures from network errors or exceptions.
                if (isSuccessResponse(response.data).not()) return ResultFailure("Invalid API response")

                val geofenceResponse =
                    jsonUtils.decodeFromString(JsonObject.serializer(), response.data)
                // a present value that is not an array fails the whole parse
                val geofencesInfo = geofenceResponse["fencesInfo"]?.jsonArray
                // Only a missing "fencesInfo" key reaches this branch, and it counts as success
                // with no fences rather than as an error.
                if (geofencesInfo == null) {
                    return ResultSuccess(CampaignData(listOf()))
                }
                val geoCampaignData = mutableListOf<GeoCampaign>()
                for (fenceInfo in geofencesInfo) {
                    // A non-object item aborts the whole fetch as ResultFailure. By contrast, an
                    // object that fails to decode only drops that one item.
                    if (fenceInfo !is JsonObject) {
                        throw IllegalArgumentException("Structural JSON error: fence item is not an object")
                    }
                    val geoCampaign: GeoCampaign? = try {
                        val fence =
                            Json.decodeFromJsonElement(GeoCampaign.serializer(), fenceInfo)
                        // A fence is dropped only when both conditions hold. For example, a DWELL
                        // fence with loiteringDelay -1 is skipped, while an ENTER fence with the
                        // same delay is kept.
                        if (fence.transitionType == Geofence.GEOFENCE_TRANSITION_DWELL && fence.loiteringDelay == -1) {
                            null
                        } else {
                            fence
                        }
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(
                            1,
                            t = t,
                            messageBuilder = { "$tag Failed to parse fence item" }
                        )
                        null
                    }
                    if (geoCampaign != null) {
                        geoCampaignData.add(geoCampaign)
                    }
                }

                return ResultSuccess(CampaignData(geofences = geoCampaignData))
            }

            is ResponseFailure -> {
                // A network-level failure is passed on without the response's code or body.
                return ResultFailure()
            }
        }

    } catch (throwable: Throwable) {
        sdkInstance.logger.log(
            1,
            t = throwable,
            messageBuilder = { "$tag parseFetchResponse() : " }
        )
        ResultFailure()
    }

    fun parseHitResponse(response: NetworkResponse): NetworkResult<Boolean> {
        return try {
            when (response) {
                is ResponseSuccess -> {
                    // Only an "OK" result counts as a delivered hit, and the true value carries no
                    // further detail.
                    return if (isSuccessResponse(response.data)) {
                        ResultSuccess(true)
                    } else {
                        ResultFailure("Invalid API response")
                    }
                }

                is ResponseFailure -> {
                    ResultFailure()
                }
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(
                1,
                t = throwable,
                messageBuilder = { "${tag} parseHitResponse() : " }
            )
            ResultFailure()
        }
    }
}
