/*
 * Describes one entry of the approval_state list. Every field is nullable, so a key missing from
 * the JSON leaves that field null. The entry is Parcelable, so it can go into an Intent or Bundle.
 */
package ua.ralnorex.cosmos.api.http.rest.restrictions.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, not a data class, so equals and hashCode compare identity, not field
 * values.
 */
@Parcelize
class RestrictionDto(
    @SerializedName("apple_switch_time") val appleSwitchTime: Long?,
    @SerializedName("google_switch_time") val googleSwitchTime: Long?,
    @SerializedName("huawei_switch_time") val huaweiSwitchTime: Long?,
    @SerializedName("registration_time") val registrationTime: Long?,
    @SerializedName("block_id") val blockIds: String?,
    @SerializedName("white_id") val whiteIds: String?,
    @SerializedName("active_countries") val activeCountries: String?,
    @SerializedName("ip_limited") val limitedIps: String?
): Parcelable
