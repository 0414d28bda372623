/*
 * Rewrites server order errors before they are shown. transformMarketError picks a rewrite by
 * error code: the minimum-order-value error gets a copy with its "^_^" separators turned into
 * spaces, and any other code comes back as the same object. The rewrite helpers never change the
 * input; each builds a new ErrorTO that copies type, message and code and replaces only the
 * parameter. The currency helper returns its input whenever the parameter, the account or the
 * format pattern is unsuitable.
 */
package com.fenvetro.dxmobile.cosmos.order.editor.serverbased

import android.text.TextUtils
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.util.ErrorProcessor
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal

/**
 * Performs ErrorTO modifications for server based order entry logic.
 */
class OrderErrorProcessor(
    private val app: CosmosApplication
) : ErrorProcessor {

    /**
     * Converts the first value of the error parameter into the account currency using [convertRate].
     */
    private fun transformMarketErrorParamsToAccountCurrency(
        errorTO: ErrorTO,
        convertRate: Long
    ): ErrorTO {

        // TextUtils.split treats the separator as a regex, so the carets are escaped; "10.5^_^USD"
        // splits into "10.5" and "USD".
        val tokens = TextUtils.split(errorTO.parameter, "\\^_\\^")

        // The parameter must hold exactly two tokens and the first must parse as a number;
        // otherwise the error comes back untouched.
        when {
            tokens.size != 2 -> return errorTO
            tokens[0].toDoubleOrNull() == null -> return errorTO
        }

        val value = tokens[0].toDouble()
        val appPlugin = app.account ?: return errorTO
        val pattern = appPlugin.currencyFormatPattern ?: return errorTO
        // convertRate is a LongDecimal-encoded long, so it is decoded first; a value of 100 and a
        // rate that decodes to 1.2 give 120.
        val convertedValue = value * LongDecimal.toDouble(convertRate)

        return ErrorTO().also {
            it.type = errorTO.type
            it.message = errorTO.message
            it.errorCode = errorTO.errorCode
            // Only the converted amount is kept and the second token is dropped; the result is
            // re-encoded as a LongDecimal and formatted with the account's currency pattern.
            it.parameter = ValueFormatUtils.formatCurrency(LongDecimal.compose(convertedValue), pattern, ',')
        }
    }

    /**
     * Replaces the "^_^" separators in the error parameter with spaces.
     */
    private fun transformMarketErrorParamsToLocalizationFormat(errorTO: ErrorTO): ErrorTO {
        // Plain string replace rather than a regex, so no escaping is needed; "50^_^USD" becomes
        // "50 USD".
        val errorParam = errorTO.parameter.replace("^_^", " ")
        return ErrorTO().also {
            it.type = errorTO.type
            it.message = errorTO.message
            it.errorCode = errorTO.errorCode
            it.parameter = errorParam
        }
    }

    /**
     * convertRate is not read on this path, because the only matched code uses the separator-only
     * rewrite.
     */
    override fun transformMarketError(errorTO: ErrorTO, convertRate: Long): ErrorTO =
        when (errorTO.errorCode) {
            "error_order_validation_min_order_value_not_correct" -> {
                transformMarketErrorParamsToLocalizationFormat(errorTO)
            }
            else -> {
                errorTO
            }
        }
}
