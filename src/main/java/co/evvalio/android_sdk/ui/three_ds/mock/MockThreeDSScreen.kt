package co.evvalio.android_sdk.ui.three_ds.mock

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.R
import co.evvalio.android_sdk.presentation.three_ds.mock.MockThreeDSViewModel
import co.evvalio.android_sdk.presentation.three_ds.model.MockThreeDSParams
import co.evvalio.android_sdk.ui.theme.DisableButtonDarkColor
import co.evvalio.android_sdk.ui.theme.DisableButtonLightColor
import co.evvalio.android_sdk.ui.theme.InterText
import co.evvalio.android_sdk.ui.uikit.loading.LoadingBox
import co.evvalio.android_sdk.utils.rememberViewModelFactory

/**
 * Composable entry that initializes and displays the mock-3DS UI.
 *
 * This composable:
 * - scopes a `MockThreeDSViewModel` to a per-transaction key so navigation restores produce
 *   the same instance,
 * - obtains the ViewModel factory via `rememberViewModelFactory()`,
 * - applies initial `MockThreeDSParams` via `setParameters(...)` once per ViewModel,
 * - observes `isPaymentComplete` and fires `onPaymentComplete()` when it becomes true,
 * - observes the ViewModel's `results` flow and forwards each `PBLPaymentResult` to
 *   `onPaymentResult` (if provided),
 * - shows a loading overlay while work is in progress.
 *
 * The content is a minimal 3-D Secure style view:
 * - protection icon (centered),
 * - title and message texts (from string resources),
 * - a "Confirm" button forwarding to `onConfirm()` of the ViewModel,
 * - a "Cancel" button forwarding to `onCancel()` of the ViewModel.
 *
 * Re-entry and scoping:
 * - The VM scope uses the key `"mock_3ds_${params.params.transactionId}"`, so back-stack restores do not
 *   create duplicate VMs for the same `transactionId`.
 * - A `LaunchedEffect(vm) { vm.setParameters(params) }` applies params on entry.
 *
 * Accessibility:
 * - The icon image uses `contentDescription = null`.
 *
 * @param modifier Modifier applied to the content root.
 * @param params Initial configuration forwarded to the ViewModel via `setParameters(...)`.
 * @param onPaymentComplete Called when the UI state reports the payment as complete.
 * @param onPaymentResult Optional callback invoked with each emitted `PBLPaymentResult`.
 *
 * @see MockThreeDSViewModel for state shape and result emission.
 * @see PBLPaymentResult for the terminal result model.
 */
@Composable
fun MockThreeDSScreen(
    modifier: Modifier = Modifier,
    params: MockThreeDSParams,
    onPaymentComplete: () -> Unit,
    onPaymentResult: ((PBLPaymentResult) -> Unit)? = null
) {
    // One ViewModel per transaction: reopening the same transactionId gets the existing instance
    // and its state, while a new transactionId gets a fresh one.
    val vmKey = "mock_3ds_${params.params.transactionId}"
    val dependencyContainer = rememberViewModelFactory()
    val viewModel = viewModel<MockThreeDSViewModel>(
        key = vmKey,
        factory = dependencyContainer
    )

    val uiStateValue = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Wrapping in derivedStateOf means only a change of this flag triggers recomposition, not
    // every uiState emission.
    val loading by remember { derivedStateOf { uiStateValue.value.isLoading } }
    val isPaymentComplete by remember { derivedStateOf { uiStateValue.value.isPaymentComplete } }

    // Keyed on the ViewModel, so parameters are applied once per instance. If params change but
    // the transactionId stays the same, they are not re-applied.
    LaunchedEffect(viewModel) {
        viewModel.setParameters(params)
    }

    // Re-keyed on the boolean, so the callback fires on each switch to true. It also fires on
    // entry when the state is already complete.
    LaunchedEffect(isPaymentComplete) {
        if (isPaymentComplete) onPaymentComplete()
    }

    // Results are collected for the life of this ViewModel key. With a null onPaymentResult they
    // are still collected and then dropped.
    LaunchedEffect(viewModel) {
        viewModel.results.collect { result ->
            onPaymentResult?.invoke(result)
        }
    }

    LoadingBox(
        isLoading = loading,
        brandTheme = true
    ) {
        ResultContent(
            modifier = modifier,
            onConfirm = viewModel::onConfirm,
            onCancel = viewModel::onCancel
        )
    }
}

@Composable
private fun ResultContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is 20% of the column's max height, so an 800dp column gets a 160dp top gap.
        Spacer(Modifier.fillMaxHeight(fraction = 0.2f))

        ProtectionIcon()

        Spacer(Modifier.height(56.dp))

        ResultText()

        // Takes all leftover height, which pins both buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        ConfirmButton(
            onClickListener = onConfirm
        )

        // With the confirm button's 16dp bottom padding, the visible gap between the buttons is
        // 26dp.
        Spacer(modifier = Modifier.height(10.dp))

        CancelButton(
            onClickListener = onCancel
        )
    }
}

@Composable
private fun CancelButton(
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit
) {
    // Cancel is still enabled and only borrows the disabled palette. The colour follows the system
    // dark setting, not the app theme.
    val disableButtonColor = if (isSystemInDarkTheme()) DisableButtonDarkColor else DisableButtonLightColor
    Button(
        onClick = onClickListener,
        modifier = modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(42.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors().copy(containerColor = disableButtonColor)
    ) {
        // Kotlin's uppercase() ignores the device locale, so the label casing is the same on every
        // device.
        Text(
            text = stringResource(R.string.evvalio_sdk_cancel).uppercase(),
            fontSize = 16.sp
        )
    }
}

@Composable
private fun ConfirmButton(
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit
) {
    Button(
        onClick = onClickListener,
        modifier = modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .height(42.dp),
        shape = RoundedCornerShape(4.dp)
    ) {
        Text(
            text = stringResource(R.string.evvalio_sdk_confirm).uppercase(),
            fontSize = 16.sp
        )
    }
}

@Composable
private fun ResultText(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.mock_three_ds_title))
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.mock_three_ds_message),
            style = InterText,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun ProtectionIcon(modifier: Modifier = Modifier) {
    // A null description marks the icon as decorative, so screen readers skip it.
    Image(
        modifier = modifier
            .wrapContentSize(),
        painter = painterResource(R.drawable.icon_protection),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
}
