/*
 * Rejects amounts below a fixed minimum and supplies the localized error text, mirroring the
 * ceiling check.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.others

import android.content.Context

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator
import com.ralmetro.android.R

class MinDoubleAmountValidator(
    private val context: Context,
    private val minWithdrawalAmount: Double,
) : FieldValueValidator {
    override fun validateValue(value: String): Boolean {
        // The bound is inclusive: with a minimum of 10.0, "10" passes and "9.99" fails.
        return value.toDouble() >= minWithdrawalAmount
    }

    override fun getErrorString(): String {
        // The application object must be a CosmosApplication, or this cast throws
        // ClassCastException.
        return (context
            .applicationContext as CosmosApplication)
            .localizationManager.getText(R.string.Qn0)
    }
}
