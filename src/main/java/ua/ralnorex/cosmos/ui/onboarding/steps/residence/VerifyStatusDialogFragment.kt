/*
 * Shows a bottom sheet asking the user to verify identity or address, with its header and body
 * text picked from the given action's event and eventName and from the customer's pending status.
 * The companion show() builds or reuses the dialog by tag and stores the action and callback in
 * its fields before it is shown. onCreateView picks the strings, and onViewCreated expands the
 * sheet and wires the buttons. Each button click dismisses the sheet, and the verify-now and
 * verify-later clicks also log an analytics event.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.residence

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentVerifyStatusDialogBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.SumsubEvent
import ua.ralnorex.cosmos.core.action.navigation.OpenVerifyCheckDialog
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.showDialogSafely

class VerifyStatusDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read by every later step through safe calls.
     */
    private var binding: FragmentVerifyStatusDialogBinding? = null
    /**
     * Set only by show(); run by the verify-now click before its event is tracked.
     */
    private var positive: (() -> Unit)? = null
    /**
     * Set only by show(); its event picks identity versus address wording and analytics names, and
     * a null action leaves the text unset.
     */
    private var action: OpenVerifyCheckDialog? = null
    private val accountRepository: AccountRepository by inject()
    private val baseAnalyticsManager: BaseAnalyticsManager by inject()
    private val app: CosmosApplication by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifyStatusDialogBinding.inflate(layoutInflater, container, false)

        action?.run {
            // Header: an event equal to "POI" gives the pending or plain identity header, and any
            // other event gives the address header.
            val dialogSecondValue = if (action?.event == "POI") if (accountRepository.customerInfo?.isPOIPending == true) R.string.verify_status_header_poi_pending else R.string.verify_status_header_poi else R.string.verify_status_header_address
            // Body text: for "POI", a deposit, transfer or trade eventName gets its own text, and
            // any other eventName falls back to the pending or plain identity text. For other
            // events, only transfer has its own text.
            val dialogFirstValue = if (action?.event == "POI") when (eventName) {
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_DEPOSIT -> {
                    R.string.verify_status_text_poi_deposit
                }
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER -> {
                    R.string.verify_status_text_poi_transfer
                }
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRADE -> {
                    R.string.verify_status_text_poi_trade
                }
                else -> {
                    if (accountRepository.customerInfo?.isPOIPending == true) R.string.verify_status_text_poi_pending else R.string.verify_status_text_poi
                }
            } else when (eventName) {
                FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_TRANSFER -> {
                    R.string.verify_status_text_address_transfer
                }
                else -> {
                    R.string.verify_status_text_address
                }
            }
            // These are string resource ids handed to the layout's binding variables, not resolved
            // text.
            binding?.secondValue = dialogSecondValue
            binding?.firstValue = dialogFirstValue
        }
        // Safe to force here because binding was assigned a few lines above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)

        // Lets the data-bound layout observe with the view's lifecycle rather than the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet(view)
        updateButtons()
    }

    // Expands the sheet once laid out, capped at 90% of the screen height
    private fun setupBottomSheet(view: View) {
        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The Material dialog wraps content in this container, which the behavior is
                // attached to.
                val bottomSheet: View? = dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // For example, on a 2000 px tall screen the cap is 1800, so a 2100 px sheet
                    // peeks at 1800 and a 1200 px sheet at 1200.
                    val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.90).toInt()
                    behavior.peekHeight = minOf(it.height, maxHeight)
                    // With collapsing skipped, dragging the sheet down hides it instead of
                    // stopping at the peek height.
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // The observer is fetched again because the captured one may no longer be alive.
                // The listener is removed even when no sheet was found, so this runs after the
                // first layout pass only.
                val currentVto = view.viewTreeObserver
                if (currentVto.isAlive) {
                    currentVto.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun updateButtons() {
        // When identity proof is pending, there is only a close button and the verify-later text
        // is hidden. Otherwise the button starts verification and the title text acts as a later
        // link.
        if (accountRepository.customerInfo?.isPOIPending == true) {
            binding?.button?.text = localizationManager.getText(R.string.verify_status_button_close)
            binding?.button?.setOnClickListener(::dismissOnClick)
            binding?.titleText?.visibility = View.GONE
        } else {
            binding?.button?.text = localizationManager.getText(R.string.verify_status_button_verify_now)
            binding?.button?.setOnClickListener(::onVerifyNowClick)
            binding?.titleText?.visibility = View.VISIBLE
            binding?.titleText?.setOnClickListener(::onVerifyLaterClick)
        }
    }

    private fun dismissOnClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onVerifyNowClick(v: View) {
        positive?.invoke()
        baseAnalyticsManager.trackEvent(
            SumsubEvent(
                if (action?.event == "POI") FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_ID_POPUP_NOW else FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_ADDR_POPUP_NOW,
                country = UserInfoLO.getInstance(app.registry).userInfo.userData.country
            )
        )
        dismissAllowingStateLoss()
    }

    /**
     * Unlike verify-now, this never runs the positive callback.
     */
    private fun onVerifyLaterClick(v: View) {
        baseAnalyticsManager.trackEvent(
            SumsubEvent(
                if (action?.event == "POI") FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_ID_POPUP_LATER else FullStoryActionFields.FIELD_SUMSUB_ACCOUNT_FUND_ADDR_POPUP_LATER,
                country = UserInfoLO.getInstance(app.registry).userInfo.userData.country
            )
        )
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Returns without showing anything once the host's child manager has saved state or is
         * destroyed.
         */
        fun show(
            fragment: Fragment,
            action: OpenVerifyCheckDialog?,
            positive: (() -> Unit)?
        ) {
            logDebug(this, "fifi VerifyStatusDialogFragment show ")
            val tag = VerifyStatusDialogFragment::class.java.simpleName
            with(fragment.childFragmentManager) {
                if (isStateSaved || isDestroyed) return
                // A dialog already present under the tag is reused as is, so the action and
                // positive passed here are dropped for it.
                val existingDialog = findFragmentByTag(tag) as? VerifyStatusDialogFragment
                val dialog =
                    existingDialog ?: VerifyStatusDialogFragment().apply {
                        this.positive = positive
                        this.action = action
                    }
                // Prevents a second show call on a dialog that is already attached.
                if (!dialog.isAdded && !dialog.isVisible) {
                    dialog.showDialogSafely(this, tag)
                }
            }
        }
    }

}
