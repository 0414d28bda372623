/*
 * A non-cancelable dialog for closing all or part of a position: the user edits a quantity, steps
 * it up or down, and then confirms or cancels. Every manual edit and step press goes to the
 * controller's state editor. The controller's view state sends back the position, the amount text,
 * any error and whether each step view is enabled, through LiveData observed in initObservers.
 * onViewCreated runs initViews before initObservers, so the buttons and the optional commission
 * section are set up before the first position arrives. Confirm and cancel each log an analytics
 * event, hide the keyboard, hand a result to the controller's result handler and dismiss.
 */
package com.fenvetro.dxmobile.cosmos.ui.position.close

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.ui.generic.HoldableFrameLayout
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.fenvetro.dxmarket.client.util.DefaultCharSequenceBuilder
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.cosmos.ui.position.DecimalDigitsInputFilter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.PartialCloseConfirmationDialogBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.ralnorex.cosmos.core.dialog.alert.CosmosAlertDialog
import ua.gartevan.cosmos.ui.order.commission.CommissionViewController
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition

@StabilityInferred(parameters = 0)
class PositionCloseDialog :
    CosmosAlertDialog<PartialCloseConfirmationDialogBinding, PositionCloseDialogController>(
        POSITION_CLOSE_DIALOG_TAG
    ) {

    /**
     * Created only by initCommission, so it stays null on margin accounts.
     */
    private var commissionViewController: CommissionViewController? = null

    private val baseAnalyticsManager: BaseAnalyticsManager by inject()

    /**
     * Parses the typed text for the state editor; text that is not a number, such as "" or ".", is
     * sent as 0.0.
     */
    private val amountTextChangeListener = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            controller?.stateEditor?.onAmountChangedManual(s.toString().toDoubleOrNull() ?: 0.0)
        }
    }

    override fun getLayoutId(): Int = R.layout.Bd

    private fun initViews() {
        binding?.titleSection?.setTitle(app.localizationManager.getText(R.string.fb))

        initButtons()
        // The commission section is shown and wired only when the current account is non-margin.
        if (ManageAccountUtils.isCurrentAccountNonMargin(app)) {
            initCommission()
        }
    }

    private fun initButtons() {
        binding?.messageView?.text = app.localizationManager.getText(R.string.Ko0)
        binding?.titleView?.text = app.localizationManager.getText(R.string.YL)

        // Here the title view acts as the cancel button and the message view as the confirm
        // button.
        binding?.titleView?.setOnClickListener { cancelButtonHandler() }

        binding?.messageView?.setOnClickListener { confirmButtonHandler() }
    }

    private fun initCommission() {
        binding?.commissionSection?.root?.visibility = View.VISIBLE
        commissionViewController = CommissionViewController(
            viewLifecycleOwner, binding?.commissionSection,
            controller?.stateEditor?.commissionViewState,
            controller?.stateEditor?.commissionStateEditor,
            PopupPosition.BOTTOM
        )
    }

    private fun initObservers() {
        controller?.viewState?.let { viewState ->
            viewState.positionLiveData.observe(viewLifecycleOwner) { onPositionChanged(it) }

            viewState.errorLiveData.observe(viewLifecycleOwner) { error ->
                binding?.messageView?.isClickable = error == null
                binding?.messageView?.isFocusable = error == null
                binding?.errorField?.root?.visibility = if (error == null) View.GONE else View.VISIBLE
                binding?.errorField?.setText(error ?: "")
            }

            viewState.amountLiveData.observe(viewLifecycleOwner) { amount ->
                binding?.quantityInput?.let { inputEditText ->
                    inputEditText.removeTextChangedListener(amountTextChangeListener)
                    inputEditText.setText(amount)
                    // Puts the caret after the new text so typing continues at the end.
                    inputEditText.setSelection(inputEditText.text.length)
                    inputEditText.addTextChangedListener(amountTextChangeListener)
                }
            }


            viewState.incrementViewEnabled.observe(viewLifecycleOwner) { binding?.plusStep?.root?.isEnabled = it }

            viewState.decrementViewEnabled.observe(viewLifecycleOwner) { binding?.minusStep?.root?.isEnabled = it }
        }
    }

    private fun onPositionChanged(position: PositionTO) {
        setTitle(position)
        setupDescription(position)
        setupInputField(position)
        // Both step views are rebound on every position update, each with its own direction.
        setupIncrementView(binding?.minusStep?.root, false)
        setupIncrementView(binding?.plusStep?.root, true)
    }

    private fun setupInputField(position: PositionTO) {
        // maxLength is the digit count of the quantity's integer part, for example 125.5 becomes
        // 125, then "125", giving 3; with no view state it is 0.
        val maxLength = (controller?.viewState?.positionQuantity?.toInt()?.toString()?.length ?: 0)
        val digitsAfterDot = position.quantityPrecision
        binding?.quantityInput?.filters =
            arrayOf<InputFilter>(DecimalDigitsInputFilter(maxLength, digitsAfterDot))
        // A precision of 0 gives a keyboard without a decimal point.
        binding?.quantityInput?.inputType = if (position.quantityPrecision == 0) {
            InputType.TYPE_CLASS_NUMBER
        } else {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    private fun setTitle(position: PositionTO) {
        // Builds the confirmation text for this position and renders it as HTML in the footer
        // view.
        val message = controller
            ?.viewState
            ?.confirmationStringBuilder
            ?.getConfirmationString(position, DefaultCharSequenceBuilder())
            .toString()
        binding?.footerView?.text = Utils.fromHtml(message)
    }

    private fun setupDescription(position: PositionTO) {
        // Crypto is tested first, so a category such as "Crypto Currency" gets R.string.ib;
        // categories matching neither word also get R.string.ib.
        val targetString = when {
            position.instrument.category.lowercase().contains(CRYPTO) -> R.string.ib
            position.instrument.category.lowercase().contains(CURRENCY) -> R.string.jb
            else -> R.string.ib
        }
        binding?.subtitleView?.text = app.localizationManager.getText(targetString)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupIncrementView(view: HoldableFrameLayout?, increase: Boolean) {
        // A step fires once per press on ACTION_DOWN, using the field's value at that moment;
        // returning false leaves the event unconsumed, so the view still receives it.
        view?.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                controller?.stateEditor?.onStepClicked(getInputValue(), increase)
            }
            false
        }
    }

    private fun getInputValue(): Double {
        // An empty or non-numeric field counts as 0.0.
        return binding?.quantityInput?.text?.toString()?.toDoubleOrNull() ?: 0.0
    }

    private fun cancelButtonHandler() {
        sendEvent(app.getString(R.string.tV, false))
        app.hideKeyboard(binding?.quantityInput)

        controller?.resultHandler?.handle(
            PositionCloseCancelResult()
        )

        dismiss()
    }

    private fun confirmButtonHandler() {
        sendEvent(app.getString(R.string.sV, false))
        app.hideKeyboard(binding?.quantityInput)
        // The step views are disabled so no step press lands while the dialog closes.
        binding?.plusStep?.root?.isEnabled = false
        binding?.minusStep?.root?.isEnabled = false

        // A confirm result is sent only when closeQuantity is non-null; the dialog is dismissed
        // either way.
        controller?.viewState?.closeQuantity?.let { closeQuantity ->
            controller?.resultHandler?.handle(
                PositionCloseConfirmResult(closeQuantity)
            )
        }

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss it, so the dialog closes only through
        // its cancel and confirm handlers.
        isCancelable = false
        initViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes the window's width, as its rows are laid out for.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Tracks a named event built from a resource string, this class's simple name and the given
     * value, with null as the last argument.
     */
    fun sendEvent(value: String) {
        baseAnalyticsManager.trackEvent(
            createNamedEvent(
                app.resources.getString(R.string.JN),
                PositionCloseDialog::class.java.simpleName,
                value,
                null
            )
        )
    }

    companion object {
        private const val CRYPTO = "crypto"
        private const val CURRENCY = "currency"
        /**
         * Passed to the base dialog's constructor as this dialog's tag.
         */
        const val POSITION_CLOSE_DIALOG_TAG =  "POSITION_CLOSE_DIALOG_TAG"
    }
}
