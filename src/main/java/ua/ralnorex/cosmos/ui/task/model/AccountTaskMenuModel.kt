/*
 * Serializable model holding a currency sign and a maximum amount, turned into a localized
 * sentence with the amount colored, or into empty text when the amount is not positive.
 */
package ua.ralnorex.cosmos.ui.task.model

import androidx.core.content.ContextCompat
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.io.Serializable
import java.math.BigDecimal
import java.text.MessageFormat
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.ralnorex.cosmos.ui.utils.roundNumericString

data class AccountTaskMenuModel(
    val currency: String,
    val currencySign: String,
    val maximumAmount: String
) : Serializable {

    fun getText(app: CosmosApplication, localizationManager: LocalizationManager): CharSequence {
        // The amount is parsed through roundNumericString with a default of "0", and the text is shown only when it
        // is strictly above zero.
        return if (BigDecimal(maximumAmount.roundNumericString(defaultValue = "0")).compareTo(BigDecimal.ZERO) > 0) {
            // Uses the unrounded string, so sign "$" and amount "150.5" give "$150.5".
            val amount = "${currencySign}$maximumAmount"
            // The same amount string is placed into the template and then colored wherever it
            // appears.
            highlightItems(
                MessageFormat.format(
                    "${localizationManager.getText(R.string.QI)} ",
                    amount
                ),
                listOf(amount),
                ContextCompat.getColor(app, R.color.o)
            )
        } else {
            ""
        }
    }
}
