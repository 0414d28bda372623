/*
 * Binds the UnionPay withdrawal form with eleven text inputs. Their hints come from the
 * localization manager, their edits are copied into the UnionPay transfer object held by the
 * WithdrawalDataHolder, and their checks are registered with that holder as validation listeners.
 * Every input gets an EditTextFieldContainer stored in validatorMap, so its text watcher can clear
 * that input's shown error as soon as the user types again. The view holder serves as a
 * LifecycleOwner by returning the fragment's lifecycle, which ties the minimum-limit observer set
 * up in the constructor to the fragment. Pressing Done on the comment input hides the keyboard and
 * asks the holder to submit.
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
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodUnionPayTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.ChinisePatternValidator;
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

public class WithdrawalUnionPayViewHolder extends SimpleViewHolder implements LifecycleOwner {

    /**
     * Resolved through Koin only when getValue is called, which in this class happens only when
     * the manual withdrawal limits feature is enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    /**
     * Returned by getLifecycle, so the minimum-limit observation started in the constructor
     * follows the fragment that hosts this form rather than any lifecycle of its own.
     */
    private final Lifecycle fragmentLifecycle;

    private final WithdrawalDataHolder dataHolder;
    /**
     * Keyed by the input view so each text watcher can find its own container and clear its error.
     * The LinkedHashMap keeps entries in the order the constructor registers them.
     */
    private final Map<View, FieldValueContainer> validatorMap;

    private final ButtonEditText amountField;
    private final ButtonEditText firstNameField;
    private final ButtonEditText lastNameField;
    private final ButtonEditText addressField;
    private final ButtonEditText cityField;
    private final ButtonEditText zipCodeField;
    private final ButtonEditText phoneField;
    private final ButtonEditText bankNameField;
    private final ButtonEditText bankDetailsField;
    private final ButtonEditText accountField;
    private final ButtonEditText commentField;

    /**
     * Setup runs in this order: find the views, set the hints, attach listeners, then build and
     * register one validation container per input.
     */
    public WithdrawalUnionPayViewHolder(Context context, Lifecycle fragmentLifecycle, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);

        // Assigned before anything else because the observe call further down passes this as the
        // owner, and getLifecycle must already return a non-null lifecycle then.
        this.fragmentLifecycle = fragmentLifecycle;
        // The holder obtained here owns the transfer object the watchers write into, and it
        // receives every validation listener registered below.
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();

        amountField = view.findViewById(R.id.GN);
        firstNameField = view.findViewById(R.id.lO);
        lastNameField = view.findViewById(R.id.rO);
        addressField = view.findViewById(R.id.EN);
        cityField = view.findViewById(R.id.RN);
        zipCodeField = view.findViewById(R.id.NO);
        phoneField = view.findViewById(R.id.BO);
        bankNameField = view.findViewById(R.id.NN);
        bankDetailsField = view.findViewById(R.id.LN);
        accountField = view.findViewById(R.id.CN);
        commentField = view.findViewById(R.id.TN);

        TextView amountError = view.findViewById(R.id.HN);
        TextView firstNameError = view.findViewById(R.id.mO);
        TextView lastNameError = view.findViewById(R.id.sO);
        TextView addressError = view.findViewById(R.id.FN);
        TextView cityError = view.findViewById(R.id.SN);
        TextView zipCodeError = view.findViewById(R.id.OO);
        TextView phoneError = view.findViewById(R.id.CO);
        TextView bankNameError = view.findViewById(R.id.ON);
        TextView bankDetailsError = view.findViewById(R.id.MN);
        TextView accountError = view.findViewById(R.id.DN);
        TextView commentError = view.findViewById(R.id.UN);

        // Hints come from the localization manager at runtime. The amount, zip, phone and account
        // hint strings are reused as the field names in their empty-value validators.
        accountField.setHint(getApp().getLocalizationManager().getText(R.string.jm0));
        addressField.setHint(getApp().getLocalizationManager().getText(R.string.km0));
        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        bankDetailsField.setHint(getApp().getLocalizationManager().getText(R.string.nm0));
        bankNameField.setHint(getApp().getLocalizationManager().getText(R.string.om0));
        cityField.setHint(getApp().getLocalizationManager().getText(R.string.pm0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        firstNameField.setHint(getApp().getLocalizationManager().getText(R.string.um0));
        lastNameField.setHint(getApp().getLocalizationManager().getText(R.string.xm0));
        phoneField.setHint(getApp().getLocalizationManager().getText(R.string.Am0));
        zipCodeField.setHint(getApp().getLocalizationManager().getText(R.string.Dm0));

        // Only the Done action is handled: the keyboard is hidden and submission is requested
        // through the data holder. Returning true consumes the event, while returning false for
        // other actions leaves them to the default handling.
        commentField.setOnEditorActionListener((v, actionId, event) -> {
            boolean isDoneKeyPressed = actionId == EditorInfo.IME_ACTION_DONE;
            if (isDoneKeyPressed) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();

                return true;
            }
            return false;
        });

        // Each watcher copies the full current text into the matching setter of the transfer
        // object, then clears that input's error. The map lookup expects the input's container to
        // be registered already, which happens later in this constructor.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The transfer object is fetched on every edit instead of being cached, so writes
                // always go to whatever object the data holder currently holds.
                getWithdrawalTO().setAmount(editable.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        firstNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setFirstName(editable.toString());
                validatorMap.get(firstNameField).clearError();
            }
        });
        lastNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setLastName(editable.toString());
                validatorMap.get(lastNameField).clearError();
            }
        });
        addressField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setAddress(editable.toString());
                validatorMap.get(addressField).clearError();
            }
        });
        cityField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setCity(editable.toString());
                validatorMap.get(cityField).clearError();
            }
        });
        zipCodeField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setZipCode(editable.toString());
                validatorMap.get(zipCodeField).clearError();
            }
        });
        phoneField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setPhone(editable.toString());
                validatorMap.get(phoneField).clearError();
            }
        });
        bankNameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setBankName(editable.toString());
                validatorMap.get(bankNameField).clearError();
            }
        });
        bankDetailsField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setBankDetails(editable.toString());
                validatorMap.get(bankDetailsField).clearError();
            }
        });
        accountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The account input is stored through setAccountNumber, the one setter whose name
                // differs from its field.
                getWithdrawalTO().setAccountNumber(editable.toString());
                validatorMap.get(accountField).clearError();
            }
        });
        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setComment(editable.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        // One error-string provider is shared by every validator built in this constructor.
        FieldValidationErrorStringProvider errorProvider = new MarketsFieldValidationErrorStringProvider();
        // Created once and reused in every array the amount container returns, so a limit pushed
        // by the observer stays in effect across validation runs.
        final MinLimitValidator minLimitValidator = new MinLimitValidator(errorProvider);

        // When this feature flag is off, nothing in this class sets a minimum limit on
        // minLimitValidator.
        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            // Each minimum limit the manager emits for UNION_PAY replaces the validator's limit,
            // for as long as the fragment lifecycle lets the observer receive updates.
            withdrawalDataManager.getValue().getMinLimit(WithdrawalMethodEnum.UNION_PAY)
                    .observe(this, minLimit -> minLimitValidator.setMinLimitAmount(minLimit));
        }

        // Amount checks run as empty value first, then amount format, then minimum limit. The
        // automatic-withdrawal flag is read on every getValidators call: when it is on,
        // AmountValidator is used; when it is off, ClientSideAmountValidator is used and also
        // receives the current account.
        EditTextFieldContainer amountValidator = new EditTextFieldContainer(amountField, amountError) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, getApp().getLocalizationManager().getText(R.string.lm0)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ?
                                new AmountValidator(errorProvider) :
                                new ClientSideAmountValidator(errorProvider, getApp().getAccount()),
                        minLimitValidator
                };
            }
        };
        // Every container is registered in two places. The data holder runs its validators, and
        // validatorMap lets the text watcher clear its error.
        dataHolder.addValidationListener(amountValidator);
        validatorMap.put(amountField, amountValidator);

        // These six inputs get only ChinisePatternValidator, with no empty-value check, unlike the
        // zip, phone and account inputs.
        addChineseValidator(firstNameField, firstNameError, errorProvider);
        addChineseValidator(lastNameField, lastNameError, errorProvider);
        addChineseValidator(addressField, addressError, errorProvider);
        addChineseValidator(cityField, cityError, errorProvider);
        addChineseValidator(bankNameField, bankNameError, errorProvider);
        addChineseValidator(bankDetailsField, bankDetailsError, errorProvider);

        // The zip, phone and account containers share the same shape: an empty-value check named
        // by the input's hint string, followed by WithdrawalSizeValidator.
        EditTextFieldContainer zipCodeValidator = new EditTextFieldContainer(zipCodeField, zipCodeError) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, getApp().getLocalizationManager().getText(R.string.Dm0)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(zipCodeValidator);
        validatorMap.put(zipCodeField, zipCodeValidator);

        EditTextFieldContainer phoneValidator = new EditTextFieldContainer(phoneField, phoneError) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, getApp().getLocalizationManager().getText(R.string.Am0)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(phoneValidator);
        validatorMap.put(phoneField, phoneValidator);

        EditTextFieldContainer accountValidator = new EditTextFieldContainer(accountField, accountError) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(errorProvider, getApp().getLocalizationManager().getText(R.string.jm0)),
                        new WithdrawalSizeValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(accountValidator);
        validatorMap.put(accountField, accountValidator);

        // The comment input is checked only by CommentValidator. It is registered like the other
        // inputs, so its error also clears on typing.
        EditTextFieldContainer commentValidator = new EditTextFieldContainer(commentField, commentError) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new CommentValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentValidator);
        validatorMap.put(commentField, commentValidator);
    }

    /**
     * Wraps one input and its error view in a container that returns a fresh
     * ChinisePatternValidator array on each call. The container is registered with the data holder
     * and in validatorMap under that input.
     */
    private void addChineseValidator(ButtonEditText editText, TextView error, FieldValidationErrorStringProvider errorProvider) {
        EditTextFieldContainer chineseValidator = new EditTextFieldContainer(editText, error) {

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new ChinisePatternValidator(errorProvider)
                };
            }
        };
        dataHolder.addValidationListener(chineseValidator);
        validatorMap.put(editText, chineseValidator);
    }

    private WithdrawalMethodUnionPayTO getWithdrawalTO() {
        // The data holder must hold a WithdrawalMethodUnionPayTO while this form is shown; any
        // other transfer type makes this cast throw ClassCastException on the first edit.
        return (WithdrawalMethodUnionPayTO) dataHolder.getWithdrawalTO();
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
