/*
 * Binds the SEA_SOLUTION withdrawal form to a shared withdrawal transfer object: every text field
 * and the bank-country spinner write their current value straight into the object held by
 * WithdrawalDataHolder, and each text edit clears that field's shown error. Validation is handled
 * by EditTextFieldContainer objects that are registered with the data holder as validation
 * listeners and also kept in validatorMap keyed by field view, so the text watchers can reach
 * them. The holder reports the fragment's lifecycle as its own, which binds the minimum-limit
 * observation to the fragment. The constructor wires views, watchers and validators in that order,
 * then preselects the user's country.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodSeaSolutionTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.MinLimitValidator;
import com.fenvetro.dxmobile.markets.api.UserDataTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.BankNameValidator;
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
 * View holder for the SEA_SOLUTION form; it also acts as a LifecycleOwner so it can observe values
 * while handing lifecycle control to the enclosing fragment.
 */
public class WithdrawalSeaSolutionViewHolder extends SimpleViewHolder implements LifecycleOwner {

    /**
     * Shared holder that owns the withdrawal transfer object the watchers write into, collects
     * validation listeners and receives submit requests.
     */
    private final WithdrawalDataHolder dataHolder;
    private final Spinner bankCountrySpinner;
    private final ButtonEditText amountField;
    private final ButtonEditText bankNameField;
    private final ButtonEditText bankAddressField;
    private final ButtonEditText accountNumberField;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;
    /**
     * Field view to its validation container. Each text watcher calls get on it, so every field
     * with a watcher must have an entry before the user edits, or the lookup returns null and
     * clearError throws.
     */
    private final Map<View, FieldValueContainer> validatorMap;
    /**
     * Returned from getLifecycle, so anything observed with this holder as owner follows the
     * fragment's lifecycle.
     */
    private final Lifecycle fragmentLifecycle;
    /**
     * Resolved from Koin only when getValue is first called, which happens only when the manual
     * limits feature is enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    /**
     * Order matters here: views are looked up first, then listeners and validators are attached to
     * them, and defaults are applied last, once the spinner has been populated.
     */
    public WithdrawalSeaSolutionViewHolder(final Context parentContext, final Lifecycle fragmentLifecycle, View parent,
                                           UIEventListener uiEventListener) {
        super(parentContext, parent, uiEventListener);
        this.fragmentLifecycle = fragmentLifecycle;
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();
        bankCountrySpinner = parent.findViewById(R.id.i2);
        amountField = parent.findViewById(R.id.GN);
        bankNameField = parent.findViewById(R.id.NN);
        bankAddressField = parent.findViewById(R.id.JN);
        accountNumberField = parent.findViewById(R.id.CN);
        nameField = parent.findViewById(R.id.xO);
        commentField = parent.findViewById(R.id.TN);
        TextView amountErrorField = parent.findViewById(R.id.HN);
        TextView bankNameErrorField = parent.findViewById(R.id.ON);
        TextView bankAddressErrorField = parent.findViewById(R.id.KN);
        TextView accountNumberErrorField = parent.findViewById(R.id.DN);
        TextView nameErrorField = parent.findViewById(R.id.yO);
        TextView commentErrorField = parent.findViewById(R.id.UN);
        accountNumberField.setHint(getApp().getLocalizationManager().getText(R.string.jm0));
        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        bankAddressField.setHint(getApp().getLocalizationManager().getText(R.string.mm0));
        bankNameField.setHint(getApp().getLocalizationManager().getText(R.string.om0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        nameField.setHint(getApp().getLocalizationManager().getText(R.string.ym0));
        bankAddressField.setHint(getApp().getLocalizationManager().getText(R.string.pl0));
        accountNumberField.setHint(getApp().getLocalizationManager().getText(R.string.al0));

        // Pressing Done on the comment field, the last field of the form, hides the keyboard and
        // asks the data holder to submit. Returning true consumes that action; any other action
        // returns false so the default editor handling still runs.
        commentField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            return false;
        });

        // Stores the raw amount text as typed, so parsing and range checks are left to the
        // validators, and clears any stale error message as soon as the text changes.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setAmount(editable.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        bankNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setBankName(editable.toString());
                validatorMap.get(bankNameField).clearError();
            }
        });

        // Fills the spinner from the sorted country list. A selection writes the chosen enum into
        // the transfer object, and each entry's title is looked up in the Countries.COUNTRIES map
        // by enum.
        MarketsTextFieldUtils.initSpinnerField(parentContext, parent, R.id.i2, Countries.SORTED_COUNTRIES,
                new MarketsTextFieldUtils.SpinnerSelectCallBack<MarketsCountryEnum>() {
                    @Override
                    public void onItemSelected(MarketsCountryEnum item) {
                        getWithdrawalTO().setBankCountry(item);
                    }

                    @Override
                    public int getTitleId(MarketsCountryEnum item) {
                        return Countries.COUNTRIES.get(item).getTitleId();
                    }
                });

        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setName(editable.toString());
                validatorMap.get(nameField).clearError();
            }
        });

        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setComment(editable.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        bankAddressField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setBankAddress(editable.toString());
                validatorMap.get(bankAddressField).clearError();
            }
        });

        accountNumberField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setAccountNumber(editable.toString());
                validatorMap.get(accountNumberField).clearError();
            }
        });

        // A single error-string provider is shared by every validator below.
        FieldValidationErrorStringProvider errorDescProvider = new MarketsFieldValidationErrorStringProvider();

        // The minimum amount is pushed into the validator once the manager reports it
        MinLimitValidator limitValidator = new MinLimitValidator(errorDescProvider);
        // When the flag is off, no limit is observed and the validator keeps whatever state it was
        // constructed with. When it is on, the same limitValidator instance sits in the amount
        // validator list, so a value reported later takes effect at the next validation without
        // rebuilding anything.
        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            withdrawalDataManager.getValue()
                    .getMinLimit(WithdrawalMethodEnum.SEA_SOLUTION)
                    .observe(this, limitValidator::setMinLimitAmount);
        }

        // getValidators builds a new array on each call, so the automatic.withdrawal.enabled flag
        // is read again at every validation. The array holds, in order, the empty check, then
        // either the server-style or the account-aware client-side amount check, and finally the
        // minimum limit.
        EditTextFieldContainer amountContainer = new EditTextFieldContainer(amountField, amountErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorDescProvider,
                                getApp().getLocalizationManager().getText(R.string.lm0)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled")
                                ? new AmountValidator(errorDescProvider)
                                : new ClientSideAmountValidator(errorDescProvider, getApp().getAccount()),
                        limitValidator
                };
            }
        };
        // Registering the container lets the holder validate this field on submit. The map entry
        // is what allows the amount watcher to clear the error.
        dataHolder.addValidationListener(amountContainer);
        validatorMap.put(amountField, amountContainer);

        // The bank name is checked for emptiness and then by BankNameValidator rather than by the
        // generic size check used for the other text fields.
        EditTextFieldContainer bankNameContainer = new EditTextFieldContainer(bankNameField, bankNameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorDescProvider,
                                getApp().getLocalizationManager().getText(R.string.om0)),
                        new BankNameValidator(errorDescProvider)};
            }
        };
        dataHolder.addValidationListener(bankNameContainer);
        validatorMap.put(bankNameField, bankNameContainer);

        // The bank address is checked for emptiness, then for length via WithdrawalSizeValidator.
        EditTextFieldContainer bankAddressContainer = new EditTextFieldContainer(bankAddressField, bankAddressErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorDescProvider,
                                getApp().getLocalizationManager().getText(R.string.mm0)),
                        new WithdrawalSizeValidator(errorDescProvider)};
            }
        };
        dataHolder.addValidationListener(bankAddressContainer);
        validatorMap.put(bankAddressField, bankAddressContainer);

        // The account number uses the same empty-then-size pair as the bank address, with its own
        // label in the empty-value message.
        EditTextFieldContainer accountContainer = new EditTextFieldContainer(accountNumberField, accountNumberErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorDescProvider,
                                getApp().getLocalizationManager().getText(R.string.jm0)),
                        new WithdrawalSizeValidator(errorDescProvider)};
            }
        };
        dataHolder.addValidationListener(accountContainer);
        validatorMap.put(accountNumberField, accountContainer);

        // The beneficiary name uses the same empty-then-size pair of checks.
        EditTextFieldContainer nameContainer = new EditTextFieldContainer(nameField, nameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorDescProvider,
                                getApp().getLocalizationManager().getText(R.string.ym0)),
                        new WithdrawalSizeValidator(errorDescProvider)};
            }
        };
        dataHolder.addValidationListener(nameContainer);
        validatorMap.put(nameField, nameContainer);

        // The comment's only listed validator is CommentValidator; no empty-value validator is
        // included for it, unlike the other fields.
        EditTextFieldContainer commentContainer = new EditTextFieldContainer(commentField, commentErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new CommentValidator(errorDescProvider)};
            }
        };
        dataHolder.addValidationListener(commentContainer);
        validatorMap.put(commentField, commentContainer);

        // Runs last because the spinner must already hold the sorted country list for the computed
        // position to point at the right entry.
        applyDefaultValues();
    }

    /**
     * Preselects the bank country from the signed-in user's profile data.
     */
    private void applyDefaultValues() {
        UserDataTO userData = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getUserData();
        // The position is looked up in the same sorted list used to fill the spinner.
        bankCountrySpinner.setSelection(Countries.getCountriesPosition(userData.getCountry()));
    }

    /**
     * Casts the holder's generic transfer object, so this view holder only works when the holder
     * was prepared for SEA_SOLUTION. Any other type makes the cast throw on the first edit or
     * selection.
     */
    private WithdrawalMethodSeaSolutionTO getWithdrawalTO() {
        return (WithdrawalMethodSeaSolutionTO) dataHolder.getWithdrawalTO();
    }

    /**
     * Delegates to the base holder while declaring MarketsApplication, which supplies the
     * localization manager, feature properties, keyboard helper and account used throughout the
     * constructor.
     */
    @Override
    protected MarketsApplication getApp() {
        return super.getApp();
    }

    /**
     * Hands out the fragment's lifecycle instead of one of its own, so the minimum-limit observer
     * is tied to the fragment.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }
}
