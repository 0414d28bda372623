/*
 * Copies each field of a status response DTO one to one into the domain PaymentStatusDo, with no
 * conversion or validation.
 */
package co.evvalio.android_sdk.data.evvalio.mapper

import co.evvalio.android_sdk.data.evvalio.model.StatusResponseDto
import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import javax.inject.Inject

internal class PaymentStatusMapper @Inject constructor() {
    /**
     * Values pass through unchanged, so their nullability and formats are exactly those of the
     * DTO.
     */
    fun map(statusResponse: StatusResponseDto) = PaymentStatusDo(
        status = statusResponse.status,
        orderId = statusResponse.orderId,
        amount = statusResponse.amount,
        currency = statusResponse.currency,
        creationTimestamp = statusResponse.creationTimestamp,
        paymentTimestamp = statusResponse.paymentTimestamp
    )
}
