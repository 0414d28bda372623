package com.jalvenex.mobilesdk.core.model

import com.google.gson.JsonObject

/**
 * Body of the 3-D Secure verification request, built from the init payment input.
 */
data class Verify3dInput(
    val clientRequestId: String?,
    val sessionToken: String?,
    val userTokenId: String?,
    val merchantId: String?,
    val merchantSiteId: String?,
    val amount: String?,
    val currency: String?,
    val paymentOption: JsonObject?,
)
