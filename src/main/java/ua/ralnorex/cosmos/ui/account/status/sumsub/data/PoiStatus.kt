/*
 * Maps each identity check outcome to the icon, texts, close icon and the two button actions that
 * the result screen shows for it. Each entry passes resources and NavAction instances straight to
 * the constructor, and no entry sets rejectReasonKey, so it stays null for all four. Every entry
 * shares the same close icon.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenPoiLoading
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter

/**
 * Outcome of the identity check as the result screens show it. A resource of 0 hides its view;
 * a null negativeHandler leaves the negative button without navigation.
 */
enum class PoiStatus(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val positiveRes: Int,
    @StringRes val negativeRes: Int,
    @DrawableRes val closeRes: Int,
    val positiveHandler: NavAction,
    val negativeHandler: NavAction?,
    val rejectReasonKey: String? = null
) {
    /**
     * Passed: the positive button leads to deposit, the negative one back to the account status.
     */
    VERIFIED(
        R.drawable.ic_verify_status_approved,
        R.string.poi_status_verified_title,
        R.string.poi_status_verified_message,
        R.string.poi_status_verified_positive,
        R.string.poi_status_verified_negative,
        R.drawable.ic_toolbar_close_verify,
        OpenDeposit(),
        OpenAccountStatus()
    ),
    /**
     * Failed: the positive button restarts verification in the verification centre for the "POI"
     * document, and the negative one opens live chat.
     */
    FAILED(
        R.drawable.ic_verify_status_needed,
        R.string.poi_status_failed_title,
        R.string.poi_status_failed_message,
        R.string.poi_status_failed_positive,
        R.string.poi_status_failed_negative,
        R.drawable.ic_toolbar_close_verify,
        OpenVerificationCenter("POI"),
        OpenLiveChat()
    ),
    /**
     * Rejected for good: its 0 negative text and null negative handler leave only the live chat
     * button.
     */
    REJECT_FOREVER(
        R.drawable.ic_verify_status_expired,
        R.string.poi_status_reject_forever_title,
        R.string.poi_status_reject_forever_message,
        R.string.poi_status_reject_forever_positive,
        0,
        R.drawable.ic_toolbar_close_verify,
        OpenLiveChat(),
        null
    ),
    /**
     * Under review: the positive button opens the loading screen of the check, the negative one
     * the account status.
     */
    IN_PROGRESS(
        R.drawable.ic_verify_status_in_review,
        R.string.poi_status_in_progress_title,
        R.string.poi_status_in_progress_message,
        R.string.poi_status_in_progress_positive,
        R.string.poi_status_in_progress_negative,
        R.drawable.ic_toolbar_close_verify,
        OpenPoiLoading(),
        OpenAccountStatus()
    )
}
