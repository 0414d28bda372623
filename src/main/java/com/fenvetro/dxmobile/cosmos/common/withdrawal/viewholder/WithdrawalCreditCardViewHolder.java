/*
 * Binds the credit card withdrawal form to the shared WithdrawalDataHolder. As the amount, card
 * spinner, name and comment views change, they write their current values into the data holder's
 * credit card withdrawal object. Each view is paired with a validation container, which is
 * registered with the data holder and stored in validatorMap under that view. Edits only clear
 * that field's error; the card spinner is also validated whenever a new card list arrives. The
 * holder serves as its own LifecycleOwner by borrowing the fragment lifecycle, so the
 * minimum-limit LiveData observation ends with the fragment.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal.viewholder;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.dxmarket.api.withdrawal.WithdrawalMethodEnum;
import com.fenvetro.dxmarket.api.withdrawal.card.CreditCardTO;
import com.fenvetro.dxmarket.api.withdrawal.card.UserCreditCardsResponseTO;
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodCreditCardTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.gartevan.cosmos.data.managers.WithdrawalDataManager;

/**
 * View holder for the credit card withdrawal form: amount, credit card, name and comment fields
 * together with their validators.
 */
public class WithdrawalCreditCardViewHolder extends GenericViewHolder<UserCreditCardsResponseTO> implements LifecycleOwner {

    private final ButtonEditText amountField;
    private final Spinner creditCardsSpinner;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;
    /**
     * Shared with the footer view holder. Its withdrawal object must be a
     * WithdrawalMethodCreditCardTO, otherwise getWithdrawalTO's cast throws.
     */
    private final WithdrawalDataHolder dataHolder;

    /**
     * Returned by getLifecycle, so LiveData observed with this holder as owner follows the
     * fragment's lifecycle.
     */
    private final Lifecycle fragmentLifecycle;

    /**
     * Starts with an empty list and gets its cards only from setDataFromObject.
     */
    private final PopupListAdapter<CreditCardTO> creditCardsSpinnerAdapter;
    /**
     * Entries are added after the listeners are attached, and the listeners look up their own view
     * here. Every input view therefore needs an entry by the time its listener first runs, or get
     * returns null and the call throws.
     */
    private final Map<View, FieldValueContainer> validatorMap;
    /**
     * Resolved from Koin only on the first getValue, which happens only when the manual withdrawal
     * limits feature is enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    @Override
    protected UserCreditCardsResponseTO getObjectFromUpdate(Object objectFromUpdate) {
        // Only card-list responses are accepted; any other update object yields null.
        return objectFromUpdate instanceof UserCreditCardsResponseTO ? (UserCreditCardsResponseTO) objectFromUpdate : null;
    }

    @Override
    public void setDataFromObject(UserCreditCardsResponseTO dataFromObject) {
        creditCardsSpinnerAdapter.updateData(dataFromObject.getCreditCards());
        validatorMap.get(creditCardsSpinner).validate();
    }

    public WithdrawalCreditCardViewHolder(Context context,
                                          Lifecycle fragmentLifecycle,
                                          View view,
                                          UIEventListener uiEventListener) {

        // The order is: find views, set hints, attach listeners, then build each validation
        // container and register it with both the data holder and validatorMap.
        super(context, view, uiEventListener);

        this.fragmentLifecycle = fragmentLifecycle;
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();

        amountField = view.findViewById(R.id.GN);
        creditCardsSpinner = view.findViewById(R.id.W6);
        nameField = view.findViewById(R.id.xO);
        commentField = view.findViewById(R.id.TN);
        // Each input has its own error TextView, which its container shows or hides.
        TextView amountErrorField = view.findViewById(R.id.HN);
        TextView cardSpinnerErrorField = view.findViewById(R.id.WN);
        TextView nameErrorField = view.findViewById(R.id.yO);
        TextView commentErrorField = view.findViewById(R.id.UN);

        //set field hints
        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        nameField.setHint(getApp().getLocalizationManager().getText(R.string.ym0));

        // Pressing Done in the comment field hides the keyboard and asks the data holder to
        // request a submit. The submit button itself lives in the footer, which listens on the
        // same data holder.
        commentField.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            // Other IME actions return false, so the default editor handling still runs.
            return false;
        });

        creditCardsSpinnerAdapter = new PopupListAdapter<CreditCardTO>(context, Collections.emptyList()) {
            @Override
            protected String getItemTitle(CreditCardTO item) {
                // The title is the card type's enum name followed by the card number. For example,
                // a VISA card with number 1234 is shown as "VISA xxxx-1234".
                return item.getType().name() + " xxxx-" + item.getNumber();
            }
        };

        creditCardsSpinner.setAdapter(creditCardsSpinnerAdapter);
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw text as the amount without parsing it. Clearing the error hides a
                // stale message until the next validation.
                getWithdrawalTO().setAmount(editable.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        creditCardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Stores the CreditCardTO at the selected position on the withdrawal object.
                getWithdrawalTO().setCreditCard(creditCardsSpinnerAdapter.getItem(pos));
                validatorMap.get(creditCardsSpinner).clearError();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the withdrawal object's name in step with every edit.
                getWithdrawalTO().setName(editable.toString());
                validatorMap.get(nameField).clearError();
            }
        });

        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the withdrawal object's comment in step with every edit.
                getWithdrawalTO().setComment(editable.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        final FieldValidationErrorStringProvider errorStringProvider = new MarketsFieldValidationErrorStringProvider();

        // With automatic withdrawal enabled, the plain AmountValidator is used. Otherwise
        // ClientSideAmountValidator is used, which also receives the current account.
        final AmountValidator amountValidator = getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled")
                ? new AmountValidator(errorStringProvider)
                : new ClientSideAmountValidator(errorStringProvider, getApp().getAccount());

        // Always part of the amount chain, but its limit is set only by the observer below, so
        // with the feature off no limit is ever supplied to it.
        final MinLimitValidator minLimitValidator = new MinLimitValidator(errorStringProvider);

        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            // Each emitted minimum for the credit card method goes to setMinLimitAmount. Because
            // this holder is the owner, updates arrive only while the fragment is at least
            // started.
            withdrawalDataManager.getValue().getMinLimit(WithdrawalMethodEnum.CREDIT_CARD).observe(this, minLimitValidator::setMinLimitAmount);
        }

        EditTextFieldContainer amountFieldContainer =
                new EditTextFieldContainer(amountField, amountErrorField) {
                    @Override
                    public FieldValueValidator[] getValidators() {
                        // A new array is built on each call. The empty-value check reuses the
                        // amount hint text as its field label, and the amount and minimum-limit
                        // validators follow it.
                        return new FieldValueValidator[]{
                                new WithdrawalEmptyValueValidator(
                                        errorStringProvider, getApp().getLocalizationManager().getText(R.string.lm0)
                                ),
                                amountValidator,
                                minLimitValidator
                        };
                    }
                };

        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);

        FieldValueContainer creditCardsSpinnerContainer =
                new FieldValueContainer() {
                    @Override
                    public FieldValueValidator[] getValidators() {
                        return new FieldValueValidator[0];
                    }

                    @Override
                    public String getValue() {
                        return null;
                    }

                    @Override
                    public boolean validate() {
                        // With 0 cards, validate is false and the empty-card-list message is
                        // shown; with 2 cards, it is true and nothing is shown.
                        boolean validate = creditCardsSpinnerAdapter.getCount() != 0;
                        if (!validate) {
                            showError(errorStringProvider.getEmptyCardListError());
                        }
                        return validate;
                    }

                    @Override
                    public void clearError() {
                        // GONE also removes the error line's space from the layout.
                        cardSpinnerErrorField.setVisibility(View.GONE);
                    }

                    @Override
                    public void showError(String errorMessage) {
                        cardSpinnerErrorField.setText(errorMessage);
                        cardSpinnerErrorField.setVisibility(View.VISIBLE);
                    }
                };

        dataHolder.addValidationListener(creditCardsSpinnerContainer);
        validatorMap.put(creditCardsSpinner, creditCardsSpinnerContainer);

        EditTextFieldContainer nameFieldContainer =
                new EditTextFieldContainer(nameField, nameErrorField) {
                    @Override
                    public FieldValueValidator[] getValidators() {
                        // The name gets an empty-value check labelled with the name hint text,
                        // followed by a size check.
                        return new FieldValueValidator[]{
                                new WithdrawalEmptyValueValidator(
                                        errorStringProvider, getApp().getLocalizationManager().getText(R.string.ym0)
                                ),
                                new WithdrawalSizeValidator(errorStringProvider)
                        };
                    }
                };

        dataHolder.addValidationListener(nameFieldContainer);
        validatorMap.put(nameField, nameFieldContainer);

        EditTextFieldContainer commentFieldContainer =
                new EditTextFieldContainer(commentField, commentErrorField) {
                    @Override
                    public FieldValueValidator[] getValidators() {
                        // The comment gets only CommentValidator; unlike the amount and name
                        // fields, it has no empty-value check here.
                        return new FieldValueValidator[]{
                                new CommentValidator(errorStringProvider)
                        };
                    }
                };

        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);

    }

    private WithdrawalMethodCreditCardTO getWithdrawalTO() {
        // Throws ClassCastException if the data holder carries another withdrawal method type.
        return (WithdrawalMethodCreditCardTO) dataHolder.getWithdrawalTO();
    }

    @Override
    protected MarketsApplication getApp() {
        return super.getApp();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Hands the fragment's lifecycle to the minimum-limit observer registered in the
        // constructor.
        return fragmentLifecycle;
    }
}
