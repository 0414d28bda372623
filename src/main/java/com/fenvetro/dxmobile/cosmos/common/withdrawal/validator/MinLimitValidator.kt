/*
 * Rejects withdrawal amounts below a minimum set through setMinLimitAmount once the inherited
 * amount rules pass; a failed validateValue stores the message getErrorString returns.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.validator

import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator

class MinLimitValidator(
    private val errorProvider: FieldValidationErrorStringProvider,
) : AmountValidator(errorProvider) {

    /**
     * Stays 0 until setMinLimitAmount is called, so until then any non-negative amount passes this
     * limit.
     */
    private var minLimitAmount = 0
    private var errorMsg: String = ""

    private fun updateErrorMsg(value: String) {
        errorMsg =
            if (value.toDoubleOrNull()?.let { it >= minLimitAmount } != false) {
                super.getErrorString()
            } else {
                errorProvider.getWithdrawalAmountMinLimitError(minLimitAmount.toString())
            }
    }

    override fun getErrorString(): String {
        return errorMsg
    }

    fun setMinLimitAmount(newMinLimit: Int) {
        minLimitAmount = newMinLimit
    }

    override fun validateValue(value: String): Boolean {
        return (super.validateValue(value) && value.toDouble() >= minLimitAmount).also {
            if (!it)
                updateErrorMsg(value)
        }
    }
}
