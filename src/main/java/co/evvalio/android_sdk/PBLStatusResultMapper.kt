/*
 * Copies a domain payment status field by field into the public Status model without converting
 * any field; a null input gives null instead of a Status.
 */
package co.evvalio.android_sdk

import co.evvalio.android_sdk.domain.evvalio.model.PaymentStatusDo
import javax.inject.Inject

class PBLStatusResultMapper @Inject constructor() {

    fun map(result: PaymentStatusDo?): Status? {
        return result?.let {
            Status(
                status = it.status,
                orderId = it.orderId,
                amount = it.amount,
                currency = it.currency,
                creationTimestamp = it.creationTimestamp,
                paymentTimestamp = it.paymentTimestamp,
            )
        }
    }
}
