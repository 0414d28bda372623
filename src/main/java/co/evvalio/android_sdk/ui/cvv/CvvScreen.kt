/*
 * Renders the saved-card payment screen, where the user types a CVV for a stored card and pays, or
 * deletes the card. CvvScreen passes the card and payment details to CvvViewModel once and
 * collects the view model's state flow. It turns the payment-complete and card-deleted flags into
 * calls to the caller's callbacks. CvvContent holds no logic of its own. It reads fields from the
 * shared CvvUiState and sends each user action back to the view model through a listener.
 */
package co.evvalio.android_sdk.ui.cvv

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.domain.currency.Currency
import co.evvalio.android_sdk.presentation.cvv.CvvViewModel
import co.evvalio.android_sdk.ui.theme.DarkTextColor
import co.evvalio.android_sdk.ui.theme.InterText
import co.evvalio.android_sdk.ui.theme.TitleTextStyle
import co.evvalio.android_sdk.ui.uikit.button.PayButton
import co.evvalio.android_sdk.ui.uikit.dialog.DeleteCardDialog
import co.evvalio.android_sdk.ui.uikit.footer.SecuredAndEncryptedFooter
import co.evvalio.android_sdk.ui.uikit.icon.PaymentIcon
import co.evvalio.android_sdk.ui.uikit.input.InputTextField
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.ui.uikit.toolbar.EvvalioToolbar
import co.evvalio.android_sdk.utils.rememberViewModelFactory
import co.evvalio.android_sdk.utils.requireActivity

/**
 * The caller supplies the navigation callbacks. The view model defaults to one built by the
 * factory from rememberViewModelFactory.
 */
@Composable
internal fun CvvScreen(
    cardId: String,
    cardNumber: String,
    expiryDate: String,
    cardType: String,
    amount: String,
    currency: Currency,
    merchantId: String,
    onPaymentComplete: () -> Unit,
    onCardDeleted: () -> Unit,
    viewModel: CvvViewModel = viewModel(factory = rememberViewModelFactory())
) {
    // Collection runs only while the lifecycle is at least STARTED. The State object itself, not
    // its value, is passed to CvvContent. CvvContent therefore does the reads, so keystrokes
    // recompose it rather than this function.
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // derivedStateOf makes this function recompose only when a boolean actually changes, not on
    // each emission such as every CVV keystroke.
    val isLoading by remember { derivedStateOf { uiState.value.isLoading } }
    val isPaymentComplete by remember { derivedStateOf { uiState.value.isPaymentComplete } }
    val isCardDeleted by remember { derivedStateOf { uiState.value.isCardDeleted } }

    val context = LocalContext.current

    // Keyed on Unit, init runs when the screen enters composition, not on recomposition. Changed
    // arguments alone do not call init again.
    LaunchedEffect(Unit) {
        viewModel.init(cardId, cardNumber, expiryDate, cardType, amount, currency, merchantId)
    }

    // The effect restarts each time the flag changes. The if skips the false runs, so
    // onPaymentComplete fires once for each false-to-true change.
    LaunchedEffect(isPaymentComplete) {
        if (isPaymentComplete) {
            onPaymentComplete()
        }
    }

    // Follows the same rule as the payment flag: one onCardDeleted call for each time
    // isCardDeleted turns true.
    LaunchedEffect(isCardDeleted) {
        if (isCardDeleted) {
            onCardDeleted()
        }
    }

    // The pay listener looks up the activity from the composition's context at click time and
    // hands it to onPayButtonClick.
    LoadingBox(isLoading = isLoading) {
        CvvContent(
            uiState,
            viewModel::onCvvChanged,
            onPayButtonClickListener = {
                viewModel.onPayButtonClick(context.requireActivity())
            },
            onBackClickListener = viewModel::onBackClick,
            onDeleteIconClickListener = viewModel::onDeleteIconClick,
            onConfirmDeleteListener = viewModel::onConfirmDeleteCard,
            onDismissDeleteListener = viewModel::onDismissDeleteDialog
        )
    }
}

/**
 * Draws the screen from the state's fields. Outside the column, it shows the delete dialog
 * whenever cardToDelete is non-null. The dialog's number comes from that card, not from the header
 * fields.
 */
@Composable
private fun CvvContent(
    state: State<CvvUiState>,
    cvvInputListener: (String) -> Unit,
    onPayButtonClickListener: () -> Unit,
    onBackClickListener: () -> Unit,
    onDeleteIconClickListener: () -> Unit,
    onConfirmDeleteListener: () -> Unit,
    onDismissDeleteListener: () -> Unit
) {
    // The column takes the full screen, stays clear of system bars and cutouts, and scrolls when
    // the content is taller than the window.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EvvalioToolbar(
            title = stringResource(R.string.saved_card_title),
            onBackClickListener = onBackClickListener,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PaymentIcon(state.value.cardIcon)
            Spacer(Modifier.width(16.dp))

            // With weight 1, the text column fills the width left between the card icon and the
            // delete button. Long text then wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.value.cardNumber,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TitleTextStyle()
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.exp, state.value.expiryDate),
                    color = DarkTextColor.copy(alpha = 0.6f),
                    style = InterText
                )
            }

            IconButton(onClick = onDeleteIconClickListener) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "delete"
                )
            }
        }

        // The field and the spacer after it have equal weight, so the field gets half the row. On
        // a 360dp row that is a 180dp slot, and 16dp padding on each side leaves 148dp for the
        // field.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            InputTextField(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                state = state.value.cvvInput,
                onValueChange = cvvInputListener
            )

            Spacer(Modifier.weight(1f))
        }

        Spacer(Modifier.weight(1f))

        // The button's look and enabled state come from payButton in the view model's state, not
        // from anything computed here.
        PayButton(
            modifier = Modifier.padding(horizontal = 16.dp),
            state = state.value.payButton,
            onClickListener = onPayButtonClickListener
        )

        SecuredAndEncryptedFooter()

        Spacer(Modifier.height(16.dp))
    }

    // Show delete card dialog if needed
    state.value.cardToDelete?.let { card ->
        DeleteCardDialog(
            cardNumber = card.cardNumber,
            onConfirm = onConfirmDeleteListener,
            onDismiss = onDismissDeleteListener
        )
    }
}
