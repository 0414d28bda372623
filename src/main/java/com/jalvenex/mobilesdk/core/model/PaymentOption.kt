package com.jalvenex.mobilesdk.core.model

import com.google.gson.JsonObject

/**
 * How a payment is paid. Empty for Google Pay, whose token the SDK adds itself; [card] holds card
 * details for card payments.
 */
data class PaymentOption(
    val card: JsonObject? = null,
)
