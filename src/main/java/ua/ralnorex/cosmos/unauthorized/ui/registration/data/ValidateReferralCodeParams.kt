/*
 * Carries one referral code. The SerializedName annotation names its key "code" for Gson even
 * though the field is private.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.google.gson.annotations.SerializedName
import ua.gartevan.cosmos.request.RequestParams

class ValidateReferralCodeParams(
    @SerializedName(value = "code")
    private val code: String,
    source: Any,
) : RequestParams(source)
