/*
 * A bottom sheet that cannot be cancelled by back or outside taps, so it closes only from its own
 * buttons or when there is nothing to confirm. Its controller's view state supplies the title,
 * loading flag, button states, errors and user info, while its state editor receives approve or
 * reject. The bonus text is built from that user info through BonusDataManager, and the view model
 * is told to sync confirmations for the same user.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAwardBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.bonuses.viewmodel.AwardCenterViewModel

/**
 * Bottom sheet that asks the customer to accept or decline the pending bonuses. With no pending
 * bonus it closes at once.
 */
class AwardBottomDialog :
    CosmosBottomDialog<FragmentAwardBinding, DialogController<AwardDialogViewState, AwardDialogStateEditor>>(
        "award_bottom_dialog_tag"
    ) {

    /**
     * Resolved by Koin; it only receives the user info to sync bonus confirmations.
     */
    private val viewModel: AwardCenterViewModel by viewModel()

    /**
     * Koin-injected; used only to build the confirmation message from the user info.
     */
    private val bonusDataManager: BonusDataManager by inject()

    override val layoutId: Int = R.layout.fragment_award

    /**
     * Returns false so the base class does not apply its default background.
     */
    override fun isEnableDefaultBg(): Boolean = false

    /**
     * The order matters: views and observers are set up before bindBonusData, which may dismiss
     * the sheet at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        initViews()
        initObservers()
        bindBonusData()
    }

    private fun bindBonusData() {
        // Nothing happens while the controller or its user info is still null, so neither the text
        // nor the sync runs.
        controller?.viewState?.getUserInfoData()?.value?.let { userInfo ->
            binding?.subtitleText?.let { view ->
                val messageText = buildConfirmationText(view.context, userInfo, bonusDataManager)
                // A null message means no pending bonus; the sheet closes with state loss allowed,
                // since it may be running after the state was saved.
                if (messageText == null) {
                    logError("AwardBottomDialog: no pending bonus, dismissAllowingStateLoss")
                    dismissAllowingStateLoss()
                } else {
                    view.text = messageText
                }
            }
            // Runs whether or not the sheet was just dismissed.
            viewModel.syncBonusConfirmations(userInfo)
        }
    }

    private fun initObservers() {
        controller?.viewState?.let { viewState ->
            viewState.getTitleData().observe(viewLifecycleOwner) { binding?.titleText?.text = it }
            viewState.getLoading().observe(viewLifecycleOwner) { binding?.setVisible(it) }
            viewState.getApproveEnabled().observe(viewLifecycleOwner) { binding?.primaryButton?.setEnabledFlag(it) }
            viewState.getRejectEnabled().observe(viewLifecycleOwner) { binding?.secondaryButton?.setEnabledFlag(it) }
            // An error event is shown once; a repeated delivery after recreation is skipped by
            // getContentIfNotHandled.
            viewState.getErrorData().observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { error ->
                    logDebug("AwardBottomDialog error=$error")
                    // The message displayer needs an activity, so an error arriving while the
                    // sheet is detached is only logged.
                    activity?.let { app.vendorFactory.newDefaultMessageDisplayer(it).showMessage(error) }
                }
            }
        }
    }

    private fun initViews() {
        // Needed so that clickable spans in the message respond to taps.
        binding?.subtitleText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.iconImage?.setImageResource(R.drawable.ic_bonus_awarded)
        binding?.primaryButton?.labelView?.setText(R.string.award_accept)
        binding?.secondaryButton?.labelView?.setText(R.string.award_decline)
        // The editor records the choice before the sheet closes; both buttons close it right after
        // their call, whatever the outcome.
        binding?.primaryButton?.root?.setOnClickListener {
            controller?.stateEditor?.approve()
            dismissAllowingStateLoss()
        }
        binding?.secondaryButton?.root?.setOnClickListener {
            controller?.stateEditor?.reject()
            dismissAllowingStateLoss()
        }
    }
}
