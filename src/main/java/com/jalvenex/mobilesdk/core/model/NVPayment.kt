package com.jalvenex.mobilesdk.core.model

import com.google.gson.JsonObject

/**
 * A payment opened by the merchant's server (its [sessionToken]) that the SDK completes. The
 * Google Pay fields configure the Google Pay sheet.
 */
data class NVPayment(
    val sessionToken: String,
    val merchantId: String,
    val merchantSiteId: String,
    val googlePayMerchantId: String? = null,
    val merchantName: String? = null,
    val googlePayGateway: String? = null,
    val googlePayGatewayMerchantId: String? = null,
    val currencyCode: String,
    val merchantTotalPrice: String,
    val paymentOption: PaymentOption? = null,
    val userTokenId: String? = null,
    val clientRequestId: String? = null,
    val cardData: JsonObject? = null,
)
