/*
 * Converts a successful authorization DTO into domain details and keeps the related token id only
 * when it is usable.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import android.text.TextUtils
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizePaymentDetailsDO
import javax.inject.Inject

internal class AuthorizePaymentDetailsDataMapper @Inject constructor() {
    fun map(paymentSuccess: AuthorizePaymentSuccessDto): AuthorizePaymentDetailsDO {
        return AuthorizePaymentDetailsDO(
            transactionId = paymentSuccess.transactionId.toString(),
            relatedTokenId = paymentSuccess.relatedTokenId.takeUnless { it.isNullOrEmpty() }
                ?.takeIf { TextUtils.isDigitsOnly(it) }
        )
    }
}
