package com.jalvenex.mobilesdk.core.model

/**
 * Result of a payment operation. [result] is the gateway's result ("APPROVED", "PENDING",
 * "DECLINED", "ERROR"); [response] is the raw gateway response when there was one.
 */
abstract class NVOutput {
    abstract val result: String
    abstract val transactionId: String?
    abstract val cancelled: Boolean
    abstract val errorCode: Int?
    abstract val errorDescription: String?
    abstract val response: Map<*, *>?

    companion object {
        /**
         * An output that carries only a status and an error, of the kind the operation returns.
         */
        fun create(
            isCreatePayment: Boolean,
            status: String,
            errorCode: Int?,
            errorDescription: String?,
        ): NVOutput = if (isCreatePayment) {
            NVCreatePaymentOutput(result = status, errorCode = errorCode, errorDescription = errorDescription)
        } else {
            NVAuthenticate3dOutput(result = status, errorCode = errorCode, errorDescription = errorDescription)
        }
    }
}
