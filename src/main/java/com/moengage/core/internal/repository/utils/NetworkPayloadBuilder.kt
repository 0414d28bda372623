/*
 * Turns device info, remote logs and report batches into request payload objects for the network
 * layer. Each build method stands alone and the class holds no state. Two of the methods take a
 * JsonObjectBuilder and call build() on it, so whatever parameters the caller already added end up
 * in the payload.
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.model.data.DeviceInfo
import com.moengage.core.internal.model.data.ReportPayload
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.data.DeviceDataPayload
import com.moengage.core.internal.model.network.data.DeviceMeta
import com.moengage.core.internal.model.network.data.ReportAddPayload
import com.moengage.core.internal.model.network.logger.LogRequestField
import com.moengage.core.internal.model.network.logger.LogRequestLakeField
import com.moengage.core.internal.model.network.logger.LogRequestPayload
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.toJsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Utility class that builds network request payloads from domain models.
 *
 * This builder centralizes the mapping from repository-level models (e.g., DeviceInfo,
 * ReportPayload, RemoteLog) to their corresponding network request payloads used for API calls.
 */
internal class NetworkPayloadBuilder {

    /**
     * Every argument may be null, and a null deviceInfo leaves each device field null rather than
     * failing.
     */
    fun buildDeviceDataPayload(
        deviceInfo: DeviceInfo?,
        deviceMeta: DeviceMeta?,
        queryParams: JsonObject?
    ): DeviceDataPayload {
        // Some fields are renamed on the way: isLimitedAdTracking becomes isGaidOptedOut and
        // densityDpi becomes screenDensity.
        return DeviceDataPayload(
            osVersion = deviceInfo?.osVersion,
            osApiLevel = deviceInfo?.osApiLevel,
            deviceName = deviceInfo?.name,
            deviceModel = deviceInfo?.model,
            product = deviceInfo?.product,
            manufacturer = deviceInfo?.manufacturer,
            carrier = deviceInfo?.carrier,
            screenDensity = deviceInfo?.densityDpi,
            screenWidth = deviceInfo?.width,
            screenHeight = deviceInfo?.height,
            gaid = deviceInfo?.gaid,
            isGaidOptedOut = deviceInfo?.isLimitedAdTracking,
            androidId = deviceInfo?.androidId,
            deviceMeta = deviceMeta,
            queryParams = queryParams
        )
    }

    fun buildLogRequestPayload(
        logs: List<RemoteLog>,
        sessionId: String?,
        queryParams: JsonObjectBuilder
    ): LogRequestPayload {
        // Yields one LogRequestField per RemoteLog in the same order, so an empty logs list gives
        // an empty logRequest.
        val logRequest = logs.map { log ->
            val lakeField = log.lakeInfo
            LogRequestField(
                type = log.type,
                reqTime = log.time,
                logLakeField = LogRequestLakeField(
                    clientId = lakeField.appId,
                    attributes = lakeField.data.takeIf { it.isNotEmpty() }?.map {
                        // Each data entry becomes its own single-key map, so attributes is a list
                        // of one-entry maps. Empty data gives null attributes rather than an empty
                        // list, and a null or blank extra gives null.
                        mapOf(it.key to it.value.toJsonElement())
                    }?.toList(),
                    extra = lakeField.extra.takeIf { !it.isNullOrBlank() }
                )
            )
        }
        // When sessionId is non-null it is added as "session-id" before building. Otherwise the
        // builder is built with only what the caller put in.
        val queryParamsJson =
            sessionId?.let { queryParams.addString("session-id", it).build() } ?: queryParams.build()
        return LogRequestPayload(
            logRequest = logRequest,
            queryParams = queryParamsJson
        )
    }

    fun buildReportAddPayload(
        batchPayload: ReportPayload,
        queryParams: JsonObjectBuilder
    ): ReportAddPayload {
        // Throws IllegalStateException when batchPayload.meta is null. The other batch fields pass
        // through unchanged.
        return ReportAddPayload(
            viewsCount = batchPayload.viewsCount,
            viewActivities = batchPayload.viewsInfo,
            meta = batchPayload.meta ?: throw IllegalStateException("Batch meta data cannot be null"),
            identifiers = batchPayload.identifiers,
            queryParams = queryParams.build()
        )
    }
}
