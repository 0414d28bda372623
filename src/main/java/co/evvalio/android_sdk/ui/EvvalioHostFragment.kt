/*
 * Shows the SDK's payment flow as a dialog fragment whose content is a Compose modal bottom sheet.
 * In onCreate, the configuration from the global SDK dependencies is mapped to a session and a
 * network config, and a screen component built from them is handed to a fragment-scoped ViewModel.
 * onCreateView then provides that ViewModel's dependencies to the composition through
 * LocalEvvalioDependencies and draws the sheet around the navigation host. Hiding the sheet emits
 * a Canceled result, and dismissing the dialog calls the ViewModel's clear with the host activity.
 */
package co.evvalio.android_sdk.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import co.evvalio.android_sdk.PBLPaymentResult
import co.evvalio.android_sdk.di.LocalEvvalioDependencies
import co.evvalio.android_sdk.di.EvvalioHostViewModel
import co.evvalio.android_sdk.di.EvvalioScreenComponent
import co.evvalio.android_sdk.di.dependencies.EvvalioSDKDependenciesProvider
import co.evvalio.android_sdk.presentation.common.NetworkConfigMapper
import co.evvalio.android_sdk.presentation.common.SessionMapper
import co.evvalio.android_sdk.ui.navigation.NavigationHost
import co.evvalio.android_sdk.ui.theme.EvvalioSdkTheme
import co.evvalio.android_sdk.utils.rememberResultCallback

internal class EvvalioHostFragment : DialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the component it holds outlives configuration
     * changes that recreate the fragment.
     */
    private val componentHolderViewModel: EvvalioHostViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun MainScreen() {

        val resultCallback = rememberResultCallback()
        // Hiding the sheet counts as the user cancelling the payment
        val state = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
            if (it == SheetValue.Hidden) {
                resultCallback.emmitResult(PBLPaymentResult.Canceled)
            }
            // Returning true lets every sheet state change go ahead; returning false would block
            // the change.
            true
        }
        // Both a dismiss request from the sheet and the navigation host's close request call
        // dismiss, which leads to onDismiss and the ViewModel cleanup.
        ModalBottomSheet(
            onDismissRequest = ::dismiss,
            sheetState = state,
            containerColor = MaterialTheme.colorScheme.surface,
            content = {
                NavigationHost(
                    modifier = Modifier
                        .fillMaxHeight(.95f)
                        .background(MaterialTheme.colorScheme.surface),
                    onCloseRequest = ::dismiss,
                )
            }
        )
    }

    /**
     * Only a factory lambda is passed, so the ViewModel decides when EvvalioScreenComponent.create
     * runs; requireContext throws if that happens while the fragment is detached.
     */
    private fun initComponent() {
        val dependencies = EvvalioSDKDependenciesProvider.dependencies
        val pblConfiguration = dependencies.configuration
        val session = SessionMapper().map(pblConfiguration)
        val networkConfig = NetworkConfigMapper().map(pblConfiguration)
        componentHolderViewModel.initComponent {
            EvvalioScreenComponent.create(
                appContext = requireContext().applicationContext,
                session = session,
                networkConfig = networkConfig,
                errorAnalytics = dependencies.errorAnalytics,
                resultCallback = dependencies.evvalioSDKResultCallback,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, because the composition reads getDependencies from
        // the same ViewModel.
        initComponent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        // Cleanup runs before the base dismiss handling; requireActivity throws
        // IllegalStateException if the fragment is no longer attached.
        componentHolderViewModel.clear(requireActivity())
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * Each call returns a new fragment with no arguments bundle; all setup comes from the
         * global dependencies provider.
         */
        fun getInstance() = EvvalioHostFragment()
    }
}
