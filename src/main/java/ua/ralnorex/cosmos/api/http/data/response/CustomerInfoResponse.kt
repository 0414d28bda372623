/*
 * Gson-mapped customer profile with KYC status codes and flags. Its derived properties compare
 * poiStatus and porStatus against KycStatus codes, and regulationType against fixed names.
 */
package ua.ralnorex.cosmos.api.http.data.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * brand and company have no defaults, so Kotlin callers must pass them. ftdAfterKyc defaults to
 * true, unlike the other flags.
 */
data class CustomerInfoResponse(
    @SerializedName("poiStatus") val poiStatus: Int = 0,
    @SerializedName("porStatus") val porStatus: Int = 0,
    @SerializedName("scoreLevel") val scoreLevel: String? = "",
    @SerializedName("firstTraded") val firstTraded: Boolean = false,
    @SerializedName("firstDeposited") val firstDeposited: Boolean = false,
    @SerializedName("fullRegistration") val fullRegistration: Boolean = false,
    @SerializedName("ftdAfterKyc") val ftdAfterKyc: Boolean = true,
    @SerializedName("regulationType") val regulationType: String? = "",
    @SerializedName("brand") val brand: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("hasReferrerPermission") val hasReferrerPermission: Boolean = false
) : Serializable {

    /**
     * Each check is true only on an exact code match. An unknown code such as 7 makes every status
     * property false.
     */
    val isPORVerified get() = porStatus == KycStatus.PASSED.status
    val isPOIVerified get() = poiStatus == KycStatus.PASSED.status

    val isPOIReject get() = poiStatus == KycStatus.REJECT.status
    val isPORReject get() = porStatus == KycStatus.REJECT.status

    /**
     * INIT is code 0, which is also the default for both statuses.
     */
    val isNoPOI get() = poiStatus == KycStatus.INIT.status
    val isNoPOR get() = porStatus == KycStatus.INIT.status
    val isPOIPending get() = poiStatus == KycStatus.PENDING.status
    val isPORPending get() = porStatus == KycStatus.PENDING.status
    val isPOIExpire get() = poiStatus == KycStatus.EXPIRED.status
    val isPORExpire get() = porStatus == KycStatus.EXPIRED.status
    val isPOIRejectForever get() = poiStatus == KycStatus.REJECT_FOREVER.status
    val isPORRejectForever get() = porStatus == KycStatus.REJECT_FOREVER.status

    /**
     * Exact, case-sensitive match; a null or empty regulationType makes both false.
     */
    val isRegulationCySEC get() = regulationType == "CySEC"
    val isRegulationSVG get() = regulationType == "SVG"
}
