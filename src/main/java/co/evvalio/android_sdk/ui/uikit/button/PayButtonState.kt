/*
 * Holds the pay button's content as one of two immutable variants, free text or an amount, and
 * both expose isEnabled. The companion invoke lets callers write PayButtonState(amount, isEnable)
 * to get a WithAmount. WithText can only be built inside its module.
 */
package co.evvalio.android_sdk.ui.uikit.button

import androidx.compose.runtime.Immutable
import co.evvalio.android_sdk.ui.common.amount.AmountUiState

@Immutable
sealed class PayButtonState {

    abstract val isEnabled: Boolean

    @Immutable
    data class WithText internal constructor(
        val text: String,
        override val isEnabled: Boolean
    ) : PayButtonState()

    @Immutable
    data class WithAmount(
        val amount: AmountUiState,
        override val isEnabled: Boolean
    ) : PayButtonState()

    companion object {

        operator fun invoke(
            amount: AmountUiState,
            isEnable: Boolean
        ):PayButtonState {
            return WithAmount(
                amount = amount,
                isEnabled = isEnable
            )
        }
    }
}
