/*
 * Serializable device snapshot for the device-add request body, pairing hardware, OS,
 * advertising-id and screen details with nested metadata and free-form query parameters. Each
 * property is written under the key given in its SerialName.
 */
package com.moengage.core.internal.model.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Callers must pass the first six fields, though null is allowed, along with meta and queryParams;
 * the remaining fields default to null. DeviceMeta must itself be serializable, and queryParams
 * goes into the body as an arbitrary JSON object.
 */
@Serializable
internal data class DeviceDataPayload(
    @SerialName("OS_VERSION")
    val osVersion: String?,
    @SerialName("OS_API_LEVEL")
    val osApiLevel: Int?,
    @SerialName("DEVICE")
    val deviceName: String?,
    @SerialName("MODEL")
    val modelName: String?,
    @SerialName("PRODUCT")
    val productName: String?,
    @SerialName("MANUFACTURER")
    val manufacturerName: String?,
    @SerialName("CARRIER")
    val carrierName: String? = null,
    @SerialName("DENSITYDPI")
    val deviceDensityDpi: Int? = null,
    @SerialName("WIDTH")
    val deviceWidth: Int? = null,
    @SerialName("HEIGHT")
    val deviceHeight: Int? = null,
    @SerialName("MOE_GAID")
    val gaid: String? = null,
    @SerialName("MOE_ISLAT")
    val isLimitedAdTracking: Int? = null,
    @SerialName("DEVICE_ID")
    val androidId: String? = null,
    @SerialName("meta")
    val meta: DeviceMeta,
    @SerialName("query_params")
    val queryParams: JsonObject
)
