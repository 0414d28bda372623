/*
 * Shows the instant bank transfer flow, driven by the UI state of InstantBankTransferViewModel. It
 * shows a loading view while loading, and otherwise a web view at the start URL until payment
 * completes. The view model comes from the SDK's factory, and its URL-change and cancel handlers
 * go straight to the web view, which feeds the state back. Completion is reported to the caller
 * through onTransactionFinished.
 */
package co.evvalio.android_sdk.ui.instant_bank_transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import co.evvalio.android_sdk.presentation.instant_bank_transfer.InstantBankTransferViewModel
import co.evvalio.android_sdk.ui.instant_bank_transfer.components.LoadingView
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberLogger
import co.evvalio.android_sdk.utils.rememberViewModelFactory

@Composable
fun InstantBankTransferScreen(
    modifier: Modifier = Modifier,
    onTransactionFinished: () -> Unit,
) {
    val factory = rememberViewModelFactory()
    val logger = rememberLogger()
    val viewModel = viewModel<InstantBankTransferViewModel>(factory = factory)
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the completion flag, so the callback fires when the flag changes to true and not on
    // every recomposition.
    LaunchedEffect(uiState.isPaymentComplete) {
        if (uiState.isPaymentComplete) {
            onTransactionFinished()
        }
    }
    EvvalioSdkTheme(false) {
        Box(modifier = modifier.fillMaxSize()) {
            if (uiState.isLoading) {
                LoadingView(message = uiState.loadingMessage)
            } else if (uiState.startUrl != null) {
                // Once payment is complete, the web view is removed and the box stays empty. The
                // box is also empty when loading has ended and there is no start URL.
                if (!uiState.isPaymentComplete) {
                    InstantBankTransferWebView(
                        url = uiState.startUrl.orEmpty(),
                        onUrlChanged = viewModel::onUrlChanged,
                        onCancel = viewModel::onCancel,
                        logger = logger,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
