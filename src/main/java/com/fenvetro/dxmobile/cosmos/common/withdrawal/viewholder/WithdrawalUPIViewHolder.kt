/*
 * Builds the UPI withdrawal form from five inputs: amount, IFSC, name, account number and comment.
 * Each input is wrapped in a validating container, every text change is copied into the UPI
 * transfer object held by the shared data holder, and each container is registered with that
 * holder for validation. Amount rules are chosen by feature flags and may follow a minimum limit
 * observed from the data manager under the fragment lifecycle, which this holder exposes as its
 * own. Pressing Done in the comment field asks the data holder to submit.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUpiTO
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.MinLimitValidator
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator
import com.ralmetro.android.R

import org.koin.java.KoinJavaComponent

import ua.gartevan.cosmos.data.managers.WithdrawalDataManager

// View holder for UPI withdrawal
class WithdrawalUPIViewHolder(
    context: Context,
    private val fragmentLifecycle: Lifecycle,
    view: View,
    listener: UIEventListener?
) : SimpleViewHolder(context, view, listener), LifecycleOwner {

    /**
     * Shared form state: the field listeners below write into its transfer object and register
     * their containers with it for validation.
     */
    private val dataHolder = getDataHolder(WithdrawalDataHolder::class.java)
    private val errorProvider = MarketsFieldValidationErrorStringProvider()

    /**
     * Koin lazy injection resolves the manager only on the first .value read, which happens only
     * when the manual limits feature is enabled.
     */
    private val withdrawalDataManager: Lazy<WithdrawalDataManager> =
        KoinJavaComponent.inject(WithdrawalDataManager::class.java)

    /**
     * This getter re-reads and casts on every access, so each edit goes to whatever transfer
     * object the holder has at that moment. That object must be a WithdrawalMethodUpiTO, or the
     * cast throws.
     */
    private val withdrawalTO: WithdrawalMethodUpiTO
        get() = dataHolder.withdrawalTO as WithdrawalMethodUpiTO

    // Must be set before the fields are set up, since observing LiveData reads it
    override val lifecycle: Lifecycle = fragmentLifecycle

    /**
     * Each setup call registers its container with dataHolder, so containers are registered in
     * this call order.
     */
    init {
        setUpAmountField(view, errorProvider)

        setUpIFSCField(view, errorProvider)

        setUpNameField(view, errorProvider)

        setUpAccountNumberField(view, errorProvider)

        setUpCommentField(view, errorProvider)
    }

    private fun setUpAccountNumberField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val editText = view.findViewById<ButtonEditText>(R.id.CN)
        val errorField = view.findViewById<TextView>(R.id.DN)
        editText.hint = app.localizationManager.getText(R.string.al0)

        val numberField = createEditTextFieldContainer(
            editText,
            errorField,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.jm0)
            ),
            WithdrawalSizeValidator(errorProvider)
        )

        // Every edit stores the raw text as the account number, before and regardless of
        // validation.
        addResultListener(editText, numberField) { s -> withdrawalTO.setAccountNumber(s) }
        dataHolder.addValidationListener(numberField)
    }

    private fun setUpAmountField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val editText = view.findViewById<ButtonEditText>(R.id.GN)

        val errorField = view.findViewById<TextView>(R.id.HN)

        editText.hint = app.localizationManager.getText(R.string.lm0)

        // This validator is always created and added to the amount validators, but without the
        // manual limits flag nothing here sets its limit.
        val minLimitValidator = MinLimitValidator(errorProvider)

        if (app.properties.isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            // The observer is bound to this holder as owner, so updates follow the fragment
            // lifecycle, and each emitted value is passed to the minimum-limit validator.
            withdrawalDataManager.value.getMinLimit(WithdrawalMethodEnum.UPI)
                .observe(this) { minLimitValidator.setMinLimitAmount(it) }
        }

        // Validators run in this order: the non-empty check, then AmountValidator when automatic
        // withdrawal is enabled or else ClientSideAmountValidator built with app.account, then the
        // minimum limit.
        val amountField = createEditTextFieldContainer(
            editText,
            errorField,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.lm0)
            ),
            if (app.properties.isFeatureEnabled("automatic.withdrawal.enabled"))
                AmountValidator(errorProvider)
            else
                ClientSideAmountValidator(
                    errorProvider,
                    app.account
                ),
            minLimitValidator
        )

        addResultListener(editText, amountField) { s -> withdrawalTO.setAmount(s) }
        dataHolder.addValidationListener(amountField)
    }

    private fun setUpCommentField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val editText = view.findViewById<ButtonEditText>(R.id.TN)
        val errorField = view.findViewById<TextView>(R.id.UN)
        editText.hint = app.localizationManager.getText(R.string.rm0)

        // Unlike the other four fields, the comment has no empty-value validator, only
        // CommentValidator.
        val commentField = createEditTextFieldContainer(
            editText,
            errorField,
            CommentValidator(errorProvider)
        )

        addResultListener(editText, commentField) { s -> withdrawalTO.setComment(s) }

        // Done hides the keyboard, asks the data holder to submit and returns true to consume the
        // action. Any other action returns false, so default handling runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                app.hideKeyboard(editText)
                dataHolder.requestSubmitClick()
                true
            } else false
        }
        dataHolder.addValidationListener(commentField)
    }

    private fun setUpIFSCField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val editText = view.findViewById<ButtonEditText>(R.id.pO)
        val errorField = view.findViewById<TextView>(R.id.qO)
        editText.hint = app.localizationManager.getText(R.string.Jm0)

        val IFSCField = createEditTextFieldContainer(
            editText,
            errorField,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.wm0)
            ),
            WithdrawalSizeValidator(errorProvider),
        )

        // The IFSC field uses the same empty and size checks as the name and account number
        // fields.
        addResultListener(editText, IFSCField) { s -> withdrawalTO.setIfscNumber(s) }
        dataHolder.addValidationListener(IFSCField)
    }

    private fun setUpNameField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val editText = view.findViewById<ButtonEditText>(R.id.xO)
        val errorField = view.findViewById<TextView>(R.id.yO)
        editText.hint = app.localizationManager.getText(R.string.ym0)

        // The same string resource serves as both the hint and the empty-value message.
        val nameField = createEditTextFieldContainer(
            editText,
            errorField,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.ym0)
            ),
            WithdrawalSizeValidator(errorProvider)
        )

        addResultListener(editText, nameField) { s -> withdrawalTO.setName(s) }
        dataHolder.addValidationListener(nameField)
    }

    /**
     * The getter is declared with the MarketsApplication return type, and every app reference
     * above resolves through it.
     */
    override fun getApp(): MarketsApplication {
        return super.getApp()
    }
}
