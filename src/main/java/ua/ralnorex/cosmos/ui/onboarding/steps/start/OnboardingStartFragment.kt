/*
 * Runs the onboarding start screen: when the view is created it starts the view model, then turns
 * the view model's flows and LiveData events into navigation, registration, cashier and
 * notification actions. Most of these actions go through the host activity, which must be a
 * CosmosTransportActivity. Progress values from the shared progress manager are passed to the
 * activity only when it implements ProgressHandler. Error messages are localized here before they
 * are queued with the notification helper.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.start

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.OnboardingStartBinding
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.onboarding.closeCashier
import ua.ralnorex.cosmos.ui.onboarding.navigateToOnboardingStep
import ua.ralnorex.cosmos.ui.onboarding.openFunnelRegistration
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.unauthorized.BaseUnauthorizedFragment
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.data.managers.CommonProgressManager
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class OnboardingStartFragment
    : BaseUnauthorizedFragment<OnboardingStartBinding>() {
    override fun getLayoutId(): Int = R.layout.Zc
    private val notificationHelper by inject<InternalNotificationHelper>()
    private val localizationManager by inject<LocalizationManager>()
    private val navAssistant by inject<NavAssistant>()

    // The cast runs on every access, so a host of any other type throws ClassCastException as soon
    // as an observer reaches this property.
    private val transportActivity: CosmosTransportActivity
        get() = requireActivity() as CosmosTransportActivity

    private val viewModel: OnboardingStartViewModel by viewModel()
    private var progressHandler: ProgressHandler? = null
    private val progressManager: CommonProgressManager by inject()

    private fun initObservers() {
        watchInViewLifecycle(viewModel.countrySelectionFlow) {
            transportActivity.onPostInit()
        }

        observeInFragment(viewModel.registrationFlow) {
            popFragmentToOnboardingStart()
            navAssistant.navigate(
                OpenVerificationCenter("POI")
            )
        }

        // LiveData observers here use viewLifecycleOwner, so they stop with the view and are added
        // again each time onViewCreated runs.
        viewModel.fullRegistrationLiveData.observe(viewLifecycleOwner) {
            popFragmentToOnboardingStart()
            transportActivity.closeCashier()
        }

        viewModel.countrySelectionLiveData.observe(viewLifecycleOwner) { event ->
            // Consumed once, so the event replayed to a new view does not reopen the registration.
            event.getContentIfNotHandled()?.let { transportActivity.openFunnelRegistration(it) }
        }

        viewModel.registrationCompletedLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(
                OnboardingStartFragmentDirections.actionOnboardingStartFragmentToOnboardingCompleteFragment()
            )
        }

        // Each emitted step is passed to the shared onboarding-step navigation together with the
        // R.id.zA destination id.
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { step ->
            navigateToOnboardingStep(step, R.id.zA)
        }

        observeInFragment(viewModel.errorFlow) { message ->
            showMessageNotification(message, notificationHelper, localizationManager)
        }

        observeInFragment(viewModel.navigationFlow) {
            popFragmentToOnboardingStart()
        }

        // Each progress value is forwarded unchanged; it is dropped when the activity does not
        // handle progress.
        progressManager.progressLiveData.observe(viewLifecycleOwner) {
            progressHandler?.handle(it)
        }
    }

    private fun initArguments() {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle, so the bundle must be set before the view is created.
        with(OnboardingStartFragmentArgs.fromBundle(requireArguments())) {
            viewModel.start()
        }
    }

    /** The registration this start opened has closed: a finished sign-up goes on to its next step, an unfinished one leaves the start. */
    fun onRegistrationClosed() = viewModel.onRegistrationClosed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the handler null instead of throwing when the activity is not a
        // ProgressHandler.
        progressHandler = activity as? ProgressHandler
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is started before the observers exist; a LiveData still hands its latest
        // value to an observer that is added later.
        initArguments()
        initObservers()
    }

    // Localized resources take precedence over the raw title and message texts.
    fun showMessageNotification(
        action: ShowMessage,
        notificationHelper: InternalNotificationHelper,
        localizationManager: LocalizationManager
    ) {
        // Example: with titleRes set, the localized text is used even if title is also set; with
        // titleRes null, title is used as it is.
        val title = action.titleRes?.let { localizationManager.getText(it) } ?: action.title
        val message = action.strRes?.let { localizationManager.getText(it) } ?: action.message
        // A plain message takes precedence over spannedMsg, and when both are null nothing is
        // queued at all.
        if (message != null) {
            notificationHelper.enqueueMessage(
                title,
                action.iconTitle,
                message,
                messageId = action.messageId
            )
        } else if (action.spannedMsg != null) {
            notificationHelper.enqueueMessage(
                title,
                action.iconTitle,
                spannedMsg = action.spannedMsg,
                messageId = action.messageId
            )
        }
    }
}
