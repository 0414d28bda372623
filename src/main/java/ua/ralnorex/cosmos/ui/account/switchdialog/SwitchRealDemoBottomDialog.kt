/*
 * Bottom dialog that shows a title and a cancel-button label from SwitchRealDemoViewModel and asks
 * it to switch accounts when the main button is tapped. onViewCreated wires click handlers first,
 * then observers, so the buttons are in place before progress updates change their alpha. The
 * progress stream from the base dialog drives the buttons' enabled look and whether the dialog can
 * be cancelled. Once a switch this dialog started has finished (progress turns false), it ends the
 * performance trace and dismisses itself.
 */
package ua.ralnorex.cosmos.ui.account.switchdialog

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import com.ralmetro.android.databinding.SwitchBottomDialogContentBinding
import ua.gartevan.cosmos.utils.setEnabledAlpha
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class SwitchRealDemoBottomDialog :
    BindingBottomDialog<SwitchBottomDialogContentBinding>() {

    /**
     * Set only by onSwitchClicked, so progress turning false before any tap never closes the
     * dialog.
     */
    private var accountSwitchRequested = false

    private val viewModel: SwitchRealDemoViewModel by inject()

    override val layoutId: Int get() = R.layout.rh

    /**
     * For example, true dims both buttons and blocks back or outside dismissal, while false with a
     * pending switch restores them, then finishes the trace and dismisses.
     */
    private fun onProgressChanged(inProgress: Boolean) {
        binding?.run {
            setSwitchValue(inProgress)
            binding?.buttonsSection?.button?.setEnabledAlpha(!inProgress)
            binding?.buttonsSection?.buttonComponent?.root?.setEnabledAlpha(!inProgress)
        }
        setCancelable(!inProgress)

        // Close the dialog once a requested switch has finished
        if (accountSwitchRequested && !inProgress) {
            viewModel.finishSwitchTrace()
            dismissAllowingStateLoss()
        }
    }

    private fun setTitleText(title: String) {
        binding?.contentText?.text = title
    }

    private fun setSubtitleText(subtitle: String) {
        // The subtitle text goes onto the cancel button, not onto a separate text view.
        binding?.buttonsSection?.button?.text = subtitle
    }

    private fun onSwitchClicked() {
        viewModel.switchAccount()
        // The flag is set on both branches of switchAccount, including when it opens
        // pre-registration instead of switching.
        accountSwitchRequested = true
    }

    private fun onCancelClicked() {
        dismissAllowingStateLoss()
    }

    private fun initObservers() {
        // Observed with the fragment itself as owner, while the text streams below use
        // viewLifecycleOwner.
        progressLiveData.observe(this) { inProgress ->
            onProgressChanged(inProgress)
        }
        viewModel.titleData.observe(viewLifecycleOwner) { title ->
            setTitleText(title)
        }
        viewModel.subtitleData.observe(viewLifecycleOwner) { title ->
            setSubtitleText(title)
        }
    }

    private fun initViews() {
        // A single-click listener on the component root starts the switch.
        binding?.buttonsSection?.buttonComponent?.run {
            setTextSizeValue(R.string.Ko0)
            root.setOnSingleClickListener {
                onSwitchClicked()
            }
        }
        binding?.buttonsSection?.button?.run {
            setOnSingleClickListener {
                onCancelClicked()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    companion object
}
