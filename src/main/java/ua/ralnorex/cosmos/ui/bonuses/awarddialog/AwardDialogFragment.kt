/*
 * Shows a bottom dialog that cannot be cancelled and presents a bonus confirmation message taken
 * from the controller's user info. The dialog closes from its action button. When the view is
 * created it sets up the title and button, subscribes to the controller's error and loading
 * streams, and then reads the current user info once. That user info is used to fill the title and
 * to ask the view model to sync bonus confirmations. If no message text can be built from the user
 * info, the dialog dismisses itself straight away.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAwardBottomBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.bonuses.viewmodel.AwardCenterViewModel
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

@StabilityInferred(parameters = 0)
class AwardDialogFragment :
    CosmosBottomDialog<FragmentAwardBottomBinding, DialogController<AwardDialogViewState, AwardDialogStateEditor>>(
        "award_dialog_tag"
    ) {

    private val viewModel: AwardCenterViewModel by viewModel()

    private val bonusDataManager: BonusDataManager by inject()

    override val layoutId = R.layout.W3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog window exists, so that the window picks
        // it up.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancelling turned off, back presses and outside taps do nothing, so the only exits
        // are the action button and the null-message branch in bindBonusData.
        isCancelable = false
        // The observers are attached before bindBonusData starts the sync, so the dialog is
        // already listening for the loading and error updates that the sync may produce.
        initViews()
        initObservers()
        bindBonusData()
    }

    private fun bindBonusData() {
        // The current value is read once and not observed, so user info posted after the view is
        // created is never shown and never triggers a sync.
        controller?.viewState?.getUserInfoData()?.value?.let {
            binding?.titleText?.let { view ->
                val messageText = buildConfirmationText(view.context, it, bonusDataManager)
                // Dismissal allows state loss, so it also works after the host has saved its
                // state.
                if (messageText == null) {
                    logError("fifi AwardCenterDialog bonus==null dismissAllowingStateLoss !!!")
                    dismissAllowingStateLoss()
                } else {
                    view.text = messageText
                }
            }
            // The sync runs whenever user info is present, even if the title view is missing or
            // the dialog was just dismissed.
            viewModel.syncBonusConfirmations(it)
        }
    }

    private fun initObservers() {
        controller?.viewState?.getErrorData()
            ?.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { error ->
                    logDebug("fifi AwardCenterDialog error=$error !!!")
                    // Unhandled error content is shown through the app's default message
                    // displayer, and it is skipped when the fragment has no activity.
                    activity?.let { activity ->
                        app.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(error)
                    }
                }
            }
        // The loading flag comes from the controller's stream, and the binding's setLoading
        // decides how it is drawn.
        controller?.viewState?.getLoading()?.observe(viewLifecycleOwner) { binding?.setLoading(it) }
    }

    private fun initViews() {
        // A link movement method is needed so that links inside the title text respond to taps.
        binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.actionButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun isEnableDefaultBg() = false

    companion object
}
