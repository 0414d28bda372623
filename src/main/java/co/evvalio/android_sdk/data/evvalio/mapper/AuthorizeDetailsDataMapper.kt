/*
 * Turns an authorization result DTO into the domain result. A 3-D Secure requirement becomes a URL
 * plus a transaction id, and a success is handed to AuthorizePaymentDetailsDataMapper.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentRequire3dsDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentResultDto
import co.evvalio.android_sdk.data.evvalio.model.AuthorizePaymentSuccessDto
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeDetailsDO
import co.evvalio.android_sdk.domain.evvalio.model.AuthorizeThreeDSDetailsDO
import javax.inject.Inject

internal class AuthorizeDetailsDataMapper @Inject constructor(
    private val authorizePaymentCompletedDataMapper: AuthorizePaymentDetailsDataMapper,
) {
    /**
     * This when has no else branch, so it must cover every subtype; adding a new result subtype
     * requires a branch here before this compiles.
     */
    fun map(authorizePaymentResultDto: AuthorizePaymentResultDto): AuthorizeDetailsDO = when (authorizePaymentResultDto) {
        is AuthorizePaymentRequire3dsDto -> map3ds(authorizePaymentResultDto)
        is AuthorizePaymentSuccessDto -> authorizePaymentCompletedDataMapper.map(authorizePaymentResultDto)
    }

    private fun map3ds(payment3ds: AuthorizePaymentRequire3dsDto): AuthorizeThreeDSDetailsDO {
        return AuthorizeThreeDSDetailsDO(
            url = payment3ds.url,
            transactionId = payment3ds.transactionId.toString()
        )
    }
}
