/*
 * Links each payment icon kind to the drawable resource that PaymentIcon draws for it.
 */
package co.evvalio.android_sdk.ui.uikit.icon

import androidx.annotation.DrawableRes

import co.evvalio.android_sdk.R

enum class PaymentIconType(
    @param:DrawableRes val imageResId: Int
) {
    VISA(R.drawable.icon_visa),
    MASTERCARD(R.drawable.icon_mastercard),
    AMEX(R.drawable.icon_amex),
    CVC(R.drawable.image_cvc)
}
