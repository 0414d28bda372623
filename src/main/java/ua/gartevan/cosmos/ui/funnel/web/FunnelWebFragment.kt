/*
 * Shows a funnel web page in a WebView and turns the page's messages into app navigation. The
 * start URL comes from the view model, built from the funnelData navigation argument. Each message
 * pairs a FunnelNavigationEnum target with an optional payload. Most targets first pop this
 * fragment off the back stack, then hand off to the host activity's funnelViewModel handlers or to
 * a legacy action. The action bars are hidden while the fragment is resumed, and are shown again
 * in onStop, when the language is also reapplied.
 */
package ua.gartevan.cosmos.ui.funnel.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWebviewBinding

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.ShowStartTourBottomDialog
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum.*
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug

class FunnelWebFragment : BaseFunnelWebFragment<FragmentWebviewBinding>() {

    /**
     * navArgs parses the arguments through FunnelWebFragmentArgs.fromBundle on first access and
     * caches them, so a missing funnelData throws only when fragmentArgs is first read.
     */
    private val argsLazy = navArgs<FunnelWebFragmentArgs>()
    private val fragmentArgs get() = argsLazy.value

    /**
     * Used only in onStop, to reapply the language after the page may have changed it.
     */
    private val localizationManager: LocalizationManager by inject()

    @Suppress("UNCHECKED_CAST")
    override fun initObservers() {
        super.initObservers()
        (webViewModel.messageLiveData as LiveData<Event<Pair<FunnelNavigationEnum, Any?>>>).observe(viewLifecycleOwner, EventObserver { pair ->
            val postAction = fragmentArgs.funnelData.postAction
            logDebug("fifi navigationEvent postAction=$postAction")
            // A non-null postAction from the navigation arguments takes the place of HOME, where
            // the page sends the user when it closes; every other event keeps its own target.
            when (if (pair.first == HOME) postAction ?: HOME else pair.first) {
                LOGOUT -> logout()
                HOME -> navigateHome()
                PRACTISE -> navigatePractise()
                RISK_CAUTION_ACCEPT -> navigateRiskCautionAccept()
                SIGNATURE -> navigateSignature()
                DEPOSIT -> navigateDeposit()
                DEPOSIT_DIRECT -> redirectDirectlyToDeposit()
                DEPOSIT_SUCCESS -> navigateToDepositSuccess()
                DEPOSIT_SUCCESS_PROOF_OF_PAYMENT -> navigateToDepositSuccessProofOfPayment()
                VERIFY_DOCUMENTS -> navigateVerifyDocuments()
                ACCOUNT_STATUS_SCREEN -> navigateAccountStatus()
                // Unlike most targets, this one does not pop the fragment, so the page stays open.
                APPLY_LANGUAGE -> cosmosActivity.onLanguageChanged()
                SAFECHARGE_WEBVIEW -> {
                    // The payload must be a non-null Bundle, or the cast throws; a missing
                    // depositAmount becomes an empty string.
                    val depositAmount = (pair.second as Bundle).getString("depositAmount", "")
                    startSafeChargeDeposit(depositAmount)
                }

                DEACTIVATE_AND_SWITCH -> {
                    // This payload must also be a non-null Bundle, which fromBundle reads into the
                    // account list, code, type and instrument type.
                    val model =
                        ActionParameters.DeactivateAndSwitchParameters.fromBundle(pair.second as Bundle)
                    // The fragment is not popped here, so it stays on the back stack while the
                    // switch runs.
                    webViewModel.deactivateAndSwitchAccount(
                        model.accountList,
                        model.accountCode,
                        model.accountType,
                        model.instrumentType
                    )
                }

            }
        })
        // This observer is added once per view, and it is tied to the view's lifecycle.
        webViewModel.switchAccountLiveData.observe(viewLifecycleOwner) {
            // Each value is passed on unchanged to the host activity.
            cosmosActivity.onEvent(it)
        }
    }

    /**
     * Shows the activity's progress indicator before opening the SafeCharge deposit; this fragment
     * is not popped.
     */
    private fun startSafeChargeDeposit(depositAmount: String) {
        cosmosActivity.showProgress()
        cosmosActivity.funnelViewModel.depositHandler
            .openDeposit(
                amount = depositAmount,
                isSafecharge = true,
                launchOptions = fragmentArgs.funnelData.launchOptions
            )
    }

    private fun navigateSignature() {
        // The pop runs first, so the web page is off the back stack before the legacy screen
        // opens.
        findNavController().popBackStack()
        // The "default_fragment_key" value selects the screen that the legacy action opens.
        cosmosActivity.performLegacyAction(
            Bundle().apply { putString("default_fragment_key", "FINAL_CONFIRMATION_FRAGMENT") }
        )
    }

    private fun redirectDirectlyToDeposit() {
        findNavController().popBackStack()

        // The call runs in the view model's scope rather than the view's lifecycle, which the pop
        // above ends.
        webViewModel.viewModelScope.launch {
            cosmosActivity.funnelViewModel.depositHandler.openFunnelDeposit(
                accountId = null,
                launchOptions = fragmentArgs.funnelData.launchOptions
            )
        }
    }

    private fun navigateRiskCautionAccept() {
        findNavController().popBackStack()
        val startArgs = Bundle().apply { putString("default_fragment_key", "SIGN_UP_RISK_CAUTION_ACCEPT") }
        cosmosActivity.performLegacyAction(startArgs)
    }

    private fun navigateAccountStatus() {

        findNavController().popBackStack()
        cosmosActivity.funnelViewModel.verificationCenterHandler.openAccountStatusScreen()

    }

    private fun navigateToDepositSuccess() {
        findNavController().popBackStack()
        cosmosActivity.funnelViewModel.depositHandler.handleSuccess()
    }

    private fun navigateToDepositSuccessProofOfPayment() {
        findNavController().popBackStack()
        cosmosActivity.funnelViewModel.depositHandler.showApmSuccessDialog()
    }

    private fun navigateDeposit() {
        findNavController().popBackStack()
        cosmosActivity.funnelViewModel.depositHandler
            .openDeposit(launchOptions = fragmentArgs.funnelData.launchOptions)
    }

    private fun navigateVerifyDocuments() {
        findNavController().popBackStack()
        cosmosActivity.funnelViewModel.verificationCenterHandler.openVerificationCenter()
    }

    /**
     * Left empty, so this fragment adds no back handling of its own.
     */
    override fun navigateCustomBack() {}

    override val webView: WebView get() = binding.webView
    override val layoutId: Int get() = R.layout.fragment_webview

    override val initialUrl: String
        get() {
            val funnelData = fragmentArgs.funnelData
            return webViewModel.buildFunnelUrl(funnelData.url, funnelData)
        }

    override fun onBindingCreated(binding: FragmentWebviewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Runs each time a binding is created, so a recreated view tracks the funnel type again.
        webViewModel.trackFunnelType(fragmentArgs.funnelData.type)
        // The layout's loading state follows the view model's progressVisible.
        binding.loading = webViewModel.progressVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
    }

    override fun onResume() {
        // Both the framework and the support action bars are hidden; onStop shows both again.
        super.onResume()
        (activity as AppCompatActivity).actionBar?.hide()
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onStop() {
        super.onStop()

        (cosmosActivity.actionBar)?.show()
        cosmosActivity.supportActionBar?.show()
        // Reapplies the language and the bottom tab texts when the page stops, since
        // APPLY_LANGUAGE may have changed them.
        localizationManager.setupLanguage()
        cosmosActivity.setBottomTabsLocalization()
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws if the host is
     * not a CosmosTransportActivity.
     */
    private val cosmosActivity get() = requireActivity() as CosmosTransportActivity

    private fun logout() {
        cosmosActivity.logout()
    }

    private fun setupEdge(view: View) {
        // Status and navigation bar insets; the keyboard is not handled here.
        view.applyWindowInsetsPaddingDefaults(
            true,
            true,
            false
        )
    }

    private fun navigateHome() {
        findNavController().popBackStack()
        (activity as? NavActionHandler)?.apply {
            handle(ShowStartTourBottomDialog(true, afterRegistration = true))
        }
    }

    private fun navigatePractise() {
        findNavController().popBackStack()
        // With the UI config feature on, the accounts are refreshed; otherwise the activity gets a
        // switch-account request.
        if (cosmosActivity.isUiConfigFeatureEnabled()) {
            webViewModel.refreshAccounts()
        } else {
            cosmosActivity.onEvent(
                SwitchAccountRequestedEvent(this)
            )
        }
    }

    companion object
}
