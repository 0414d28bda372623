/*
 * Renders a card-payment form whose state lives in a view model's UI state flow. PayByCardScreen
 * collects that flow and sends the amount, currency and merchant id into the view model. It routes
 * every field edit, focus change, checkbox toggle and click back to view-model methods, so the
 * composables only read state and never change it themselves. PayByCardContent lays out the
 * toolbar, card fields, save-card checkbox, pay button and footer in one scrolling column. When
 * the state reports that payment is complete, the caller's callback runs.
 */
package co.evvalio.android_sdk.ui.pay_by_card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.ui.uikit.toolbar.EvvalioToolbar
import co.evvalio.android_sdk.utils.requireActivity
import co.evvalio.android_sdk.utils.rememberViewModelFactory

@Composable
internal fun PayByCardScreen(
    amount: String,
    currency: Currency,
    merchantId: String,
    onPaymentComplete: () -> Unit,
    viewmodel: PayByCardViewModel = viewModel(factory = rememberViewModelFactory()),
) {
    // The flow is collected only while the lifecycle is at least STARTED. It is kept as a State
    // rather than delegated so the same holder can be passed down to PayByCardContent.
    val uiState = viewmodel.uiStateFlow.collectAsStateWithLifecycle()
    // derivedStateOf lets these two booleans change only when their own value changes, so effects
    // keyed on them are not restarted by unrelated state emissions such as typing in a field.
    val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
    val isPaymentComplete by remember { derivedStateOf { uiState.value.isPaymentComplete } }
    val context = LocalContext.current

    // On first composition the effect runs once, setting the amount and currency before the
    // merchant id. It runs again only when one of the three keys changes.
    LaunchedEffect(amount, currency, merchantId) {
        viewmodel.onAmountChanged(amount, currency)
        viewmodel.onMerchantIdChanged(merchantId)
    }

    // The effect restarts when the flag changes and calls back only when it is true. A
    // recomposition with the flag still true does not call back again, but re-entering composition
    // with it true does.
    LaunchedEffect(isPaymentComplete) {
        if (isPaymentComplete) onPaymentComplete()
    }

    // The form is always passed as content, and LoadingBox receives only the loading flag to
    // decide how to present it.
    LoadingBox(isLoading = isLoading) {
        PayByCardContent(
            state = uiState,
            cardNumberInputListener = viewmodel::onCardNumberChanged,
            cardNumberFocusListener = viewmodel::onCardNumberFocusChanged,
            expiryDateInputListener = viewmodel::onExpireDateChanged,
            expiryDateFocusListener = viewmodel::onExpireDateFocusChanged,
            cvcInputListener = viewmodel::onCvcChanged,
            cvcFocusListener = viewmodel::onCvcFocusChanged,
            cardholderInputListener = viewmodel::onCardholderChanged,
            cardholderFocusListener = viewmodel::onCardholderFocusChanged,
            onPayButtonClickListener = { viewmodel.onPayButtonClick(requireActivity(context)) },
            onBackClickListener = viewmodel::onBackClick,
            onSaveCardCheckedChangeListener = viewmodel::onSaveCardClick
        )
    }
}


@Composable
private fun PayByCardContent(
    state: State<PayByCardUiState>,
    cardNumberInputListener: (String) -> Unit,
    cardNumberFocusListener: (Boolean) -> Unit,
    expiryDateInputListener: (String) -> Unit,
    expiryDateFocusListener: (Boolean) -> Unit,
    cvcInputListener: (String) -> Unit,
    cvcFocusListener: (Boolean) -> Unit,
    cardholderInputListener: (String) -> Unit,
    cardholderFocusListener: (Boolean) -> Unit,
    onPayButtonClickListener: () -> Unit,
    onBackClickListener: () -> Unit,
    onSaveCardCheckedChangeListener: (Boolean) -> Unit
) {
    // Modifier order matters here. Padding applied after verticalScroll sits inside the scrolled
    // content, and safeDrawingPadding keeps the form clear of system bars and cutouts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EvvalioToolbar(
            title = stringResource(R.string.pay_by_card_checkbox_toolbar_message),
            onBackClickListener = onBackClickListener,
            modifier = Modifier
        )
        // Reading state.value in this scope makes the whole column recompose on any state
        // emission, and each child receives only its own slice.
        CardNumberField(
            state = state.value.cardNumber,
            onValueChange = cardNumberInputListener,
            onFocusChanged = cardNumberFocusListener
        )

        Spacer(modifier = Modifier.height(8.dp))

        ExpiryDateAndCvcFields(
            expiryDateState = state.value.expiryDate,
            cvcState = state.value.cvc,
            expiryDateInputListener = expiryDateInputListener,
            expiryDateFocusListener = expiryDateFocusListener,
            cvcInputListener = cvcInputListener,
            cvcFocusListener = cvcFocusListener
        )

        Spacer(modifier = Modifier.height(8.dp))

        CardholderNameField(
            state = state.value.cardholderName,
            onValueChange = cardholderInputListener,
            onFocusChanged = cardholderFocusListener
        )

        Spacer(modifier = Modifier.height(20.dp))

        SaveCardCheckbox(
            modifier = Modifier.padding(horizontal = 4.dp),
            isChecked = state.value.isSaveCardChecked,
            onCheckedChangeListener = onSaveCardCheckedChangeListener
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The button's appearance and enabled state come entirely from the button part of the UI
        // state.
        PayButton(modifier = Modifier, state = state.value.button, onClickListener = onPayButtonClickListener)

        SecuredAndEncryptedFooter()

        Spacer(modifier = Modifier.height(16.dp))
    }
}
