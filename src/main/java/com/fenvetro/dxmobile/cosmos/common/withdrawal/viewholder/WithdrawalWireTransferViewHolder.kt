/*
 * Builds the wire-transfer withdrawal form. Each text field gets a hint and a chain of validators.
 * addResultListener passes the field's result to a setter on the wire-transfer object kept in the
 * shared WithdrawalDataHolder, and each field's container is registered with that holder as a
 * validation listener. The init block wires every field and then preselects the bank country from
 * the user's stored country. The holder reports the fragment's lifecycle as its own, so the
 * minimum-limit LiveData it observes is tied to the fragment.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWireTransferTO
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.MinLimitValidator
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.BankNameValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator
import com.ralmetro.android.R
import kotlin.Lazy
import org.koin.java.KoinJavaComponent
import ua.gartevan.cosmos.data.managers.WithdrawalDataManager

/**
 * Form holder for the wire-transfer method. It is its own LifecycleOwner, and `lifecycle` returns
 * the fragmentLifecycle passed to the constructor.
 */
class WithdrawalWireTransferViewHolder(
        context: Context,
        private val fragmentLifecycle: Lifecycle,
        view: View, listener: UIEventListener?
) : SimpleViewHolder(context, view, listener), LifecycleOwner {

    private val dataHolder: WithdrawalDataHolder
    val bankCountrySpinner: Spinner
    /**
     * Resolved lazily through Koin. The manager is only looked up when `value` is read, and that
     * happens only when the manual withdrawal limits feature is enabled.
     */
    private val withdrawalDataManager: Lazy<WithdrawalDataManager> = KoinJavaComponent.inject(WithdrawalDataManager::class.java)
    val errorProvider: FieldValidationErrorStringProvider

    /**
     * Reads the holder on every access, so setters always target the holder's current object.
     * Precondition: that object must be a WithdrawalMethodWireTransferTO, or the cast throws
     * ClassCastException.
     */
    private val withdrawalTO: WithdrawalMethodWireTransferTO
        get() = dataHolder.withdrawalTO as WithdrawalMethodWireTransferTO

    /**
     * Kotlin runs property initializers and init blocks in declaration order.
     * withdrawalDataManager, declared above, is therefore set before setUpAmountField reads it.
     * dataHolder is assigned first because every setUp method registers with it.
     */
    init {
        dataHolder = getDataHolder(WithdrawalDataHolder::class.java)
        bankCountrySpinner = view.findViewById(R.id.i2)
        errorProvider = MarketsFieldValidationErrorStringProvider()

        setUpAmountField(view, errorProvider)
        setUpBankNameField(view, errorProvider)
        setUpBankAddressField(view, errorProvider)
        setUpBankCountrySpinnerField(view)
        setUpAccountNumberField(view, errorProvider)
        setUpIbanField(view, errorProvider)
        setUpAbaOrSwiftField(view, errorProvider)
        setUpNameField(view, errorProvider)
        setUpCommentField(view, errorProvider)

        // Runs last, after setUpBankCountrySpinnerField has bound the spinner's items, so the
        // selected position refers to that list.
        applyDefaultValues(bankCountrySpinner)
    }

    /**
     * Takes the country from the logged-in user's data in the app registry and turns it into a
     * spinner position through Countries.getCountriesPosition.
     */
    private fun applyDefaultValues(bankCountrySpinner: Spinner) {
        bankCountrySpinner.setSelection(
                Countries.getCountriesPosition(
                        UserInfoLO.getInstance(app.getRegistry()).userInfo.userData.country
                )
        )
    }

    /**
     * Overrides only to narrow the return type to MarketsApplication, so `app` exposes the
     * Markets-specific managers used throughout this class.
     */
    override fun getApp(): MarketsApplication {
        return super.getApp()
    }

    /**
     * ABA/SWIFT field. The empty-value error is labelled with the same string as the hint, and a
     * size check follows it.
     */
    private fun setUpAbaOrSwiftField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.AN)
        val error = view.findViewById<TextView>(R.id.zN)
        field.setHint(app.getLocalizationManager().getText(R.string.im0))
        val container = createEditTextFieldContainer(
                field,
                error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.im0)),
                WithdrawalSizeValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setAbaOrSwift(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Account number field. The hint uses string al0, while the empty-value error is labelled with
     * jm0.
     */
    private fun setUpAccountNumberField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.CN)
        val error = view.findViewById<TextView>(R.id.DN)
        field.setHint(app.getLocalizationManager().getText(R.string.al0))
        val container = createEditTextFieldContainer(
                field,
                error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.jm0)),
                WithdrawalSizeValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setAccountNumber(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Amount field. The MinLimitValidator is created up front so the LiveData observer below can
     * update it after the container holds it.
     */
    private fun setUpAmountField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.GN)
        val error = view.findViewById<TextView>(R.id.HN)
        val minLimitValidator = MinLimitValidator(errorProvider)

        field.setHint(app.getLocalizationManager().getText(R.string.lm0))

        // The min-limit validator is always in the chain, but it only receives a limit while this
        // feature is on. The observer is bound to this owner, so LiveData stops delivering once
        // the fragment's lifecycle is destroyed.
        if (app.getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            withdrawalDataManager.value.getMinLimit(WithdrawalMethodEnum.WIRE_TRANSFER)
                .observe(
                        this,
                        Observer { minLimitAmount -> minLimitValidator.setMinLimitAmount(minLimitAmount) }
                )
        }

        // Validators in order are empty check, amount check and minimum limit. With automatic
        // withdrawals, AmountValidator is used; otherwise ClientSideAmountValidator is used, built
        // with the app's current account.
        val container = createEditTextFieldContainer(
                field, error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.lm0)),
                if (app.getProperties().isFeatureEnabled("automatic.withdrawal.enabled")) AmountValidator(errorProvider)
                else ClientSideAmountValidator(errorProvider, app.getAccount()),
                minLimitValidator
        )
        addResultListener(field, container) { withdrawalTO.setAmount(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Bank address field. The hint uses string pl0, while the empty-value error is labelled with
     * mm0.
     */
    private fun setUpBankAddressField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.JN)
        val error = view.findViewById<TextView>(R.id.KN)
        field.setHint(app.getLocalizationManager().getText(R.string.pl0))
        val container = createEditTextFieldContainer(
                field, error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.mm0)),
                WithdrawalSizeValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setBankAddress(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * The spinner at R.id.i2 is the same view held in bankCountrySpinner. It lists
     * Countries.SORTED_COUNTRIES and has no validation container.
     */
    private fun setUpBankCountrySpinnerField(view: View) {
        MarketsTextFieldUtils.initSpinnerField(context, view, R.id.i2,
                Countries.SORTED_COUNTRIES,
                object : MarketsTextFieldUtils.SpinnerSelectCallBack<MarketsCountryEnum?> {
                    // Writes the chosen country, possibly null, straight into the transfer object.
                    override fun onItemSelected(item: MarketsCountryEnum?) {
                        withdrawalTO.setBankCountry(item)
                    }

                    // The `!!` requires every spinner item to have an entry in
                    // Countries.COUNTRIES. An item missing from the map throws
                    // NullPointerException while its title is being resolved.
                    override fun getTitleId(item: MarketsCountryEnum?): Int {
                        return Countries.COUNTRIES[item]!!.titleId
                    }
                })
    }

    /**
     * Bank name field. It uses BankNameValidator after the empty check instead of the size
     * validator the other text fields use.
     */
    private fun setUpBankNameField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.NN)
        val error = view.findViewById<TextView>(R.id.ON)
        field.setHint(app.getLocalizationManager().getText(R.string.om0))
        val container = createEditTextFieldContainer(
                field, error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.om0)),
                BankNameValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setBankName(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Comment field. Unlike the other text fields, it has no empty-value validator, only
     * CommentValidator.
     */
    private fun setUpCommentField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.TN)
        val error = view.findViewById<TextView>(R.id.UN)
        field.setHint(app.getLocalizationManager().getText(R.string.rm0))
        val container = createEditTextFieldContainer(
                field, error,
                CommentValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setComment(it) }
        // Acts on the keyboard's Done action only. Returning true consumes it, and any other
        // action returns false so the default editor handling still runs.
        field.setOnEditorActionListener can@{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                app.hideKeyboard(field)
                // Submission goes through the data holder, not a button in this view, and the
                // keyboard is hidden first.
                dataHolder.requestSubmitClick()

                return@can true
            }
            false
        }
        dataHolder.addValidationListener(container)
    }

    /**
     * IBAN field. It uses the same empty-value and size validation pattern as the other bank
     * fields.
     */
    private fun setUpIbanField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.nO)
        val error = view.findViewById<TextView>(R.id.oO)
        field.setHint(app.getLocalizationManager().getText(R.string.vm0))
        val container = createEditTextFieldContainer(
                field,
                error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.vm0)),
                WithdrawalSizeValidator(errorProvider)
        )
        addResultListener(
                field,
                container
        ) { withdrawalTO.setIban(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Beneficiary name field. The hint and the empty-value label share string ym0.
     */
    private fun setUpNameField(view: View, errorProvider: FieldValidationErrorStringProvider) {
        val field = view.findViewById<ButtonEditText>(R.id.xO)
        val error = view.findViewById<TextView>(R.id.yO)
        field.setHint(app.getLocalizationManager().getText(R.string.ym0))
        val container = createEditTextFieldContainer(
                field,
                error,
                WithdrawalEmptyValueValidator(errorProvider, app.getLocalizationManager().getText(R.string.ym0)),
                WithdrawalSizeValidator(errorProvider)
        )
        addResultListener(field, container) { withdrawalTO.setName(it) }
        dataHolder.addValidationListener(container)
    }

    /**
     * Exposes the fragment's lifecycle as this holder's own, so the observe(this, …) call in
     * setUpAmountField follows the fragment's state.
     */
    override val lifecycle: Lifecycle get() = fragmentLifecycle
}
