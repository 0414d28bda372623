/*
 * Shows the POI verification result screen and keeps it in step with the view model's loading,
 * status and task LiveData. onBindingCreated runs initViews, which starts fetchData, and then
 * initObservers, so later emissions reach handlers that toggle the loader, fill texts and buttons
 * from PoiStatus resource ids, and drive a countdown. The countdown runs on a main-looper Handler
 * whose callback calls updateCountdown, which re-posts itself each second while expirationTime is
 * still ahead. The close button and custom back both open a retention dialog. For the navigation
 * actions listed in handle, this fragment is popped before the base class handles the action.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.result

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.aries.ui.view.radius.delegate.RadiusTextViewDelegate
import com.fenvetro.dxmarket.client.util.TextUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPoiStatusBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.NewBootEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountStatus
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenPoiLoading
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.PoiStatus
import ua.ralnorex.cosmos.ui.onboarding.isOnOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.popFragmentToOnboardingStart
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.RetentionDialogFragment
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

@SuppressLint("ALL")
class PoiStatusFragment : NavigationFragment<FragmentPoiStatusBinding>() {

    /**
     * Resolved through Koin. initViews calls fetchData on it and onDestroyView calls stopLoading.
     */
    private val viewModel: PoiResultViewModel by viewModel()

    /**
     * Holds the last status delivered to onStatusChanged and stays null until the first one
     * arrives. onRetentionConfirmed reads it to decide whether to navigate.
     */
    private var poiStatus: PoiStatus? = null

    /**
     * Target time in epoch milliseconds, compared against System.currentTimeMillis. It stays 0
     * until an enabled task arrives, so any tick before that shows 00.
     */
    private var expirationTime: Long = 0L

    // Every message refreshes the countdown, which re-posts itself once per second
    private val handler = object : Handler(Looper.getMainLooper(), { _ ->

        updateCountdown()
    }) {
    }

    //region handlers

    private fun onLoaderStateChanged(loading: Boolean) {

        // Loader is only driven when the hosting activity manages it
        (activity as? LogoLoaderManager)?.changeLoaderState(loading)
    }

    /**
     * A resource id of 0 hides the matching view; otherwise the view is filled and shown. Click
     * listeners capture this status object, so each new emission rebinds them to the latest
     * status.
     */
    private fun onStatusChanged(status: PoiStatus) {

        this.poiStatus = status

        // Verification status icon — hide when the status doesn't carry one.
        if (status.iconRes == 0) {
            binding.thirdImageView.visibility = View.GONE
        } else {
            binding.thirdImageView.setImageResource(status.iconRes)
            binding.thirdImageView.visibility = View.VISIBLE
        }

        // Localized status title
        if (status.titleRes == 0) {
            binding.ninthTextView.visibility = View.GONE
        } else {
            binding.ninthTextView.text = localizationManager.getText(status.titleRes)
            binding.ninthTextView.visibility = View.VISIBLE
        }

        // Main localized text
        if (status.messageRes == 0) {
            binding.eighthTextView.visibility = View.GONE
        } else {
            // With a reject reason key present, the message resource acts as a format and the
            // localized reason is passed in as its argument.
            if (TextUtils.isEmpty(status.rejectReasonKey)) {
                binding.eighthTextView.text = localizationManager.getText(status.messageRes)
            } else {
                val rejectReason = localizationManager.getTextForKey(status.rejectReasonKey!!)
                binding.eighthTextView.text = localizationManager.getText(status.messageRes, rejectReason)
            }
            binding.eighthTextView.visibility = View.VISIBLE
        }

        // Hide/show and configure TextView
        if (status.positiveRes == 0) {
            binding.firstRadiusTextView.visibility = View.GONE
        } else {
            binding.firstRadiusTextView.text = localizationManager.getText(status.positiveRes)
            binding.firstRadiusTextView.visibility = View.VISIBLE
            binding.firstRadiusTextView.setOnClickListener { onPositiveClick(status, it) }
        }

        // Hide/show and configure negative action
        if (status.negativeRes == 0) {
            binding.firstTextView.visibility = View.GONE
        } else {
            binding.firstTextView.text = localizationManager.getText(status.negativeRes)
            binding.firstTextView.visibility = View.VISIBLE
            binding.firstTextView.setOnClickListener { onNegativeClick(status, it) }
        }

        // Hide/show and configure action close button
        if (status.closeRes == 0) {
            binding.secondImageView.visibility = View.GONE
        } else {
            binding.secondImageView.visibility = View.VISIBLE
            binding.secondImageView.setOnClickListener { onCloseClick(it) }
        }

        // Hide timer layout unless verified
        if (status != PoiStatus.VERIFIED) {
            // This only ever hides the layout. Showing it is left to onTaskModelChanged, so for
            // VERIFIED the timer keeps whatever visibility the task data last gave it.
            binding.radiusLinearLayout.visibility = View.GONE
        }

        if(status == PoiStatus.IN_PROGRESS) {

            // Underlines the whole of the text already in the view, from index 0 to its length.
            val spannableString = SpannableString(binding.secondTextView.text ?: "")

            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)

            binding.secondTextView.text = spannableString
            binding.secondTextView.setOnClickListener { onLinkClick(it) }
            binding.secondTextView.visibility = View.VISIBLE

        } else {

            // INVISIBLE rather than GONE, so the view still takes its place in the layout.
            binding.secondTextView.visibility = View.INVISIBLE
        }
    }

    /**
     * Logs an analytics event only for VERIFIED and IN_PROGRESS. Every status then navigates to
     * its positiveHandler.
     */
    private fun onPositiveClick(status: PoiStatus, view: View) {

        if (status == PoiStatus.VERIFIED) {
            baseAnalyticsManager.logEvent(
                    NewBootEvent(
                            FullStoryActionFields.POI_VERIFIED_PAGE.fieldName,
                            FullStoryActionFields.POI_VERIFIED_PAGE_ACTION_DEPOSIT_NOW.fieldName,
                    )
            )
        }

        if (status == PoiStatus.IN_PROGRESS) {
            baseAnalyticsManager.logEvent(
                    NewBootEvent(
                            FullStoryActionFields.POI_IN_PROGRESS.fieldName,
                            FullStoryActionFields.POI_IN_PROGRESS_ACTION_CONTINUE_CHECKING.fieldName,
                    )
            )
        }

        // handle() may pop this fragment first, if the action is one of the types it lists.
        navAssistant.navigate(status.positiveHandler)
    }

    private fun onNegativeClick(status: PoiStatus, view: View) {

        if (status == PoiStatus.VERIFIED) {
            baseAnalyticsManager.logEvent(
                    NewBootEvent(
                            FullStoryActionFields.POI_VERIFIED_PAGE.fieldName,
                            FullStoryActionFields.POI_VERIFIED_PAGE_ACTION_MAYBE_LATER.fieldName,
                    )
            )
        }

        if (status == PoiStatus.IN_PROGRESS) {
            baseAnalyticsManager.logEvent(
                    NewBootEvent(
                            FullStoryActionFields.POI_IN_PROGRESS.fieldName,
                            FullStoryActionFields.POI_IN_PROGRESS_ACTION_EXPLORE_MARKETS.fieldName,
                    )
            )
        }

        // negativeHandler may be null; in that case a click only logs the analytics event, if any.
        status.negativeHandler?.let { navAssistant.navigate(it) }
    }

    private fun onCloseClick(view: View) {

        // The close button does not leave directly; it goes through the same retention dialog as
        // back.
        navigateCustomBack()
    }

    private fun setupEdge(view: View) {

        view.applyWindowInsetsPaddingDefaults(true, true, false)
    }

    private fun navigateForward(context: Context) {

        // Navigates to R.id.rp through this fragment's nav controller; the context argument is not
        // read.
        this.findNavController().navigate(R.id.rp)
    }

    private fun onLinkClick(view: View) {

        val context = binding.secondTextView.context

        // When the activity is at onboarding start, the back stack is first popped to that point,
        // so the forward destination is pushed from there. Both branches end with the same
        // navigation.
        if (requireActivity().isOnOnboardingStart()) {

            popFragmentToOnboardingStart()

            navigateForward(context)

        } else {

            navigateForward(context)
        }
    }

    private fun onTaskModelChanged(taskModel: AccountTaskModel?) {

        // Drops any pending tick before restarting, so two one-second chains never run together.
        handler.removeCallbacksAndMessages(null)

        if (taskModel != null && taskModel.enabled) {

            this.expirationTime = taskModel.expirationTime

            binding.radiusLinearLayout.visibility = View.VISIBLE
            binding.seventhTextView.text = taskModel.message
            // The first tick runs at once; each tick posts the next one itself.
            handler.sendMessage(Message.obtain(handler, 0))

        } else {

            // INVISIBLE keeps the timer's space in the layout when no enabled task exists.
            binding.radiusLinearLayout.visibility = View.INVISIBLE
        }
    }

    //endregion handlers

    private fun onRetentionConfirmed() {

        // Only FAILED leads anywhere on confirm. For any other status the dialog closes and
        // nothing else happens.
        if (poiStatus == PoiStatus.FAILED) {
            navAssistant.navigate(OpenVerificationCenter("POI"))
        }
    }

    private fun onRetentionDismissed() {

        // The other dialog button leaves this screen.
        navigateUpFragment()
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds using division and
     * remainder. For example, diffMs = 90,061,000 gives 1 day, 1 hour, 1 minute and 1 second. It
     * returns true so the Handler callback counts the message as handled.
     */
    private fun updateCountdown(): Boolean {

        val now = System.currentTimeMillis()
        val diffMs = expirationTime - now

        if (diffMs > 0) {

            val days = diffMs / (1000 * 60 * 60 * 24)
            val hours = (diffMs % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (diffMs % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = (diffMs % (1000 * 60)) / 1000

            // Values are shown unpadded, so 5 seconds reads "5", while the expired branch writes
            // "00".
            binding.secondRadiusTextView.text = "$days"
            binding.thirdRadiusTextView.text = "$hours"
            binding.fourthRadiusTextView.text = "$minutes"
            binding.fifthRadiusTextView.text = "$seconds"

            // The background color is picked from the current theme on every tick. Calling init()
            // on each delegate applies the new color.
            val color = ContextCompat.getColor(
                requireActivity(),
                if (uiConfigManager.isDarkTheme()) {
                    R.color.p
                } else {
                    R.color.q
                }
            )

            (binding.secondRadiusTextView.delegate.setBackgroundColor(color) as RadiusTextViewDelegate).init()
            (binding.thirdRadiusTextView.delegate.setBackgroundColor(color) as RadiusTextViewDelegate).init()
            (binding.fourthRadiusTextView.delegate.setBackgroundColor(color) as RadiusTextViewDelegate).init()
            (binding.fifthRadiusTextView.delegate.setBackgroundColor(color) as RadiusTextViewDelegate).init()

            // The next tick is posted only while time remains, so the chain stops by itself once
            // the deadline passes.
            handler.sendMessageDelayed(Message.obtain(handler, 0), 1000)

        } else {

            // At or after expiry, all four fields show 00 and no further tick is posted.
            binding.secondRadiusTextView.text = "00"
            binding.thirdRadiusTextView.text = "00"
            binding.fourthRadiusTextView.text = "00"
            binding.fifthRadiusTextView.text = "00"
        }

        return true
    }

    override val layoutId: Int get() = R.layout.s6

    fun initViews() {

        // Enabling the callback sends system back presses to navigateCustomBack instead of plain
        // popping.
        customBackPressCallback.isEnabled = true

        viewModel.fetchData()
    }

    /**
     * For the listed action types, this fragment is popped first. Every action, listed or not, is
     * then passed to super, and its result is returned.
     */
    override fun handle(action: NavAction): NavResult {

        when (action) {

            is OpenAccountStatus,
            is OpenVerificationCenter,
            is OpenLiveChat,
            is OpenPoiLoading,
            is OpenDeposit,
            -> navigateUpFragment()

            else -> {}
        }

        return super.handle(action)
    }

    override fun navigateCustomBack() {

        // The dialog's negativeHandler is wired to onRetentionConfirmed and its positiveHandler to
        // onRetentionDismissed. Whichever button a maintainer changes must keep this crossing in
        // mind.
        RetentionDialogFragment.show(
            fragment = this,
            contentResId = R.string.PD,
            topBtnTextResId = R.string.Tc,
            bottomBtnTextResId = R.string.PT,
            negativeHandler = ::onRetentionConfirmed,
            positiveHandler = ::onRetentionDismissed,
            dialogType = RetentionDialogFragment.DialogType.VERIFICATION
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupEdge(view)
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Removes pending ticks so updateCountdown does not run against a destroyed view's
        // binding.
        handler.removeCallbacksAndMessages(null)

        viewModel.stopLoading()

        // Sets loading back to false as the view goes away, so the loading state is not left at
        // true.
        viewModel.loading.postValue(false)
    }

    fun initObservers() {

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner, ::onLoaderStateChanged)
        viewModel.status.observe(viewLifecycleOwner, ::onStatusChanged)
        viewModel.taskData.observe(viewLifecycleOwner, ::onTaskModelChanged)
    }

    /**
     * initViews runs before initObservers, so fetchData has already been called when the observers
     * are attached.
     */
    override fun onBindingCreated(binding: FragmentPoiStatusBinding, savedInstanceState: Bundle?) {

        initViews()
        initObservers()
    }
}
