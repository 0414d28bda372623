/*
 * Shows the instant bank transfer flow as a dialog fragment whose view is a Compose modal bottom
 * sheet. In onCreate it builds a screen component from the SDK-wide dependencies and hands it to a
 * view model scoped to this fragment. onCreateView then supplies that view model's dependencies to
 * the composition through a composition local, so initComponent must run before the view is built.
 * Closing the sheet content calls dismiss, and onDismiss clears the view model's component using
 * the hosting activity.
 */
package co.evvalio.android_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.di.EvvalioHostViewModel
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesProvider
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.ui.instant_bank_transfer.InstantBankTransferScreen
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberResultCallback

class InstantBankTransferHostFragment : DialogFragment() {

    private val componentHolderViewModel: EvvalioHostViewModel by viewModels()

    companion object {
        // Each read of this property builds a new fragment rather than returning a shared one.
        val instance: InstantBankTransferHostFragment
            get() = InstantBankTransferHostFragment()
    }
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun MainScreen() {
        // Starts true; it gates both the cancel result and whether the sheet may change state at
        // all.
        val isClosable = remember { mutableStateOf(true) }
        val callback = rememberResultCallback()
        // With skipPartiallyExpanded the sheet is only expanded or hidden, and confirmValueChange
        // returns isClosable, so while it is false every state change is refused.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true,
            confirmValueChange = { newValue ->
                // Hiding the sheet while it may be closed counts as a cancelled payment
                if (newValue == SheetValue.Hidden && isClosable.value) {
                    callback.emmitResult(PBLPaymentResult.Canceled)
                }
                isClosable.value
            }
        )
        // A dismiss request closes the whole dialog fragment, not just the sheet.
        ModalBottomSheet(
            onDismissRequest = { dismiss() },
            sheetState = sheetState,
            containerColor = Color.White
        ) {
            // Content fills 95% of the available height, and its trailing lambda lets the screen
            // dismiss this fragment.
            InstantBankTransferScreen(Modifier
                .fillMaxHeight(.95f)
                .fillMaxWidth()
                .background(Color.White)) {dismiss()}
        }
    }

    /**
     * Maps the one configuration object into a session and a network config, then passes a factory
     * lambda, so building the component is left to the view model; the application context keeps
     * the component from holding this fragment's context.
     */
    private fun initComponent() {
        val dependencies = EvvalioSDKDependenciesProvider.dependencies
        val configuration = dependencies.configuration
        val session = SessionMapper().map(configuration)
        val config = NetworkConfigMapper().map(configuration)

        componentHolderViewModel.initComponent { EvvalioScreenComponent.create(
            requireContext().applicationContext,
            session,
            config,
            dependencies.errorAnalytics,
            dependencies.evvalioSDKResultCallback
        )}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                EvvalioSdkTheme(false) {
                    CompositionLocalProvider(LocalEvvalioDependencies provides componentHolderViewModel.getDependencies()) {
                        MainScreen()
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss; requireActivity throws if the fragment is no longer
        // attached.
        componentHolderViewModel.clear(requireActivity())
        super.onDismiss(dialog)
    }
}
