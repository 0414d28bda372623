/*
 * Holds fixed composable lambdas, each stored once as a field so callers can reuse the same
 * instance instead of building a new lambda on every call. Apart from the first, the lambdas come
 * in pairs with identical bodies, and most of them feed a screen piece sample data or empty click
 * handlers. Any state they create lives in the composition through remember, so no two fields
 * share state.
 */
package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.uikit.card.CardItemState
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType

internal object `ComposableSingletons$PaymentMethodScreenKt` {

    /**
     * Size is applied before padding, so the 32 dp box keeps 32 - 2 × 4 = 24 dp for the glyph; the
     * tint comes from the current theme's onSurface color.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Cancel",
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        val amount = remember { mutableStateOf(AmountUiState("100.00", "EUR")) }
        PaymentAmount(amount)
    }

    val `lambda-3`: @Composable () -> Unit = {
        val amount = remember { mutableStateOf(AmountUiState("100.00", "EUR")) }
        PaymentAmount(amount)
    }

    val `lambda-4`: @Composable () -> Unit = {
        OrPayWithDivider()
    }

    val `lambda-5`: @Composable () -> Unit = {
        OrPayWithDivider()
    }

    /**
     * The empty lambda fills the click parameter, so a tap here does nothing.
     */
    val `lambda-6`: @Composable () -> Unit = {
        InstantBankTranferButton({})
    }

    val `lambda-7`: @Composable () -> Unit = {
        InstantBankTranferButton({})
    }

    val `lambda-8`: @Composable () -> Unit = {
        AddNewCardButton({})
    }

    val `lambda-9`: @Composable () -> Unit = {
        AddNewCardButton({})
    }

    val `lambda-10`: @Composable () -> Unit = {
        AddNewCard({})
    }

    val `lambda-11`: @Composable () -> Unit = {
        AddNewCard({})
    }

    val `lambda-12`: @Composable () -> Unit = {
        val cards = remember {
            mutableStateOf(
                listOf(
                    CardItemState("1", "Visa card", "Expires: 11/2023", PaymentIconType.VISA),
                    CardItemState("2", "Mastercard", "Expires: 05/2028", PaymentIconType.MASTERCARD),
                    CardItemState("3", "Amex", "Expires: 12/2026", PaymentIconType.AMEX)
                )
            )
        }
        AvailableCards(cards, {})
    }

    val `lambda-13`: @Composable () -> Unit = {
        val cards = remember {
            mutableStateOf(
                listOf(
                    CardItemState("1", "Visa card", "Expires: 11/2023", PaymentIconType.VISA),
                    CardItemState("2", "Mastercard", "Expires: 05/2028", PaymentIconType.MASTERCARD),
                    CardItemState("3", "Amex", "Expires: 12/2026", PaymentIconType.AMEX)
                )
            )
        }
        AvailableCards(cards, {})
    }
}
