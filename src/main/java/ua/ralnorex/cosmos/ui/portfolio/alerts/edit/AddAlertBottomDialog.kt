/*
 * Shows a bottom dialog where the user enters an alert value. Typing and the plus and minus
 * buttons send the entered text to the controller's state editor. LiveData from the controller's
 * view state and from the dialog's view model update the input, title, error message, loading
 * state and action button. A result emitted by the view state decides whether to show a
 * notification, tell the controller, or close the dialog. The controller and binding are nullable,
 * so every call through them does nothing when they are absent.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AlertDialogContentBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertsDialogEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.EditAlertEvent
import ua.ralnorex.cosmos.ui.utils.HoldTouchListener
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.setEnabledAlpha

class AddAlertBottomDialog :
    CosmosBottomDialog<AlertDialogContentBinding, CosmosDialogController<EditAlertViewState,
                                                                         EditAlertStateEditor, AlertsDialogEvent>>("ADD_FROM_INSTRUMENTS_TAG") {

    /**
     * Supplied through the Koin viewModel delegate. Its submit flag changes the loading state and
     * the cancel button, just as the view state's loading flag does.
     */
    private val dialogViewModel: AddAlertBottomDialogViewModel by viewModel()
    private val notificationHelper: InternalNotificationHelper by inject()

    /**
     * Only cancelButton is toggled, and initViews wires that button to save().
     */
    private fun setActionButtonEnabled(isEnabled: Boolean) {
        binding?.cancelButton?.setEnabledAlpha(isEnabled)
    }

    /**
     * Sends every edit of the input to the state editor. setAmountText removes it while it writes
     * the text itself.
     */
    private val textWatcher = object : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            controller?.stateEditor?.changeCurrentValue(s.toString())
        }

    }

    override val layoutId: Int
        get() = R.layout.G

    override fun isEnableDefaultBg(): Boolean = false

    override fun setupEdge(rootView: View) {
        rootView.applyWindowInsetsPaddingDefaults(false, true, true)
    }

    /**
     * Dismissing by back press or an outside touch also cancels the state editor, not just the
     * dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        controller?.stateEditor?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.i
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        initObservers()
    }

    /**
     * If the binding or the text is null, toString() on null returns the literal "null", and that
     * string is what goes to the editor.
     */
    private fun getEnteredText() = binding?.inputField?.valueInput?.text.toString()

    /**
     * Fills the template with the current buttons value and the current price. Either one becomes
     * "-" while its LiveData has no value yet.
     */
    private fun buildNotificationText(): String {
        val amount = controller?.viewState?.getButtonsLiveData()?.value
        val price = controller?.viewState?.getPriceLiveData()?.value
        return localization.getText(
            R.string.dW,
            amount ?: "-",
            price ?: "-"
        )
    }

    /**
     * Registered after initViews, so the watcher and click listeners already exist when the first
     * values arrive.
     */
    private fun initObservers() {
        controller?.viewState?.let { viewState ->
            viewState.getDescriptionLiveData().observe(viewLifecycleOwner, EventObserver { res ->
                handleResult(res)
            })
            viewState.getButtonsLiveData().observe(viewLifecycleOwner) {
                setAmountText(it)
            }
            viewState.getLoadingLiveData().observe(viewLifecycleOwner) { isLoading ->
                binding?.setLoading(isLoading)
                setActionButtonEnabled(!isLoading)
            }
        }

        dialogViewModel
            .getSubmitEnabled()
            .observe(viewLifecycleOwner) { isEnabled ->
                binding?.setLoading(isEnabled)
                setActionButtonEnabled(!isEnabled)
            }

        // A null error hides the message and enables the action button. Any text shows it and
        // disables the button. A null price sets the title text to null.
        controller?.viewState?.let { viewState ->
            viewState.getErrorLiveData().observe(viewLifecycleOwner) { error ->
                showError(error)
            }

            viewState.getPriceLiveData().observe(viewLifecycleOwner) { price ->
                binding?.titleText?.text = price?.let {
                    localization.getText(R.string.S3, it)
                }
            }
        }
    }

    /**
     * The flags are checked in this order, so a result with both isSuccessful and hasError set
     * takes the success path. If no flag is set, nothing happens and the dialog stays open.
     */
    private fun handleResult(res: AlertResultDto) {
        if (res.isSuccessful) {
            showSuccessNotification()
            controller?.dialogEventHandler?.invoke(EditAlertEvent())
            dialog?.dismiss()
        } else if (res.hasError) {
            showErrorNotification()
        } else if (res.hasNoResult) {
            dialog?.dismiss()
        }
    }

    private fun initViews() {
        binding?.inputField?.valueInput?.addTextChangedListener(textWatcher)
        binding?.confirmButton?.setOnClickListener {
            controller?.stateEditor?.cancel()
        }

        binding?.cancelButton?.setOnClickListener {
            controller?.stateEditor?.save()
        }

        // Minus sends the current text to changeTargetValue, and plus sends it to changeThreshold.
        // Both buttons also get a HoldTouchListener for press-and-hold.
        binding?.inputField?.minusButton?.setOnClickListener {
            controller?.stateEditor?.changeTargetValue(getEnteredText())
        }

        binding?.inputField?.plusButton?.setOnClickListener {
            controller?.stateEditor?.changeThreshold(getEnteredText())
        }

        binding?.inputField?.plusButton?.setOnTouchListener(HoldTouchListener())
        binding?.inputField?.minusButton?.setOnTouchListener(HoldTouchListener())

        binding?.cancelButton?.text = localization.getText(R.string.c4)
    }

    private fun showError(error: String?) {
        if (error == null) {
            binding?.messageText?.visibility = View.GONE
            setActionButtonEnabled(true)
        } else {
            binding?.messageText?.visibility = View.VISIBLE
            binding?.messageText?.text = error
            setActionButtonEnabled(false)
        }
    }

    /**
     * Pushes false into the submit flag first. The flag's observer then turns loading off and
     * enables the cancel button.
     */
    private fun setAmountText(newValue: String) {
        dialogViewModel
            .disableSubmit(newValue)
        // Detach the watcher so the programmatic update is not sent back to the state editor
        binding?.inputField?.valueInput?.removeTextChangedListener(textWatcher)

        binding?.inputField?.valueInput?.apply {
            setText(newValue)
            // Moves the cursor to the end of the text. For "12.5" the selection becomes 4, and
            // empty or null text gives 0.
            setSelection(text?.length ?: 0)
        }

        // Adds the watcher back so that later typing by the user reaches the state editor again.
        binding?.inputField?.valueInput?.addTextChangedListener(textWatcher)
    }


    /**
     * Text-only message for an error result. Success uses enqueueMessage with an icon and the
     * amount/price text.
     */
    private fun showErrorNotification() {
        notificationHelper.enqueueTextMessage(title = localization.getText(R.string.bW))
    }

    private fun showSuccessNotification() {
        notificationHelper.enqueueMessage(iconTitle = R.drawable.oa, title = buildNotificationText())
    }

    companion object

}
