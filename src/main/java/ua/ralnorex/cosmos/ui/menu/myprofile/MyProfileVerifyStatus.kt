package ua.ralnorex.cosmos.ui.menu.myprofile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Verification state of a document as the profile and the verification screens show it: a label
 * and a status icon.
 */
enum class MyProfileVerifyStatus(@StringRes val text: Int, @DrawableRes val drawableRes: Int) {
    NONE(R.string.verify_status_none, R.drawable.ic_verify_status_none),
    NEEDED(R.string.verify_status_needed, R.drawable.ic_verify_status_needed),
    NOT_VERIFIED(R.string.verify_status_not_verified, R.drawable.ic_verify_status_not_verified),
    PENDING(R.string.verify_status_pending, R.drawable.ic_verify_status_pending),
    IN_REVIEW(R.string.verify_status_in_review, R.drawable.ic_verify_status_in_review),
    APPROVED(R.string.verify_status_approved, R.drawable.ic_verify_status_approved),
    REJECTED(R.string.verify_status_rejected, R.drawable.ic_verify_status_rejected),
    REJECTED_TEMP(R.string.verify_status_rejected_temp, R.drawable.ic_verify_status_rejected_temp),
    EXPIRED(R.string.verify_status_expired, R.drawable.ic_verify_status_expired),
    PENDING_EXPIRATION(R.string.verify_status_pending_expiration, R.drawable.ic_verify_status_pending_expiration);
}
