/*
 * Adds an available-balance limit to the inherited amount check and picks the matching error text;
 * validateValue decides, and only a failure rewrites the message that getErrorString returns.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.validator

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator
import com.fenvetro.mobtr.api.LongDecimal

class ClientSideAmountValidator(
    errorProvider: FieldValidationErrorStringProvider?,
    private val account: AccountTO,
) : AmountValidator(errorProvider) {

    private var errorMsg: String = ""

    /**
     * Recomputed on every read as the absolute withdrawable balance, so a negative balance
     * compares as positive.
     */
    private val availableAmount: Double
        get() = LongDecimal.toDouble(LongDecimal.abs(account.availableForWithdrawal))

    private fun updateErrorMsg(value: String) {
        errorMsg =
            if (value.toDoubleOrNull()?.let { it <= availableAmount && availableAmount > 0.0 } != false)
                super.getErrorString()
            else
                provider.getWithdrawalAmountError()
    }

    override fun getErrorString(): String {
        return errorMsg;
    }

    override fun validateValue(value: String): Boolean {
        return (super.validateValue(value) && value.toDouble() <= availableAmount).also {
            if (!it)
                updateErrorMsg(value)
        }
    }
}
