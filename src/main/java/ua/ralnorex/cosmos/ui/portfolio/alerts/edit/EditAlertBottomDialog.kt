/*
 * Shows a bottom-sheet dialog for editing a price alert on one instrument, using a symbol, name,
 * starting price and existing AlertTO taken from the fragment arguments. Once the view exists it
 * gets a view model built from the instrument name and symbol, and forwards text edits and button
 * taps to that view model's state editor. Results come back through LiveData: the buttons stream
 * rewrites the price field, the error and loading streams toggle the message and the button, and a
 * one-shot description event drives success or failure handling. onCreate must fill the fields
 * before onViewCreated, since createParameters and initViews read them.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.edit

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.ralmetro.android.R

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertEditedEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertsDialogEvent
import ua.ralnorex.cosmos.ui.utils.HoldTouchListener
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.setEnabledAlpha
import com.ralmetro.android.databinding.AlertDialogContentBinding

class EditAlertBottomDialog : CosmosBottomDialog<AlertDialogContentBinding, CosmosDialogController<EditAlertViewState, EditAlertStateEditor, AlertsDialogEvent>>("ADD_FROM_ALERTS_LIST_TAG") {

    private lateinit var viewModel: EditAlertBottomDialogViewModel
    /**
     * These defaults, an empty string or AlertTO.EMPTY, stay in place when an argument key is
     * absent.
     */
    private var instrumentSymbol = ""
    private var instrumentName = ""
    private var initialAlertPrice = ""
    private var existingAlert = AlertTO.EMPTY

    override val layoutId: Int = R.layout.G

    /**
     * Built on first use, keyed by the runtime class name, and attached to the view model's
     * trigger in onViewCreated.
     */
    private val triggerObserver by lazy { TriggerObserver(this::class.java.name) }
    private val notificationHelper: InternalNotificationHelper by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    override fun isEnableDefaultBg(): Boolean = false

    /**
     * Every user edit sends the whole field text to the editor; setPriceText detaches this watcher
     * so its own writes are not sent.
     */
    private val priceWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(priceText: Editable) {
            viewModel.alertStateEditor.changeCurrentValue(priceText.toString())
        }
    }

    /**
     * Dismissing by back press or outside touch also cancels the editor, matching what the confirm
     * button's handler does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.alertStateEditor.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the dialog dismisses at once and skips the reads below, so every field
        // keeps its default.
        if (arguments == null) {
            dismiss()
            return
        }

        setStyle(DialogFragment.STYLE_NORMAL, R.style.i)

        instrumentSymbol = requireArguments().getString("instrumentSymbol") ?: ""
        instrumentName = requireArguments().getString("instrumentName") ?: ""
        initialAlertPrice = requireArguments().getString("initialAlertPrice") ?: ""
        // getSerializable gives null for a missing key, leaving existingAlert as EMPTY; a stored
        // value of any other type would throw ClassCastException on the cast.
        requireArguments().getSerializable("existingAlert")?.let { existingAlert = it as AlertTO }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, after onCreate, so the parameters carry the instrument name and symbol
        // already read from the arguments.
        viewModel = getViewModel<EditAlertBottomDialogViewModel> { createParameters() }.apply {
            trigger.observe(viewLifecycleOwner, triggerObserver)
        }

        initViews()
        initObservers()
    }

    private fun initObservers() {
        // Only the result stream goes through EventObserver; the other four observers receive
        // plain values.
        viewModel.alertViewState.getDescriptionLiveData().observe(viewLifecycleOwner, EventObserver(::onResult))
        viewModel.alertViewState.getButtonsLiveData().observe(viewLifecycleOwner, ::onInitialPriceChanged)
        viewModel.alertViewState.getErrorLiveData().observe(viewLifecycleOwner, ::onErrorChanged)
        viewModel.alertViewState.getLoadingLiveData().observe(viewLifecycleOwner, ::onLoadingChanged)
        // Both loading streams drive the same spinner and button, so the last one to emit wins: a
        // false after a true re-enables the button.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, ::onSubmittingChanged)
    }

    // init views
    private fun initViews() {
        binding?.apply {
            inputField.valueInput.addTextChangedListener(priceWatcher)

            confirmButton.setOnClickListener(::onCancelClicked)
            cancelButton.setOnClickListener(::onSaveClicked)
            inputField.minusButton.setOnClickListener(::onIncrementClicked)
            inputField.plusButton.setOnClickListener(::onDecrementClicked)

            titleText.text = localization.getText(R.string.S3, instrumentName)
            cancelButton.text = localization.getText(R.string.m4)

            // Writes the starting price with the watcher detached, so the editor is not told about
            // it as a user change.
            setPriceText(initialAlertPrice)
            inputField.plusButton.setOnTouchListener(HoldTouchListener())
            inputField.minusButton.setOnTouchListener(HoldTouchListener())
        }
    }

    // show error
    private fun showError(errorMessage: String?) {
        // A null error hides the message and enables the button; any non-null text is shown and
        // disables it.
        if (errorMessage == null) {
            binding?.messageText?.isVisible = false
            setButtonEnabled(true)
        } else {
            binding?.messageText?.isVisible = true
            binding?.messageText?.text = errorMessage
            setButtonEnabled(false)
        }
    }

    private fun setPriceText(priceText: String) {
        // Detach the watcher so that setting the text programmatically is not reported to the view model
        binding?.inputField?.valueInput?.removeTextChangedListener(priceWatcher)

        binding?.inputField?.valueInput?.let {
            it.setText(priceText)
            // Puts the caret after the last character, or at 0 when the text is null.
            it.setSelection(it.text?.length ?: 0)
        }

        binding?.inputField?.valueInput?.addTextChangedListener(priceWatcher)
    }

    private fun handleResult(resultDto: AlertResultDto) {
        // Branches are checked in order, success, then error, then no-result; if no flag is set
        // nothing happens. On error the dialog stays open.
        when {
            resultDto.isSuccessful -> {
                // The edited event goes out before the dialog is dismissed.
                controller?.dialogEventHandler?.invoke(AlertEditedEvent())
                showSuccessNotification()
                dialog?.dismiss()
            }
            resultDto.hasError -> {
                showErrorNotification()
            }
            resultDto.hasNoResult -> {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Only cancelButton is toggled, and its click runs onSaveClicked; confirmButton stays enabled.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        binding?.cancelButton?.setEnabledAlpha(isEnabled)
    }

    /**
     * Read again on every access, so it always gives the field's current text.
     */
    private val enteredPrice get() = "${binding?.inputField?.valueInput?.text}"

    private fun showErrorNotification() {
        val alertMessage = localization.getText(R.string.cW)

        notificationHelper.enqueueTextMessage(
            title = alertMessage
        )
    }

    private fun showSuccessNotification() {
        // Uses the text in the field at the moment of success, not the value that was first
        // loaded.
        val alertMessage = localization.getText(R.string.eW, enteredPrice, instrumentName)

        notificationHelper.enqueueMessage(
            iconTitle = R.drawable.oa,
            title = alertMessage
        )
    }

    private fun onInitialPriceChanged(initialPrice: String) {
        // Stores the new price and writes it with the watcher detached, so the view model is not
        // sent its own value back.
        initialAlertPrice = initialPrice
        setPriceText(initialPrice)
    }

    private fun onErrorChanged(error: String?) {
        showError(error)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        binding?.setLoading(isLoading)
        setButtonEnabled(!isLoading)
    }

    private fun onSubmittingChanged(isSubmitting: Boolean) {
        binding?.setLoading(isSubmitting)
        setButtonEnabled(!isSubmitting)
    }

    private fun onResult(resultDto: AlertResultDto) = handleResult(resultDto)

    private fun onCancelClicked(v: View) {
        viewModel.alertStateEditor.cancel()
    }

    private fun onSaveClicked(v: View) {
        viewModel.alertStateEditor.loadAlert(existingAlert)
    }

    /**
     * Both step handlers pass the current field text, not initialAlertPrice.
     */
    private fun onIncrementClicked(v: View) {
        viewModel.alertStateEditor.changeTargetValue(enteredPrice)
    }

    private fun onDecrementClicked(v: View) {
        viewModel.alertStateEditor.changeThreshold(enteredPrice)
    }

    /**
     * The parameters are positional: name first, then symbol.
     */
    private fun createParameters(): DefinitionParameters = parametersOf(instrumentName, instrumentSymbol)

    companion object
}
