/*
 * Holds a deposit amount and its bonus as strings, with currency and sign.
 */
package ua.ralnorex.cosmos.ui.task.model

import java.io.Serializable

data class DepositBonusModel(
    val currency: String,
    val currencySign: String,
    val depositAmount: String,
    val bonusAmount: String
) : Serializable
