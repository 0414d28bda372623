/*
 * Parcelable request parameters pairing a type string with an id, usable wherever RequestParams is
 * accepted.
 */
package ua.ralnorex.cosmos.ui.task.request.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.gartevan.cosmos.request.RequestParams

@Parcelize
data class ActivateParams(
    val type: String,
    val id: String,
) : RequestParams(""), Parcelable {

    /**
     * Type strings for activities, coupons and onboarding activities.
     */
    companion object {
        const val ACTIVITY = "activity"
        const val COUPON = "coupon"
        const val ONBOARDING = "onboardingActivity"
    }
}
