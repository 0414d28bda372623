/*
 * Binds the four text inputs of a WebMoney withdrawal form (amount, WebMoney id, name and comment)
 * to the withdrawal transfer object held by the shared withdrawal data holder. Each text change is
 * copied into that object, and any error shown on that field is cleared. Each field also gets a
 * validation container that is registered with the data holder, so the data holder can run the
 * checks for the whole form. Pressing Done on the comment field hides the keyboard and asks the
 * data holder to submit. When the manual limits property is on, a minimum amount is observed from
 * the withdrawal data manager for as long as the fragment lifecycle allows.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodWebMoneyTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.MinLimitValidator;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator;
import com.ralmetro.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.gartevan.cosmos.data.managers.WithdrawalDataManager;

/**
 * Implements LifecycleOwner by handing back the fragment's lifecycle, so the holder can pass
 * itself as the owner when it observes LiveData.
 */
public class WithdrawalWebMoneyViewHolder extends SimpleViewHolder implements LifecycleOwner {
    private final Lifecycle fragmentLifecycle;
    private final WithdrawalDataHolder dataHolder;
    /**
     * Maps each input view to its validation container. It is filled at the end of the constructor
     * and read by the text watchers to clear that field's error.
     */
    private final Map<View, FieldValueContainer> validatorMap;
    private final ButtonEditText amountField;
    private final ButtonEditText commentField;
    private final ButtonEditText nameField;
    private final ButtonEditText webMoneyIdField;
    /**
     * Koin resolves the manager only when getValue is called, and here that happens only when the
     * manual limits property is enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    public WithdrawalWebMoneyViewHolder(Context context, Lifecycle lifecycle, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        this.fragmentLifecycle = lifecycle;
        // The data holder is shared: it stores the withdrawal transfer object that gets the typed
        // values, and it collects the validation listeners.
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();
        amountField = view.findViewById(R.id.GN);
        webMoneyIdField = view.findViewById(R.id.KO);
        nameField = view.findViewById(R.id.xO);
        commentField = view.findViewById(R.id.TN);
        TextView amountLabel = view.findViewById(R.id.HN);
        TextView webMoneyIdLabel = view.findViewById(R.id.LO);
        TextView nameLabel = view.findViewById(R.id.yO);
        TextView commentLabel = view.findViewById(R.id.UN);
        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        nameField.setHint(getApp().getLocalizationManager().getText(R.string.ym0));
        webMoneyIdField.setHint(getApp().getLocalizationManager().getText(R.string.Cm0));
        // Returning true consumes the Done action. Any other action returns false, so the default
        // editor handling still runs.
        commentField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            return false;
        });
        // The whole text is copied on every change, so the transfer object always mirrors the
        // field. The map lookup relies on the container having been put there later in this
        // constructor.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override // com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher, android.text.TextWatcher
            public void afterTextChanged(Editable string) {
                getWithdrawalTO().setAmount(string.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        webMoneyIdField.addTextChangedListener(new SimpleTextWatcher() {
            @Override // com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher, android.text.TextWatcher
            public void afterTextChanged(Editable string) {
                getWithdrawalTO().setWebMoneyId(string.toString());
                validatorMap.get(webMoneyIdField).clearError();
            }
        });
        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override // com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher, android.text.TextWatcher
            public void afterTextChanged(Editable string) {
                getWithdrawalTO().setName(string.toString());
                validatorMap.get(nameField).clearError();
            }
        });
        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override // com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher, android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setComment(editable.toString());
                validatorMap.get(commentField).clearError();
            }
        });
        FieldValidationErrorStringProvider fieldValidationErrorStringProvider = new MarketsFieldValidationErrorStringProvider();
        // One instance is reused by every getValidators call, so a minimum set by the observer
        // stays in effect for later validations. If the property is off, nothing here sets a
        // minimum.
        MinLimitValidator minLimitValidator = new MinLimitValidator(fieldValidationErrorStringProvider);
        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            // LiveData delivers values only while the fragment lifecycle is at least started, and
            // it drops the observer when that lifecycle is destroyed.
            withdrawalDataManager.getValue().getMinLimit(WithdrawalMethodEnum.WEB_MONEY)
                    .observe(this, minLimitValidator::setMinLimitAmount);
        }
        EditTextFieldContainer amountContainer = new EditTextFieldContainer(amountField, amountLabel) {
            @Override
            public FieldValueValidator[] getValidators() {
                // A new array is built on each call, with checks in this order: emptiness
                // (labelled with the amount hint text), amount, then the shared minimum limit.
                FieldValueValidator[] validators = new FieldValueValidator[3];
                validators[0] = new WithdrawalEmptyValueValidator(fieldValidationErrorStringProvider, getApp().getLocalizationManager().getText(R.string.lm0));
                // The property is read again on every validation, so the amount check it chooses
                // can change between validations. The client-side variant receives the current
                // account.
                validators[1] = getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ? new AmountValidator(fieldValidationErrorStringProvider) : new ClientSideAmountValidator(fieldValidationErrorStringProvider, getApp().getAccount());
                validators[2] = minLimitValidator;
                return validators;
            }
        };
        // The container is registered with the data holder, which drives validation, and is also
        // stored in the map so that typing can clear its error.
        dataHolder.addValidationListener(amountContainer);
        validatorMap.put(amountField, amountContainer);
        EditTextFieldContainer webMoneyIdContainer = new EditTextFieldContainer(webMoneyIdField, webMoneyIdLabel) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The WebMoney id and name fields use the same two checks: non-empty, labelled
                // with the field's own hint text, and size.
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(fieldValidationErrorStringProvider, getApp().getLocalizationManager().getText(R.string.Cm0)), new WithdrawalSizeValidator(fieldValidationErrorStringProvider)};
            }
        };
        dataHolder.addValidationListener(webMoneyIdContainer);
        validatorMap.put(webMoneyIdField, webMoneyIdContainer);
        EditTextFieldContainer nameContainer = new EditTextFieldContainer(nameField, nameLabel) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new WithdrawalEmptyValueValidator(fieldValidationErrorStringProvider, getApp().getLocalizationManager().getText(R.string.ym0)), new WithdrawalSizeValidator(fieldValidationErrorStringProvider)};
            }
        };
        dataHolder.addValidationListener(nameContainer);
        validatorMap.put(nameField, nameContainer);
        EditTextFieldContainer commentContainer = new EditTextFieldContainer(commentField, commentLabel) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The comment field gets only the comment check and no emptiness check, unlike the
                // other three fields.
                return new FieldValueValidator[]{new CommentValidator(fieldValidationErrorStringProvider)};
            }
        };
        dataHolder.addValidationListener(commentContainer);
        validatorMap.put(commentField, commentContainer);
    }

    /**
     * Precondition: the data holder must hold a WebMoney transfer object. Otherwise this cast
     * throws ClassCastException on the first text change.
     */
    private WithdrawalMethodWebMoneyTO getWithdrawalTO() {
        return (WithdrawalMethodWebMoneyTO) dataHolder.getWithdrawalTO();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    protected MarketsApplication getApp() {
        return super.getApp();
    }
}
