/*
 * Assembles the network request that reports one stored universal link click. It combines the base
 * request, the click, app metadata and user identifiers into headers and a payload made of
 * metadata, click data and optional debug data. The click's stored request id goes both into a
 * header and into the metadata, so the two always match for one request.
 */
package com.moengage.campaigns.core.internal.repository.util

import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.d
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

/**
 * Builder class responsible for creating payloads required for network call
 */
internal class NetworkPayloadBuilder(private val sdkInstance: SdkInstance) {

    /**
     * Constructs the [UniversalLinkClickTrackRequestData] required for tracking universal link click data
     *
     * @param baseRequest [BaseRequest]
     * @param clickMeta [UniversalLinkClickMeta]
     * @param appMeta [AppMeta]
     *
     * @return [UniversalLinkClickTrackRequestData]
     */
    fun buildTrackRequest(
        baseRequest: BaseRequest,
        clickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta,
        userId: String,
        deviceUniqueId: String
    ): UniversalLinkClickTrackRequestData {
        // The request id is the one saved with the click when it was stored, so resending the same
        // click after a failure reuses the same id.
        val headers = mapOf("MOE-REQUEST-ID" to clickMeta.metaData.requestId)
        val metaData = UniversalLinkClickTrackMetaData(
            appId = sdkInstance.a().b(),
            requestId = clickMeta.metaData.requestId,
            projectCode = sdkInstance.a().j().a().takeIf { it.isNotBlank() },
            sdkVersion = CoreUtils.J0().toString(),
            appVersion = appMeta.a().toString(),
            sdkType = "ANDROID",
            userId = userId,
            deviceUniqueId = deviceUniqueId
        )
        val clickTrackData = UniversalLinkClickTrackData(clickMeta.campaignInfo, clickMeta.clickTimestamp)
        val debugMeta = with(clickMeta) {
            if (debugMeta != null) {
                // The debug data is encoded to a JSON element and cast to JsonObject; a null
                // debugMeta leaves the payload's debug part null.
                d().encodeToJsonElement(UniversalLinkClickDebugMetaData.serializer().nullable, debugMeta) as JsonObject
            } else {
                null
            }
        }
        val payload = UniversalClickTrackPayload(metaData, clickTrackData, debugMeta)
        return UniversalLinkClickTrackRequestData(
            baseRequest = baseRequest,
            headers = headers,
            payload = payload
        )
    }
}
