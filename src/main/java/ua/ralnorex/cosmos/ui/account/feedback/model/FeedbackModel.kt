/*
 * A Serializable value holding currency, sign, amount and source strings, each defaulting to
 * empty.
 */
package ua.ralnorex.cosmos.ui.account.feedback.model

import java.io.Serializable

data class FeedbackModel(
    val currency: String? = "",
    val currencySign: String? = "",
    val amount: String? = "",
    val source: String? = ""

) : Serializable
