/*
 * Binds the amount, name, currency name, wallet id and comment fields of a crypto withdrawal form.
 * Each setUp method sets a localized hint and wraps the field and its error label in a validation
 * container. It also copies reported values into the data holder's shared crypto withdrawal object
 * and registers the container with that holder. The holder acts as its own LifecycleOwner by
 * reusing the fragment's lifecycle, so the minimum-limit observer is tied to the fragment. Two
 * feature flags decide which amount validators apply.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCryptoTO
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
import com.ralmetro.android.R
import kotlin.Lazy
import org.koin.java.KoinJavaComponent
import ua.gartevan.cosmos.data.managers.WithdrawalDataManager

class WithdrawalCryptoViewHolder(
    context: Context,
    fragmentLifecycle: Lifecycle,
    view: View,
    listener: UIEventListener?
) : SimpleViewHolder(context, view, listener), LifecycleOwner {

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in textual
     * order; moved below init, these would still be unset when the setUp calls use them.
     */
    private val dataHolder: WithdrawalDataHolder = getDataHolder(WithdrawalDataHolder::class.java)
    private val errorProvider: FieldValidationErrorStringProvider = MarketsFieldValidationErrorStringProvider()
    /**
     * Resolved lazily through Koin; its value is read only when the manual withdrawal limits flag
     * is on.
     */
    private val withdrawalDataManager: Lazy<WithdrawalDataManager> =
        KoinJavaComponent.inject(WithdrawalDataManager::class.java)

    /**
     * Reuses the fragment's lifecycle, so observers registered with this holder follow the
     * fragment's state.
     */
    override val lifecycle: Lifecycle = fragmentLifecycle

    override fun getApp(): MarketsApplication {
        return super.getApp()
    }

    /**
     * Runs once per holder; each call adds another validation container to the data holder.
     */
    init {
        setUpAmountField(view, errorProvider)
        setUpNameField(view, errorProvider)
        setUpCryptoNameField(view, errorProvider)
        setUpWalletIdField(view, errorProvider)
        setUpCommentField(view, errorProvider)
    }

    /**
     * Casts the shared transfer object; if the data holder holds a non-crypto method, any field
     * update throws ClassCastException.
     */
    private fun getWithdrawalTO(): WithdrawalMethodCryptoTO {
        return dataHolder.withdrawalTO as WithdrawalMethodCryptoTO
    }

    private fun setUpAmountField(
        view: View,
        errorProvider: FieldValidationErrorStringProvider
    ) {
        val rbtnAmount = view.findViewById<ButtonEditText>(R.id.GN)
        val errorTextView = view.findViewById<TextView>(R.id.HN)

        rbtnAmount.hint = app.localizationManager.getText(R.string.lm0)
        // Created whatever the flags are, so the container always gets it; without the limits flag
        // its minimum stays 0 and only rejects negative amounts.
        val minLimitValidator = MinLimitValidator(errorProvider)

        // The flag is read once at construction; changing it later neither adds nor removes the
        // observer.
        if (app.properties.isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            val minLimit = withdrawalDataManager.value.getMinLimit(WithdrawalMethodEnum.CRYPTO)
            // Each emitted minimum replaces the previous one for all later validations.
            minLimit.observe(this) { minLimitValidator.setMinLimitAmount(it) }
        }

        // Validators are passed as non-empty check, then either the plain or the balance-aware
        // amount check depending on the automatic withdrawal flag, then the minimum limit.
        val container = createEditTextFieldContainer(
            rbtnAmount,
            errorTextView,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.lm0)
            ), 
            if (app.properties.isFeatureEnabled("automatic.withdrawal.enabled"))
                // Automatic withdrawal requests get only the basic amount check here
                AmountValidator(errorProvider)
            else
                // Client side validation of an amount for manual withdrawal requests,
                // the amount must not be higher than the amount available for withdrawal
                ClientSideAmountValidator(errorProvider, app.account),
            minLimitValidator
        )
        // Writes each value reported for this field into the crypto withdrawal object as its
        // amount.
        addResultListener(rbtnAmount, container) { newValue ->
            getWithdrawalTO().setAmount(newValue)
        }
        dataHolder.addValidationListener(container)
    }

    private fun setUpCommentField(
        view: View,
        errorProvider: FieldValidationErrorStringProvider
    ) {
        val rbtnComment = view.findViewById<ButtonEditText>(R.id.TN)
        val errorTextView = view.findViewById<TextView>(R.id.UN)

        rbtnComment.hint = app.localizationManager.getText(R.string.rm0)
        val container = createEditTextFieldContainer(
            rbtnComment,
            errorTextView,
            CommentValidator(errorProvider)
        )
        addResultListener(rbtnComment, container) { newValue ->
            getWithdrawalTO().setComment(newValue)
        }
        // Done on the keyboard hides it and asks the data holder to submit; returning true
        // consumes the action, while false leaves other actions to their default handling.
        rbtnComment.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    app.hideKeyboard(rbtnComment)
                    dataHolder.requestSubmitClick()
                    true
                }
                else -> {
                    false
                }
            }
        }
        dataHolder.addValidationListener(container)
    }

      private fun setUpCryptoNameField(
        view: View,
        errorProvider: FieldValidationErrorStringProvider
    ) {
        val rBtnCryptoName = view.findViewById<ButtonEditText>(R.id.XN)
        rBtnCryptoName.hint = app.localizationManager.getText(R.string.sm0)
        val container = createEditTextFieldContainer(
            rBtnCryptoName,
            view.findViewById(R.id.YN),
            WithdrawalEmptyValueValidator(
                errorProvider,
                context.getString(R.string.sm0)
            ),
            CommentValidator(errorProvider),
        )
        // Stored as the crypto currency name in the shared withdrawal object.
        addResultListener(rBtnCryptoName, container) { newValue ->
            getWithdrawalTO().setCryptoСurrencyName(newValue)
        }
        dataHolder.addValidationListener(container)
    }

      private fun setUpNameField(
        view: View,
        errorProvider: FieldValidationErrorStringProvider
    ) {
        val rbtnName = view.findViewById<ButtonEditText>(R.id.xO)
        val errorTextView = view.findViewById<TextView>(R.id.yO)

        rbtnName.hint = app.localizationManager.getText(R.string.ym0)
        val container = createEditTextFieldContainer(
            rbtnName, errorTextView,
            WithdrawalEmptyValueValidator(
                errorProvider,
                app.localizationManager.getText(R.string.ym0)
            ),
            CommentValidator(errorProvider)
        )
        // Stored as the name in the shared withdrawal object.
        addResultListener(rbtnName, container) { newValue ->
            getWithdrawalTO().setName(newValue)
        }
        dataHolder.addValidationListener(container)
    }

    private fun setUpWalletIdField(
        view: View,
        errorProvider: FieldValidationErrorStringProvider
    ) {
        val rbtnWalletID = view.findViewById<ButtonEditText>(R.id.ZN)
        rbtnWalletID.hint = app.localizationManager.getText(R.string.tm0)
        val container = createEditTextFieldContainer(
            rbtnWalletID,
            view.findViewById(R.id.aO),
            WithdrawalEmptyValueValidator(
                errorProvider,
                context.getString(R.string.tm0)
            ),
            CommentValidator(errorProvider),
        )
        // Stored as the wallet id in the shared withdrawal object.
        addResultListener(rbtnWalletID, container) { newValue ->
            getWithdrawalTO().setCryptoWalletId(newValue)
        }
        dataHolder.addValidationListener(container)
    }
}
