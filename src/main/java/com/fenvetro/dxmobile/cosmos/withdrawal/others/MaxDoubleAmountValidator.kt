/*
 * Checks that an entered amount does not exceed a fixed ceiling, and supplies the localized
 * message to show when it does.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others

import android.content.Context

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.ralmetro.android.R

class MaxDoubleAmountValidator(
    private val context: Context,
    private val maxWithdrawalAmount: Double,
) : FieldValueValidator {

    override fun validateValue(value: String): Boolean {
        return value.toDouble() <= maxWithdrawalAmount
    }

    override fun getErrorString(): String {
        return (context
            .applicationContext as CosmosApplication)
            .localizationManager.getText(R.string.Yl0)
    }

}
