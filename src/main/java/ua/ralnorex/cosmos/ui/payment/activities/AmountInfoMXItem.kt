/*
 * Carries an original amount with its source and target currencies, the exchange rate, display
 * strings and a validity flag.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class AmountInfoMXItem(
    val originAmount: BigDecimal = BigDecimal.ZERO,
    val currency: String = "",
    val targetCurrency: String = "",
    val exchangeRate: BigDecimal = BigDecimal.ZERO,
    val uiAmount: String = "",
    val targetAmount: String = "",
    val isValid : Boolean = false
) : Parcelable, Serializable
