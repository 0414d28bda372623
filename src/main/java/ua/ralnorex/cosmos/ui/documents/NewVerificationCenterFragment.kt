/*
 * Shows the verification screen for proof of identity (POI) and proof of residence (POR). Unless
 * launch arguments redirect straight to a document screen, it wires click handlers, renders badges
 * and labels from the cached customer info, and expands the sections for whichever step is still
 * open. While the fragment is resumed, a main-thread handler refetches customer info every 5
 * seconds, and every result goes through updateVerificationStatus. A bonus-tasks flow, collected
 * for the view's lifetime, switches the title between a highlighted bonus amount and plain text.
 * The continue actions send demo accounts to a platform switch, users with unfinished registration
 * to a pre-registration dialog, and everyone else into verification and then on to the next
 * screen.
 */
package ua.ralnorex.cosmos.ui.documents

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentNewVerificationCenterBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.core.action.navigation.OpenPreRegistrationDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationOverview
import ua.ralnorex.cosmos.core.action.navigation.SwitchPlatform
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.adapter.formatAmount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationDialogParams
import ua.ralnorex.cosmos.ui.registration.pre.PreRegistrationPopupType
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import androidx.core.content.ContextCompat.getColor
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class NewVerificationCenterFragment : NavigationFragment<FragmentNewVerificationCenterBinding>() {

    private val bonusManager: BonusV2Manager by inject()
    private val sumsubSdkViewModel: SumsubSdkViewModel by viewModel()

    private val navArgs: NewVerificationCenterFragmentArgs by navArgs()

    override val layoutId: Int get() = R.layout.L5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate rather than on view creation, so the event fires once per fragment
        // instance even if its view is rebuilt.
        baseAnalyticsManager.logEvent(OldEmptyEvent("verification_center_screen"))
    }

    // Redirects straight to the document screen when a document tag was passed in the arguments.
    private fun navigateFromArgs(): Boolean {
        // Returns true only after a navigate call was issued. Any exception, whether from reading
        // the arguments or from navigating, yields false, so onBindingCreated goes on to build
        // this screen instead.
        return try {
            // No redirect is made when documentTag is null or empty.
            if (TextUtils.isEmpty(navArgs.documentTag)) return false
            // The proofOfResidence flag picks destination OD and passes only isOnboarding;
            // otherwise QD also receives the tag. Both pop the back stack up to and including vm.
            if (navArgs.proofOfResidence) {
                findNavController().navigate(
                    R.id.OD,
                    bundleOf("isOnboarding" to navArgs.isOnboarding),
                    androidx.navigation.NavOptions.Builder()
                        .setPopUpTo(R.id.vm, true)
                        .build()
                )
            } else {
                findNavController().navigate(
                    R.id.QD,
                    bundleOf(
                        "isOnboarding" to navArgs.isOnboarding,
                        "documentTag" to navArgs.documentTag
                    ),
                    androidx.navigation.NavOptions.Builder()
                        .setPopUpTo(R.id.vm, true)
                        .build()
                )
            }
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Created on first access, which must happen while the fragment is attached because
     * requireContext throws otherwise.
     */
    private val infoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }

    /**
     * Guards against posting the runnable twice and lets the runnable stop rescheduling itself
     * once cleared.
     */
    private var timerActive = false
    /**
     * Bound to the main looper, so the runnable and the binding updates it triggers run on the UI
     * thread.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    // Reloads the customer info every 5 seconds while the timer is active.
    private val timerRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                // Re-checking the flag stops a run that was already dequeued after stopTimer from
                // scheduling another one.
                if (timerActive) {
                    loadCustomerInfo()
                    // The first run is posted with no delay by startTimer, so a reload happens at
                    // resume and then every 5000 ms while the timer stays active.
                    handler.postDelayed(this, 5000)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults()
        loadCustomerInfo()
    }

    override fun onResume() {
        super.onResume()
        // Polling is tied to the resumed state: onResume starts it and onPause stops it.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
    }

    private fun loadCustomerInfo() {
        // Runs in the fragment's lifecycleScope and passes the fetched response, which may be
        // null, straight to updateVerificationStatus.
        lifecycleScope.launch {
            val accountRepo = sumsubSdkViewModel.getAccountRepository()
            val response = accountRepo.fetchAccounts()
            updateVerificationStatus(response)
        }
    }

    private fun updateVerificationStatus(customerInfo: CustomerInfoResponse?) {
        // Every flag is compared with == true, so a null customerInfo counts as all flags false.
        val isPendingPOI = customerInfo?.isPOIPending == true
        val isVerifiedPOI = customerInfo?.isPOIVerified == true
        val isPermanentlyRejectPOI = customerInfo?.isPOIRejectForever == true
        // The POI action badge is hidden while POI is pending, verified or permanently rejected.
        // For example, an ordinary reject (isPOIReject only) leaves it visible so the user can try
        // again.
        binding.badgeTwo.visibility = if (isPendingPOI || isVerifiedPOI || isPermanentlyRejectPOI) View.GONE else View.VISIBLE
        val isPendingPOR = customerInfo?.isPORPending == true
        val isVerifiedPOR = customerInfo?.isPORVerified == true
        val isPermanentlyRejectPOR = customerInfo?.isPORRejectForever == true
        binding.badgeFour.visibility = if (isPendingPOR || isVerifiedPOR || isPermanentlyRejectPOR) View.GONE else View.VISIBLE
        // POR can only be started after POI is verified.
        binding.badgeFour.isEnabled = customerInfo?.isPOIVerified == true
        // A null customerInfo gives null == false, which is false, so the option is not focused.
        binding.idCardOption.setFocusStatus(customerInfo?.isPOIVerified == false)
        // Focuses this option only once POI is verified and POR is not yet verified; a null
        // isPORVerified counts as not verified.
        binding.passportOption.setFocusStatus(customerInfo?.isPOIVerified == true && customerInfo?.isPORVerified != true)
        // Takes the first matching branch in this order: no POI, expired, pending, verified,
        // rejected, rejected forever. There is no else, so if no flag matches, badgeOne and
        // labelOne keep their previous state.
        when {
            customerInfo?.isNoPOI == true -> {
                binding.badgeOne.setSecondaryText(R.string.ni0)
                binding.labelOne.visibility = View.VISIBLE
                binding.labelOne.text = app.localizationManager.getText(R.string.sj0)
                binding.labelOne.setTextColor(getColor(app, R.color.Q1))
            }
            customerInfo?.isPOIExpire == true -> {
                binding.badgeOne.setPrimaryText(R.string.yg0)
                binding.labelOne.visibility = View.VISIBLE
                binding.labelOne.text = app.localizationManager.getText(R.string.hi0)
                binding.labelOne.setTextColor(getColor(app, R.color.C1))
            }
            customerInfo?.isPOIPending == true -> {
                binding.badgeOne.setDefaultText()
                binding.labelOne.visibility = View.GONE
            }
            customerInfo?.isPOIVerified == true -> {
                binding.badgeOne.setCancelText()
                binding.labelOne.visibility = View.GONE
            }
            customerInfo?.isPOIReject == true -> {
                binding.badgeOne.setPrimaryText(R.string.di0)
                binding.labelOne.visibility = View.VISIBLE
                binding.labelOne.text = app.localizationManager.getText(R.string.mi0)
                binding.labelOne.setTextColor(getColor(app, R.color.C1))
            }
            customerInfo?.isPOIRejectForever == true -> {
                binding.badgeOne.setPrimaryText(R.string.li0)
                binding.labelOne.visibility = View.VISIBLE
                binding.labelOne.text = app.localizationManager.getText(R.string.ii0)
                binding.labelOne.setTextColor(getColor(app, R.color.C1))
            }
        }
        when {
            // Uses the same branch order as POI, but the else branch hides labelFive when no POR
            // flag matches.
            customerInfo?.isNoPOR == true -> {
                binding.badgeThree.setSecondaryText(R.string.ni0)
                // Relies on badgeFour's visibility and enabled state set above, so it must stay
                // after those lines. The hint shows only when POI is verified and no POR
                // submission is pending, verified or permanently rejected.
                binding.labelFive.visibility = if (binding.badgeFour.visibility == View.VISIBLE && binding.badgeFour.isEnabled) View.VISIBLE else View.GONE
                binding.labelFive.text = app.localizationManager.getText(R.string.sj0)
                binding.labelFive.setTextColor(getColor(app, R.color.Q1))
            }
            customerInfo?.isPORExpire == true -> {
                binding.badgeThree.setPrimaryText(R.string.yg0)
                binding.labelFive.visibility = View.VISIBLE
                binding.labelFive.text = app.localizationManager.getText(R.string.hi0)
                binding.labelFive.setTextColor(getColor(app, R.color.C1))
            }
            customerInfo?.isPORPending == true -> {
                binding.badgeThree.setDefaultText()
                binding.labelFive.visibility = View.GONE
            }
            customerInfo?.isPORVerified == true -> {
                binding.badgeThree.setCancelText()
                binding.labelFive.visibility = View.GONE
            }
            customerInfo?.isPORReject == true -> {
                binding.badgeThree.setPrimaryText(R.string.di0)
                binding.labelFive.visibility = View.VISIBLE
                binding.labelFive.text = app.localizationManager.getText(R.string.mi0)
                binding.labelFive.setTextColor(getColor(app, R.color.C1))
            }
            customerInfo?.isPORRejectForever == true -> {
                binding.badgeThree.setPrimaryText(R.string.li0)
                binding.labelFive.visibility = View.VISIBLE
                binding.labelFive.text = app.localizationManager.getText(R.string.ii0)
                binding.labelFive.setTextColor(getColor(app, R.color.C1))
            }
            else -> {
                binding.labelFive.visibility = View.GONE
            }
        }
    }

    private fun startTimer() {
        // Without this check a second post would run alongside the first and double the polling
        // rate.
        if (timerActive) return
        timerActive = true
        handler.post(timerRunnable)
    }

    private fun stopTimer() {
        if (timerActive) {
            timerActive = false
            // Removes the pending delayed post so no reload happens while the fragment is paused.
            handler.removeCallbacks(timerRunnable)
        }
    }

    /**
     * Keeps a section's visibility and its arrow icon in step: O1 when expanded, J1 when
     * collapsed.
     */
    private fun setSectionExpanded(arrow: ImageView, section: View, expand: Boolean) {
        section.visibility = if (expand) View.VISIBLE else View.GONE
        FS.Resources_setImageResource(arrow, if (expand) R.drawable.O1 else R.drawable.J1)
    }

    override fun onBindingCreated(binding: FragmentNewVerificationCenterBinding, savedInstanceState: Bundle?) {
        // Returns early after a redirect, so no listeners or status are set up on this screen.
        if (navigateFromArgs()) return

        binding.firstStepIcon.setOnSingleClickListener { navigateBack() }

        binding.badgeFour.setOnSingleClickListener { onPorContinue() }
        binding.badgeTwo.setOnSingleClickListener { onPoiContinue() }
        // Each header toggles a different container: stepTwo toggles stepOne, stepFive toggles
        // stepFour, stepSeven toggles stepSix and stepNine toggles stepEight. A GONE container
        // means collapsed, so a tap opens it.
        binding.stepTwoContainer.setOnClickListener {
            val shouldOpen = binding.stepOneContainer.visibility == View.GONE
            setSectionExpanded(binding.fourthStepIcon, binding.stepOneContainer, shouldOpen)
        }
        binding.stepFiveContainer.setOnClickListener {
            val shouldOpen = binding.stepFourContainer.visibility == View.GONE
            setSectionExpanded(binding.fifthStepIcon, binding.stepFourContainer, shouldOpen)
        }
        binding.stepSevenContainer.setOnClickListener {
            val shouldOpen = binding.stepSixContainer.visibility == View.GONE
            setSectionExpanded(binding.sixthStepIcon, binding.stepSixContainer, shouldOpen)
        }
        binding.stepNineContainer.setOnClickListener {
            val shouldOpen = binding.stepEightContainer.visibility == View.GONE
            setSectionExpanded(binding.seventhStepIcon, binding.stepEightContainer, shouldOpen)
        }

        binding.statusIcon.setOnSingleClickListener {
            VerificationBonusDialogFragment.show(this)
        }

        // The two labels open the overview for the POI and POR types; secondStepIcon below opens
        // it without a type.
        binding.labelTwo.setOnSingleClickListener {
            handle(OpenVerificationOverview("POI"))
        }

        binding.labelSix.setOnSingleClickListener {
            handle(OpenVerificationOverview("POR"))
        }

        binding.secondStepIcon.setOnSingleClickListener { handle(OpenVerificationOverview()) }

        binding.thirdStepIcon.setOnSingleClickListener { openChat() }
        // Renders right away from the repository's cached customerInfo, before the first fetch
        // completes.
        val info = sumsubSdkViewModel.getAccountRepository().customerInfo
        updateVerificationStatus(info)
        // A null info collapses all four sections. For example, with POI verified and POR not
        // verified, openPOI is false and openPOR is true, so only the two POR sections open.
        val openPOI = info != null && !info.isPOIVerified
        val openPOR = info != null && info.isPOIVerified && info.isPORVerified != true
        setSectionExpanded(binding.fourthStepIcon, binding.stepOneContainer, openPOI)
        setSectionExpanded(binding.fifthStepIcon, binding.stepFourContainer, openPOI)
        setSectionExpanded(binding.sixthStepIcon, binding.stepSixContainer, openPOR)
        setSectionExpanded(binding.seventhStepIcon, binding.stepEightContainer, openPOR)
        // Collected in the view lifecycle scope, so collection ends when the view is destroyed and
        // the binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            bonusManager.bonusTasks().filterNotNull().collect { bonusTasks ->
                val bonusAmountValue = bonusTasks.maximumAmount?.toDoubleOrNull() ?: 0.0
                val hasBonus =  bonusAmountValue > 0.0
                if (hasBonus) {
                    // For example, a maximumAmount of "50" with no currencySign gives "$" followed
                    // by the formatted 50.
                    val currencySign = bonusTasks.currencySign ?: "$"
                    val amountFormatted = bonusTasks.maximumAmount?.toDoubleOrNull()?.formatAmount() ?: ""
                    val amount = "$currencySign$amountFormatted"
                    binding.titleText.text = highlightBonus(app, R.string.Gh0, amount)
                    (binding.titleText.delegate.setLeftDrawable(R.drawable.kc) as RadiusTextViewDelegate).init()
                } else {
                    binding.titleText.text = app.localizationManager.getText(R.string.Hh0)
                    (binding.titleText.delegate.setLeftDrawable(0) as RadiusTextViewDelegate).init()
                }
                // The bonus step icon and its container are shown only while a bonus exists.
                binding.secondStepIcon.isVisible = hasBonus
                binding.stepThreeContainer.isVisible = hasBonus
            }
        }
    }

    /**
     * Demo accounts switch platform first. A completed registration starts POI verification with
     * the current activity, and its callback opens the ID upload screen; if the fragment has no
     * activity, nothing happens. Otherwise the pre-registration dialog opens.
     */
    fun onPoiContinue() {
        if (app.isDemoAccount()) {
            handle(SwitchPlatform())
            return
        }

        val userInfo = UserInfoLO.getInstance(app.registry).getUserInfo()
        if (UserUtils.isRegistrationCompleted(userInfo)) {
            val activity = activity ?: return
            sumsubSdkViewModel.startVerification(activity, "POI", true) {
                navigateToUploadIdDocument()
            }
        } else {
            handle(OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.SHORT_REGISTRATION_POI)))
        }
    }

    /**
     * Follows the same flow as onPoiContinue but starts verification of type "POR", and on
     * completion it opens the document list.
     */
    fun onPorContinue() {
        if (app.isDemoAccount()) {
            handle(SwitchPlatform())
            return
        }

        val userInfo = UserInfoLO.getInstance(app.registry).getUserInfo()
        if (UserUtils.isRegistrationCompleted(userInfo)) {
            val activity = activity ?: return
            sumsubSdkViewModel.startVerification(activity, "POR", true) {
                navigateToDocumentList()
            }
        } else {
            handle(OpenPreRegistrationDialog(PreRegistrationDialogParams(PreRegistrationPopupType.SHORT_REGISTRATION_POI)))
        }
    }


    private fun navigateToUploadIdDocument() {
        // Passes the tag "upload_id_document" to the upload destination.
        findNavController().tryNavigate(NewVerificationCenterFragmentDirections.toUploadDocument("upload_id_document"))
    }

    private fun navigateToDocumentList() {
        findNavController().tryNavigate(NewVerificationCenterFragmentDirections.toDocumentList())
    }
}
