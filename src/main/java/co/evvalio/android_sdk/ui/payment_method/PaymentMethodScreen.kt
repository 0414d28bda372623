/*
 * Builds the payment method screen in Jetpack Compose. PaymentMethodScreen collects state from a
 * PaymentMethodViewModel and a PayByCardViewModel and merges their loading and completion flags.
 * It copies amount, currency and merchant ID from the first view model into the second, and
 * registers a LifecycleEffect for ON_START that hands the first an activity before calling its
 * init. It bundles view-model calls into callback holders and passes them, with State objects
 * rather than plain values, to PaymentMethodContent. That function lays out the amount, optional
 * Google Pay and instant transfer buttons, then either saved cards with an add entry or an inline
 * card form; previews use no-op mock data.
 */
package co.evvalio.android_sdk.ui.payment_method

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.pay_by_card.PayByCardViewModel
import co.evvalio.android_sdk.presentation.payment_method.PaymentMethodViewModel
import co.evvalio.android_sdk.ui.common.amount.AmountUiState
import co.evvalio.android_sdk.ui.pay_by_card.CardNumberField
import co.evvalio.android_sdk.ui.pay_by_card.CardholderNameField
import co.evvalio.android_sdk.ui.pay_by_card.ExpiryDateAndCvcFields
import co.evvalio.android_sdk.ui.pay_by_card.SaveCardCheckbox
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState
import co.evvalio.android_sdk.ui.theme.IOSHeadingL
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.ui.theme.TitleTextStyle
import co.evvalio.android_sdk.ui.theme.DarkTextColor
import co.evvalio.android_sdk.ui.theme.InterTextStyle
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.button.PayButtonState
import co.evvalio.android_sdk.ui.uikit.card.CardItem
import co.evvalio.android_sdk.ui.uikit.card.CardItemState
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIconType
import co.evvalio.android_sdk.ui.uikit.input.InputTextFieldState
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.utils.LifecycleEffect
import co.evvalio.android_sdk.utils.rememberResultCallback
import co.evvalio.android_sdk.utils.rememberViewModelFactory
import co.evvalio.android_sdk.utils.requireActivity
import com.google.pay.button.ButtonTheme
import com.google.pay.button.ButtonType
import com.google.pay.button.PayButton as GPayButton

/**
 * Main composable screen for the payment method selection flow.
 *
 * This is a **stateful** composable that acts as the entry point for the payment UI.
 * It retrieves the [PaymentMethodViewModel] and [PayByCardViewModel] from the current
 * UI composition context, observes their state flows over the Compose lifecycle,
 * and delegates rendering to [PaymentMethodContent].
 *
 * It wires together:
 *  - Saved cards management
 *  - Google Pay button
 *  - Instant bank transfer button
 *  - Inline card form (when no saved cards exist)
 *
 * @param onClose Called when the user dismisses the payment method screen.
 * @param onPaymentComplete Called when the payment flow completes successfully.
 * @param viewModel Optional override for [PaymentMethodViewModel].
 */
@Composable
internal fun PaymentMethodScreen(
    onClose: (() -> Unit),
    onPaymentComplete: () -> Unit,
    viewModel: PaymentMethodViewModel = viewModel(
        factory = rememberViewModelFactory()
    )
) {
    // Collect UI state flows as Compose state, lifecycle-aware
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Remembered here and applied only to PaymentMethodContent, so the close button above it stays
    // outside the scrolled area.
    val scrollState = rememberScrollState()
    // rememberUpdatedState makes the delegate yield the owner from the latest composition, and
    // LifecycleEffect below is given that current owner.
    val currentLifecycleOwner: LifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Remembered once so the same host survives recomposition; it is handed to
    // PaymentMethodContent, which places the SnackbarHost at the bottom of its column.
    val snackBarHost = remember { SnackbarHostState() }
    // Used here only to build the close button's click handler.
    val resultCallback = rememberResultCallback()
    // Read in composition and captured by the start effect and the pay-button lambda, both of
    // which resolve the activity through requireActivity.
    val context = LocalContext.current

    // Resolve dependent view models
    val payByCardViewModel: PayByCardViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = rememberViewModelFactory()
    )

    // Kept as a State object rather than a value, so the derived flags and the inline form read it
    // lazily and see each new emission.
    val payByCardState = payByCardViewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Captured by the cardholder field's IME action, the last step of the focus chain, which
    // clears focus.
    val focusManager = LocalFocusManager.current

    // Focus requesters for the card form fields
    val expiryDateFocusRequester = remember { FocusRequester() }
    // Each requester is remembered so the same instance is attached to its field and targeted by
    // the previous field's IME action; the card number field has none because nothing here moves
    // focus into it.
    val cvcFocusRequester = remember { FocusRequester() }
    val cardholderNameFocusRequester = remember { FocusRequester() }

    // Derived loading state from either the method or card flow
    val isLoading: State<Boolean> = remember {
        // derivedStateOf reads both State objects, so it updates when either flow emits but
        // notifies readers only when the combined boolean flips; method false and card true gives
        // true, and the flag stays true until both are false.
        derivedStateOf {
            uiState.value.isLoading || payByCardState.value.isLoading
        }
    }

    // Observe payment completion from either view model
    val isPaymentComplete: State<Boolean> = remember {
        // Either view model finishing is enough: completion reported by the card form or by the
        // method flow turns this true.
        derivedStateOf {
            uiState.value.isPaymentComplete || payByCardState.value.isPaymentComplete
        }
    }

    // Synchronize amount and currency into the card form on change
    val amountStr = uiState.value.amount.value
    val currency = uiState.value.currency
    val merchantId = uiState.value.merchantId
    // Keyed on all three values, the effect re-runs whenever any of them changes; with amount
    // "100.00" and merchant ID "" it forwards only amount and currency, and a later non-empty
    // merchant ID re-runs it and forwards both.
    LaunchedEffect(amountStr, currency, merchantId) {
        if (amountStr.isNotEmpty()) {
            // Currency travels with the amount, so a currency change alone, with a non-empty
            // amount, still calls onAmountChanged.
            payByCardViewModel.onAmountChanged(amountStr, currency)
        }
        if (merchantId.isNotEmpty()) {
            payByCardViewModel.onMerchantIdChanged(merchantId)
        }
    }

    // Hand the activity to the view model and initialise it on start
    LifecycleEffect(currentLifecycleOwner, Lifecycle.Event.ON_START) {
        // The activity is resolved from the current context on each start and set before init, so
        // within this block init always follows the handover.
        viewModel.setActivityReference(requireActivity(context = context))
        viewModel.init()
    }

    // Fire completion callback when payment finishes
    LaunchedEffect(isPaymentComplete.value) {
        if (isPaymentComplete.value) {
            onPaymentComplete()
        }
    }

    /**
     * Callback delegates to Google Pay and instant bank transfer flows.
     */
    val alternativePaymentCallbacks = remember(viewModel) {
        // Keyed on viewModel, so the same holder is kept across recompositions and rebuilt only
        // for a different view model; the lambdas call the captured instance at click time.
        AlternativePaymentCallbacks(
            onGooglePayClick = { viewModel.onGooglePlayButtonClick() },
            onInstantBankTransferClick = { viewModel.onInstantBankTranferClick() }
        )
    }

    /**
     * Callbacks for interacting with saved cards.
     */
    val savedCardCallbacks = remember(viewModel) {
        // The add-card entry is routed to onPayByCardButtonClick, while card taps pass the card's
        // ID straight to onCardItemClick through a bound reference.
        SavedCardManagementCallbacks(
            onAddCardClick = { viewModel.onPayByCardButtonClick() },
            onCardItemClick = viewModel::onCardItemClick
        )
    }

    // Build the inline card form state
    val inlineCardForm = remember(
        payByCardViewModel, payByCardState,
        focusManager, context
    ) {
        // Built from the stable State object, not its value, so this holder is not rebuilt on each
        // emission; InlineCardForm reads uiState.value when drawing and sees the latest fields.
        // The IME actions form a chain: card number to expiry, expiry to CVC, CVC to cardholder
        // name, and cardholder clears focus. The pay lambda resolves the activity only when
        // clicked.
        InlineCardFormState(
            uiState = payByCardState,
            focusRequesters = FormFieldFocusRequesters(
                expiryDate = expiryDateFocusRequester,
                cvc = cvcFocusRequester,
                cardholderName = cardholderNameFocusRequester,
            ),
            cardNumberCallbacks = FormFieldCallbacks(
                onValueChange = payByCardViewModel::onCardNumberChanged,
                onFocusChanged = payByCardViewModel::onCardNumberFocusChanged,
                onImeAction = { expiryDateFocusRequester.requestFocus() }
            ),
            expiryDateCallbacks = FormFieldCallbacks(
                onValueChange = payByCardViewModel::onExpireDateChanged,
                onFocusChanged = payByCardViewModel::onExpireDateFocusChanged,
                onImeAction = { cvcFocusRequester.requestFocus() }
            ),
            cvcCallbacks = FormFieldCallbacks(
                onValueChange = payByCardViewModel::onCvcChanged,
                onFocusChanged = payByCardViewModel::onCvcFocusChanged,
                onImeAction = { cardholderNameFocusRequester.requestFocus() }
            ),
            cardholderCallbacks = FormFieldCallbacks(
                onValueChange = payByCardViewModel::onCardholderChanged,
                onFocusChanged = payByCardViewModel::onCardholderFocusChanged,
                onImeAction = { focusManager.clearFocus() }
            ),
            onSaveCardCheckedChange = payByCardViewModel::onSaveCardClick,
            onPayButtonClick = {
                payByCardViewModel.onPayButtonClick(requireActivity(context = context))
            }
        )
    }

    // LoadingBox receives the merged flag from both view models, and the whole column, close
    // button included, is its content.
    LoadingBox(
        isLoading = isLoading.value
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The close handler is built from the result callback together with onClose rather
            // than calling onClose directly.
            IconButton(
                onClick = PaymentMethodScreenCancelAction(resultCallback, onClose),
            ) {
                // A 32dp size with 4dp padding on every side leaves 24dp for the glyph.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Cancel",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            // Passes the uiState State object itself so PaymentMethodContent can derive per-field
            // states; the scroll modifier given here becomes the first link of the content's own
            // modifier chain.
            PaymentMethodContent(
                modifier = Modifier.verticalScroll(scrollState),
                state = uiState,
                snackbarHostState = snackBarHost,
                alternativePaymentCallbacks = alternativePaymentCallbacks,
                savedCardCallbacks = savedCardCallbacks,
                inlineCardForm = inlineCardForm
            )
        }
    }
}

/**
 * Main content slot for the payment method screen.
 * Renders the amount, alternative payment buttons, saved cards or inline card form,
 * and the snackbar host.
 */
@Composable
private fun PaymentMethodContent(
    modifier: Modifier = Modifier,
    state: State<PaymentMethodUiState>,
    snackbarHostState: SnackbarHostState,
    alternativePaymentCallbacks: AlternativePaymentCallbacks,
    savedCardCallbacks: SavedCardManagementCallbacks,
    inlineCardForm: InlineCardFormState,
) {
    // Remember derived state values to avoid unnecessary recompositions
    val amount = remember { derivedStateOf { state.value.amount } }
    // Each field gets its own derivedStateOf over the same State, so a reader such as
    // PaymentAmount is invalidated only when its field changes. These remember calls have no keys
    // and rely on the caller passing the same State instance each time.
    val cards = remember { derivedStateOf { state.value.cards } }
    val showGooglePay = remember { derivedStateOf { state.value.showGooglePay } }
    // The Google Pay methods string stays wrapped in State and is read only inside
    // GooglePayButton.
    val allowedPaymentMethods = remember { derivedStateOf { state.value.googlePlayAllowedMethods } }
    val showInstantBankTransfer = remember { derivedStateOf { state.value.showInstantBankTransfer } }

    // The caller's modifier comes first in the chain, so the scroll wraps the fill, the 16dp side
    // padding and the safe-drawing insets.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .safeDrawingPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header amount + currency
        PaymentAmount(amount)
        // Google Pay is drawn directly under the amount with no divider after it; the "or pay
        // with" divider belongs only to the instant transfer branch.
        if (showGooglePay.value) {
            GooglePayButton(alternativePaymentCallbacks.onGooglePayClick, allowedPaymentMethods)
        }
        // The divider sits between two 23dp spacers; with both alternatives on, the order is
        // Google Pay, instant transfer, divider, then cards or the form.
        if (showInstantBankTransfer.value) {
            InstantBankTranferButton(alternativePaymentCallbacks.onInstantBankTransferClick)
            Spacer(Modifier.height(23.dp))
            OrPayWithDivider()
            Spacer(Modifier.height(23.dp))
        }
        // Saved cards take precedence: any non-empty list shows the cards plus the add-card entry,
        // and the inline form appears only for an empty list.
        if (cards.value.isNotEmpty()) {
            // "Pay with" label above saved cards only when no alternative payment is shown
            if (!showGooglePay.value && !showInstantBankTransfer.value) {
                // Uses R.string.pay_with above saved cards; InlineCardForm applies the same
                // condition to its own card title.
                Text(
                    text = stringResource(id = R.string.pay_with),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TitleTextStyle()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // AvailableCards reads the cards State itself and repeats the empty check, which this
            // branch has already passed.
            AvailableCards(cards, savedCardCallbacks.onCardItemClick)

            // The add-card entry always follows the saved list and calls onAddCardClick.
            AddNewCard(savedCardCallbacks.onAddCardClick)
        } else {

            // Plain booleans are enough here because InlineCardForm uses them only for its title
            // condition.
            InlineCardForm(
                inlineCardForm = inlineCardForm,
                showGooglePay = showGooglePay.value,
                showInstantBankTransfer = showInstantBankTransfer.value
            )
        }

        // Snackbar host
        SnackbarHost(hostState = snackbarHostState)
    }
}

/**
 * Displays the payment amount header (label + formatted amount).
 *
 * @param amountState The reactive state containing the raw value and currency.
 */
@Composable
internal fun PaymentAmount(amountState: State<AmountUiState>) {
    // Label and amount are separate Text calls emitted into the caller's column; this function has
    // no container of its own.
    Text(
        text = stringResource(id = R.string.payment_method_amount_title),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 12.sp,
        style = InterTextStyle
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Currency comes first with one space, so currency EUR and value 100.00 render as "EUR
    // 100.00"; the value string is shown as given, without formatting.
    Text(
        text = "${amountState.value.currency} ${amountState.value.value}",
        color = MaterialTheme.colorScheme.onSurface,
        style = IOSHeadingL
    )
    // Leaves a 20dp gap under the amount before whatever the content places next.
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * Preview-only holder whose two callbacks do nothing when tapped.
 */
private fun mockAlternativePaymentCallbacks(): AlternativePaymentCallbacks {
    return AlternativePaymentCallbacks(
        onGooglePayClick = {},
        onInstantBankTransferClick = {}
    )
}

/**
 * Preview-only holder; the card tap ignores the ID it receives.
 */
private fun mockSavedCardCallbacks(): SavedCardManagementCallbacks {
    return SavedCardManagementCallbacks(
        onAddCardClick = {},
        onCardItemClick = {}
    )
}

/**
 * Composable only because it remembers the mock PayByCardUiState; the focus requesters are created
 * fresh on each call and never asked for focus, since every IME callback is a no-op.
 */
@Composable
private fun mockInlineCardFormState(): InlineCardFormState {
    return InlineCardFormState(
        uiState = remember { mutableStateOf(mockPayByCardUiState()) },
        focusRequesters = FormFieldFocusRequesters(
            expiryDate = FocusRequester(),
            cvc = FocusRequester(),
            cardholderName = FocusRequester()
        ),
        cardNumberCallbacks = FormFieldCallbacks(
            onValueChange = {},
            onFocusChanged = {},
            onImeAction = {}
        ),
        expiryDateCallbacks = FormFieldCallbacks(
            onValueChange = {},
            onFocusChanged = {},
            onImeAction = {}
        ),
        cvcCallbacks = FormFieldCallbacks(
            onValueChange = {},
            onFocusChanged = {},
            onImeAction = {}
        ),
        cardholderCallbacks = FormFieldCallbacks(
            onValueChange = {},
            onFocusChanged = {},
            onImeAction = {}
        ),
        onSaveCardCheckedChange = {},
        onPayButtonClick = {}
    )
}

/**
 * Empty field states, an unchecked save box and an enabled pay button carrying
 * AmountUiState("10.0", "EUR"), so the inline form renders in its idle state.
 */
private fun mockPayByCardUiState(): PayByCardUiState {
    return PayByCardUiState(
        cardNumber = InputTextFieldState(),
        expiryDate = InputTextFieldState(),
        cvc = InputTextFieldState(),
        cardholderName = InputTextFieldState(),
        isSaveCardChecked = false,
        button = PayButtonState.WithAmount(amount = AmountUiState("10.0", "EUR"), isEnabled = true),
        isLoading = false,
        isPaymentComplete = false
    )
}

/**
 * Light and dark previews of the outlined row, themed through EvvalioSdkTheme's darkTheme flag.
 */
@Preview(name = "AddNewCardButton Light", showBackground = true)
@Composable
private fun AddNewCardButtonPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        AddNewCardButton(onClickListener = {})
    }
}

@Preview(name = "AddNewCardButton Dark", showBackground = true)
@Composable
private fun AddNewCardButtonPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        AddNewCardButton(onClickListener = {})
    }
}

/**
 * Shows the title, the row and their spacers together, as AddNewCard places them.
 */
@Preview(name = "AddNewCard Light", showBackground = true)
@Composable
private fun AddNewCardPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        AddNewCard(onClickListener = {})
    }
}

@Preview(name = "AddNewCard Dark", showBackground = true)
@Composable
private fun AddNewCardPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        AddNewCard(onClickListener = {})
    }
}

/**
 * With an empty list AvailableCards emits nothing, so these previews show only the background.
 */
@Preview(name = "AvailableCards Light", showBackground = true)
@Composable
private fun AvailableCardsPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        AvailableCards(
            cards = remember { mutableStateOf(emptyList()) },
            onCardItemClickListener = {},
        )
    }
}

@Preview(name = "AvailableCards Dark", showBackground = true)
@Composable
private fun AvailableCardsPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        AvailableCards(
            cards = remember { mutableStateOf(emptyList()) },
            onCardItemClickListener = {},
        )
    }
}

/**
 * The state is built inside remember so the preview keeps one instance across recompositions.
 */
@Preview(name = "PaymentAmount Light", showBackground = true)
@Composable
private fun PaymentAmountPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        PaymentAmount(amountState = remember { mutableStateOf(AmountUiState("100.00", "EUR")) })
    }
}

@Preview(name = "PaymentAmount Dark", showBackground = true)
@Composable
private fun PaymentAmountPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        PaymentAmount(amountState = remember { mutableStateOf(AmountUiState("100.00", "EUR")) })
    }
}

/**
 * Light and dark previews of the divider; its lines use the theme's outline colour.
 */
@Preview(name = "OrPayWithDivider Light", showBackground = true)
@Composable
private fun OrPayWithDividerPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        OrPayWithDivider()
    }
}

@Preview(name = "OrPayWithDivider Dark", showBackground = true)
@Composable
private fun OrPayWithDividerPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        OrPayWithDivider()
    }
}

/**
 * Light and dark previews of the instant transfer button; its border colour stays the same in
 * both.
 */
@Preview(name = "InstantBankTransferButton Light", showBackground = true)
@Composable
private fun InstantBankTransferButtonPreviewLight() {
    EvvalioSdkTheme(darkTheme = false) {
        InstantBankTranferButton(onInstantBankTransfer = {})
    }
}

@Preview(name = "InstantBankTransferButton Dark", showBackground = true)
@Composable
private fun InstantBankTransferButtonPreviewDark() {
    EvvalioSdkTheme(darkTheme = true) {
        InstantBankTranferButton(onInstantBankTransfer = {})
    }
}

/**
 * Three saved cards with Google Pay off take the saved-card branch, so the mock inline form is
 * built but never drawn.
 */
@Preview(name = "PaymentMethodContent Light", showBackground = true)
@Composable
private fun PaymentMethodContentPreviewLight() {
    val snackbarHostState = remember { SnackbarHostState() }

    EvvalioSdkTheme(darkTheme = false) {
        val state = remember {
            mutableStateOf(
                PaymentMethodUiState(
                    amount = AmountUiState("100.00", "EUR"),
                    currency = Currency.from("EUR"),
                    merchantId = "123",
                    showGooglePay = false,
                    googlePlayAllowedMethods = "{}",
                    cards = listOf(
                        CardItemState(
                            id = "1",
                            title = "Visa card",
                            subtitle = "Expires: 11/2023",
                            icon = PaymentIconType.VISA
                        ),
                        CardItemState(
                            id = "2",
                            title = "Mastercard",
                            subtitle = "Expires: 05/2028",
                            icon = PaymentIconType.MASTERCARD
                        ),
                        CardItemState(
                            id = "3",
                            title = "Amex",
                            subtitle = "Expires: 12/2026",
                            icon = PaymentIconType.AMEX
                        )
                    ),
                    isLoading = false,
                    isPaymentComplete = false
                )
            )
        }

        PaymentMethodContent(
            state = state,
            snackbarHostState = snackbarHostState,
            alternativePaymentCallbacks = mockAlternativePaymentCallbacks(),
            savedCardCallbacks = mockSavedCardCallbacks(),
            inlineCardForm = mockInlineCardFormState()
        )
    }
}

/**
 * No cards and Google Pay on: the inline form is drawn without its "pay with card" title, and the
 * Google Pay button gets "{}" as its allowed methods string.
 */
@Preview(name = "PaymentMethodContent No Cards", showBackground = true)
@Composable
private fun PaymentMethodContentNoCardsPreview() {
    val snackbarHostState = remember { SnackbarHostState() }

    EvvalioSdkTheme(darkTheme = false) {
        val state = remember {
            mutableStateOf(
                PaymentMethodUiState(
                    amount = AmountUiState("100.00", "EUR"),
                    currency = Currency.from("EUR"),
                    merchantId = "123",
                    showGooglePay = true,
                    googlePlayAllowedMethods = "{}",
                    cards = emptyList(),
                    isLoading = false,
                    isPaymentComplete = false
                )
            )
        }

        PaymentMethodContent(
            state = state,
            snackbarHostState = snackbarHostState,
            alternativePaymentCallbacks = mockAlternativePaymentCallbacks(),
            savedCardCallbacks = mockSavedCardCallbacks(),
            inlineCardForm = mockInlineCardFormState()
        )
    }
}

/**
 * Same data as the light content preview under the dark theme; Google Pay is off here, so its
 * system-theme rule is not exercised.
 */
@Preview(name = "PaymentMethodContent Dark", showBackground = true)
@Composable
private fun PaymentMethodContentPreviewDark() {
    val snackbarHostState = remember { SnackbarHostState() }

    EvvalioSdkTheme(darkTheme = true) {
        val state = remember {
            mutableStateOf(
                PaymentMethodUiState(
                    amount = AmountUiState("100.00", "EUR"),
                    currency = Currency.from("EUR"),
                    merchantId = "123",
                    showGooglePay = false,
                    googlePlayAllowedMethods = "{}",
                    cards = listOf(
                        CardItemState(
                            id = "1",
                            title = "Visa card",
                            subtitle = "Expires: 11/2023",
                            icon = PaymentIconType.VISA
                        ),
                        CardItemState(
                            id = "2",
                            title = "Mastercard",
                            subtitle = "Expires: 05/2028",
                            icon = PaymentIconType.MASTERCARD
                        ),
                        CardItemState(
                            id = "3",
                            title = "Amex",
                            subtitle = "Expires: 12/2026",
                            icon = PaymentIconType.AMEX
                        )
                    ),
                    isLoading = false,
                    isPaymentComplete = false
                )
            )
        }

        PaymentMethodContent(
            state = state,
            snackbarHostState = snackbarHostState,
            alternativePaymentCallbacks = mockAlternativePaymentCallbacks(),
            savedCardCallbacks = mockSavedCardCallbacks(),
            inlineCardForm = mockInlineCardFormState()
        )
    }
}

/**
 * Displays the Google Pay button with theme-aware styling.
 */
@Composable
private fun GooglePayButton(
    onGooglePayButtonListener: () -> Unit,
    allowedPaymentMethods: State<String>
) {
    // Follows the system dark setting, not the darkTheme flag given to EvvalioSdkTheme. The dark
    // previews can therefore still show a light button.
    val theme = if (isSystemInDarkTheme()) {
        ButtonTheme.Dark
    } else {
        ButtonTheme.Light
    }
    // Full width with a fixed 46dp height, the same height as the instant transfer button.
    val modifier = Modifier
        .fillMaxWidth()
        .height(46.dp)
    // allowedPaymentMethods.value is read here, so a change to that string recomposes this button
    // rather than PaymentMethodContent; the string is passed on unchanged.
    GPayButton(
        onClick = onGooglePayButtonListener,
        allowedPaymentMethods = allowedPaymentMethods.value,
        modifier = modifier,
        theme = theme,
        type = ButtonType.Pay,
        radius = 8.dp,
    )
}

/**
 * Inline card entry form, used when there are no saved cards.
 * Shows its own title only when neither Google Pay nor instant bank transfer is offered.
 */
@Composable
private fun InlineCardForm(
    inlineCardForm: InlineCardFormState,
    showGooglePay: Boolean,
    showInstantBankTransfer: Boolean
) {
    // Reading uiState.value here subscribes the whole form, so any field change in the card state
    // recomposes every field, while the holder itself is not replaced.
    val uiState = inlineCardForm.uiState.value
    if (!showGooglePay && !showInstantBankTransfer) {
        Text(
            text = stringResource(id = R.string.pay_with_card),
            color = MaterialTheme.colorScheme.onSurface,
            style = TitleTextStyle()
        )
    }
    // A bare Modifier shared by the card number, expiry/CVC, cardholder and pay button calls; only
    // the checkbox gets 4dp side padding.
    val modifier = Modifier
    // This 16dp gap is drawn whether or not the title above is shown.
    Spacer(modifier = Modifier.height(16.dp))
    // No focus requester is passed for the card number field; its IME action moves focus to the
    // expiry field's requester.
    CardNumberField(
        modifier = modifier,
        state = uiState.cardNumber,
        onValueChange = inlineCardForm.cardNumberCallbacks.onValueChange,
        onFocusChanged = inlineCardForm.cardNumberCallbacks.onFocusChanged,
        onImeAction = inlineCardForm.cardNumberCallbacks.onImeAction,
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Expiry and CVC share one row component but keep separate callbacks and requesters, so the
    // chain from expiry to CVC to cardholder name passes through it.
    ExpiryDateAndCvcFields(
        modifier = modifier,
        expiryDateState = uiState.expiryDate,
        cvcState = uiState.cvc,
        expiryDateInputListener = inlineCardForm.expiryDateCallbacks.onValueChange,
        expiryDateFocusListener = inlineCardForm.expiryDateCallbacks.onFocusChanged,
        cvcInputListener = inlineCardForm.cvcCallbacks.onValueChange,
        cvcFocusListener = inlineCardForm.cvcCallbacks.onFocusChanged,
        expiryDateImeAction = inlineCardForm.expiryDateCallbacks.onImeAction,
        cvcImeAction = inlineCardForm.cvcCallbacks.onImeAction,
        expiryDateFocusRequester = inlineCardForm.focusRequesters.expiryDate,
        cvcFocusRequester = inlineCardForm.focusRequesters.cvc,
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Last link of the chain: its IME action clears focus through the screen's focus manager.
    CardholderNameField(
        modifier = modifier,
        state = uiState.cardholderName,
        onValueChange = inlineCardForm.cardholderCallbacks.onValueChange,
        onFocusChanged = inlineCardForm.cardholderCallbacks.onFocusChanged,
        onImeAction = inlineCardForm.cardholderCallbacks.onImeAction,
        focusRequester = inlineCardForm.focusRequesters.cardholderName,
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Checked state comes from the card view model's state, and each toggle is sent to
    // onSaveCardClick.
    SaveCardCheckbox(
        modifier = Modifier.padding(horizontal = 4.dp),
        isChecked = uiState.isSaveCardChecked,
        onCheckedChangeListener = inlineCardForm.onSaveCardCheckedChange
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Button content and enabled flag come from uiState.button; a click resolves the activity and
    // calls onPayButtonClick on the card view model.
    PayButton(
        modifier = modifier,
        state = uiState.button,
        onClickListener = inlineCardForm.onPayButtonClick
    )

    // The footer closes the form, followed by a 16dp gap.
    SecuredAndEncryptedFooter()
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Outlined clickable row with the "other payments" label, card brand icons and an arrow.
 */
@Composable
internal fun AddNewCardButton(onClickListener: () -> Unit) {
    // clickable comes first in the chain, so the whole 54dp-high, full-width box, border included,
    // takes the tap.
    Box(
        modifier = Modifier
            .clickable(onClick = onClickListener)
            .fillMaxWidth()
            .height(54.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // weight(1f) lets the label take all leftover width, pushing the brand icons and arrow
            // to the end of the row.
            Text(
                text = stringResource(id = R.string.payment_method__other_payments),
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.weight(1f),
                style = TitleTextStyle()
            )
            // The same three brand icons are shown every time, whichever cards are saved.
            val defaultCards = listOf(
                PaymentIconType.VISA,
                PaymentIconType.MASTERCARD,
                PaymentIconType.AMEX
            )
            defaultCards.forEach {
                PaymentIcon(type = it)
            }

            // Tinted with onSurface so the arrow follows the theme, with 16dp of space before it.
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.onSurface)
            )
        }
    }
}

/**
 * Renders the "other payments" title followed by the [AddNewCardButton].
 */
@Composable
internal fun AddNewCard(onClickListener: () -> Unit) {

    // The title, a 10dp gap, the row and a trailing 16dp gap are emitted straight into the
    // caller's column.
    Text(
        text = stringResource(id = R.string.payment_method__other_payments_title),
        color = MaterialTheme.colorScheme.onSurface,
        style = InterTextStyle
    )
    Spacer(modifier = Modifier.height(10.dp))
    AddNewCardButton(onClickListener)
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Renders a titled list of all saved cards as [CardItem]s.
 *
 * @param cards Reactive list of [CardItemState]. Does not render if empty.
 * @param onCardItemClickListener Fired with the tapped card's ID.
 */
@Composable
internal fun AvailableCards(
    cards: State<List<CardItemState>>,
    onCardItemClickListener: (String) -> Unit
) {
    if (cards.value.isNotEmpty()) {
        // The plural title uses the list size as its count, so one card and several cards can get
        // different wording.
        Text(
            text = pluralStringResource(id = R.plurals.payment_method_saved_payments_methods_title, count = cards.value.size),
            color = MaterialTheme.colorScheme.onSurface,
            style = InterTextStyle
        )
        Spacer(modifier = Modifier.height(10.dp))
        // 20dp spacers go only between items: for three cards they follow indices 0 and 1 but not
        // 2.
        cards.value.forEachIndexed { index, card ->
            CardItem(card, onCardItemClickListener)
            if (index != cards.value.size - 1) {
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        // A fixed 30dp gap closes the list before the add-card entry that PaymentMethodContent
        // places next.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * "Or pay with" text between two horizontal lines, separating the instant transfer button from the card section.
 */
@Composable
internal fun OrPayWithDivider() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both lines take weight 1f, so they split the width left over after the text equally and
        // the text stays centred.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = MaterialTheme.colorScheme.outline
                )
        )
        // 16dp on each side keeps the lines off the label.
        Text(
            text = stringResource(id = R.string.or_pay_with),
            color = MaterialTheme.colorScheme.onSurface,
            style = InterTextStyle,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(
                    color = MaterialTheme.colorScheme.outline
                )
        )
    }
}

/**
 * Instant bank transfer button with a custom bank icon and centered text.
 *
 * The border gets thicker while the button is pressed.
 */
@Composable
internal fun InstantBankTranferButton(onInstantBankTransfer: () -> Unit) {
    // Remembered so the same instance is given to clickable and read for the pressed state.
    val buttonAreaInteractionSource = remember { MutableInteractionSource() }
    // True only while a press is in progress; it returns to false once the press ends.
    val isSelected by buttonAreaInteractionSource.collectIsPressedAsState()

    // The 10dp gap above the button is part of this composable, so it appears wherever the button
    // is placed.
    Spacer(modifier = Modifier.height(10.dp))

    // Ripple is disabled with indication = null, so the border change from 0.5dp to 1dp is the
    // only press feedback. The border colour is the fixed DarkTextColor in both themes, while the
    // text uses onSurface.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp)
            .border(
                width = if (isSelected) 1.dp else 0.5.dp,
                color = DarkTextColor,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                onClick = onInstantBankTransfer,
                interactionSource = buttonAreaInteractionSource,
                indication = null
            ),
        contentAlignment = Alignment.Center
    ) {
        // The row is centred inside the box, so the icon and label sit together in the middle.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A 32dp icon, then a 12dp gap before the label.
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(id = R.drawable.icon_instant_bank_transfer),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Instant Bank Transfer",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
