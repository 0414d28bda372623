package com.jalvenex.mobilesdk.core.model

/**
 * Result of a 3-D Secure authentication without payment.
 */
data class NVAuthenticate3dOutput(
    override val result: String,
    val userPaymentOptionId: String? = null,
    val cavv: String? = null,
    val eci: String? = null,
    val xid: String? = null,
    val dsTransID: String? = null,
    val ccCardNumber: String? = null,
    val bin: String? = null,
    val last4Digits: String? = null,
    val ccExpMonth: String? = null,
    val ccExpYear: String? = null,
    val ccTempToken: String? = null,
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
