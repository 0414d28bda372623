/*
 * Holds one onboarding regulation option: partner company, default and allowed currencies,
 * regulation and instrument types, all mapped from JSON by Gson through the serialized names.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from these constructor properties, so adding one changes
 * what is written and read.
 */
@Parcelize
data class OnboardingRegulations(
    @SerializedName("partnerCompanyId") val partnerCompanyId: String? = null,
    @SerializedName("partnerCompanyName") val partnerCompanyName: String? = null,
    @SerializedName("partnerCompanyNameKey") val partnerCompanyNameKey: String? = null,
    @SerializedName("defaultCurrency") val defaultCurrency: String,
    @SerializedName("currencies") val currencies: List<String>,
    @SerializedName("regulationType") val regulationType: String? = null,
    @SerializedName("instrumentType") val instrumentType: String
) : Parcelable
