package com.jalvenex.mobilesdk.core.model

/**
 * Result of a payment made by the SDK (card or Google Pay).
 */
data class NVCreatePaymentOutput(
    override val result: String,
    val userPaymentOptionId: String? = null,
    val ccCardNumber: String? = null,
    val bin: String? = null,
    val last4Digits: String? = null,
    val ccExpMonth: String? = null,
    val ccExpYear: String? = null,
    override val transactionId: String? = null,
    val threeDReasonId: String? = null,
    val threeDReason: String? = null,
    val challengePreferenceReason: String? = null,
    val isLiabilityOnIssuer: Boolean? = null,
    override val cancelled: Boolean = false,
    val challengeCancelReasonId: String? = null,
    val challengeCancelReason: String? = null,
    override val errorCode: Int? = null,
    override val errorDescription: String? = null,
    override val response: Map<*, *>? = null,
) : NVOutput()
