/*
 * Holds the version string of each component listed in build info. It is nested under version in
 * BuildInfoResponse and is Parcelable through @Parcelize.
 */
package ua.ralnorex.cosmos.request.buildinfo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson maps the hyphenated JSON keys, such as mobile-gateway, onto camelCase properties through
 * SerializedName. A property can be renamed freely, but the annotation text must match the server
 * key.
 */
@Parcelize
data class BuildInfoVersion(
        @SerializedName("mobile-gateway")
        val mobileGateway: String,
        @SerializedName("mobile-api")
        val mobileApi: String,
        @SerializedName("bonus-on-demand")
        val bonusOnDemand: String,
        @SerializedName("dxcore")
        val dxcore: String,
        @SerializedName("dxtrade")
        val dxtrade: String,
        @SerializedName("localization-rest")
        val localizationRest: String,
        @SerializedName("spring-crmbo")
        val springCrmbo: String,
        @SerializedName("tama")
        val tama: String,
        @SerializedName("registration")
        val registration: String,
        @SerializedName("customer-settings")
        val customerSettings: String
) : Parcelable
