/*
 * Binds the Neteller withdrawal form to the shared WithdrawalDataHolder. Each of the four inputs
 * (amount, Neteller id, name, comment) copies its text into the holder's current withdrawal object
 * on every edit and clears its own error. Each input also gets an EditTextFieldContainer that
 * lists its validators and is registered with the holder, so validation runs when the holder asks
 * for it. The amount's minimum limit arrives from WithdrawalDataManager and is observed against
 * the fragment lifecycle this holder exposes. Pressing Done on the comment keyboard hides the
 * keyboard and asks the holder to submit.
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
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodNetellerTO;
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

public class WithdrawalNetellerViewHolder extends SimpleViewHolder implements LifecycleOwner {

    /**
     * Shared form state: it supplies the withdrawal object that the watchers write into, and it
     * receives every field container as a validation listener.
     */
    private final WithdrawalDataHolder dataHolder;
    /**
     * Maps each input view to its container so a text watcher can clear that field's error; it is
     * filled only at the end of the constructor, after the watchers are attached.
     */
    private final Map<View, FieldValueContainer> validatorMap;

    /**
     * The fragment's lifecycle, returned from getLifecycle so an observation registered with this
     * holder as owner follows the fragment's states.
     */
    private final Lifecycle fragmentLifecycle;
    private final ButtonEditText amountField;
    private final ButtonEditText netellerIdField;
    private final ButtonEditText commentField;
    private final ButtonEditText nameField;

    /**
     * Resolved from Koin on the first getValue call, which happens only when the manual withdrawal
     * limits feature is enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    public WithdrawalNetellerViewHolder(Context context, Lifecycle fragmentLifecycle, View container, UIEventListener uiEventListener) {
        super(context, container, uiEventListener);
        this.fragmentLifecycle = fragmentLifecycle;
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();
        amountField = container.findViewById(R.id.GN);
        netellerIdField = container.findViewById(R.id.zO);
        nameField = container.findViewById(R.id.xO);
        commentField = container.findViewById(R.id.TN);
        TextView amountErrorField = container.findViewById(R.id.HN);
        TextView netellerIdErrorField = container.findViewById(R.id.AO);
        TextView nameErrorField = container.findViewById(R.id.yO);
        TextView commentErrorField = container.findViewById(R.id.UN);

        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        nameField.setHint(getApp().getLocalizationManager().getText(R.string.ym0));
        netellerIdField.setHint(getApp().getLocalizationManager().getText(R.string.zm0));

        // Only IME_ACTION_DONE is consumed by returning true; any other action returns false so
        // the editor's default handling still runs.
        commentField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();
                return true;
            }
            return false;
        });

        // The raw text is stored as typed, so clearing the field stores an empty string, and any
        // error shown for the field is removed on the first edit after it appeared.
        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setAmount(editable.toString());
                validatorMap.get(amountField).clearError();
            }
        });
        netellerIdField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getWithdrawalTO().setNetellerId(editable.toString());
                validatorMap.get(netellerIdField).clearError();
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

        // A single provider instance serves every validator built for this form.
        FieldValidationErrorStringProvider provider = new MarketsFieldValidationErrorStringProvider();
        // Created once and shared by every amount validator array, so limit values pushed by the
        // observer below reach the validator that actually runs.
        MinLimitValidator minLimitValidator = new MinLimitValidator(provider);
        // Without this flag setMinLimitAmount is never called, and the validator keeps whatever
        // state its constructor gave it.
        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            withdrawalDataManager.getValue().getMinLimit(WithdrawalMethodEnum.NETELLER).observe(this, minLimitValidator::setMinLimitAmount);
        }

        // A new validator array is built on each getValidators call, so the automatic withdrawal
        // flag is read again each time. When it is on, AmountValidator is used; when it is off,
        // ClientSideAmountValidator is used and checks against the current account. The shared
        // minLimitValidator comes last.
        EditTextFieldContainer amountFieldContainer = new EditTextFieldContainer(amountField, amountErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, getApp().getLocalizationManager().getText(R.string.lm0)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ?
                                new AmountValidator(provider) :
                                new ClientSideAmountValidator(provider, getApp().getAccount()),
                        minLimitValidator
                };
            }
        };
        // The holder registration lets the holder run this container's validators; the map entry
        // lets the amount watcher clear its error.
        dataHolder.addValidationListener(amountFieldContainer);
        validatorMap.put(amountField, amountFieldContainer);

        // The id must be non-empty, and its empty-value message uses the same localized text as
        // the field's hint; it then goes through the size check.
        EditTextFieldContainer netellerIdFieldContainer = new EditTextFieldContainer(netellerIdField, netellerIdErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, getApp().getLocalizationManager().getText(R.string.zm0)),
                        new WithdrawalSizeValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(netellerIdFieldContainer);
        validatorMap.put(netellerIdField, netellerIdFieldContainer);

        // The name gets the same two checks as the id: an empty-value check labelled with the name
        // text, then a size check.
        EditTextFieldContainer nameFieldContainer = new EditTextFieldContainer(nameField, nameErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(provider, context.getString(R.string.ym0)),
                        new WithdrawalSizeValidator(provider)
                };
            }
        };
        dataHolder.addValidationListener(nameFieldContainer);
        validatorMap.put(nameField, nameFieldContainer);

        // Comment is the only one of the four fields without an empty-value validator, so an empty
        // comment is not reported as missing here.
        EditTextFieldContainer commentFieldContainer = new EditTextFieldContainer(commentField, commentErrorField) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{new CommentValidator(provider)};
            }
        };
        dataHolder.addValidationListener(commentFieldContainer);
        validatorMap.put(commentField, commentFieldContainer);
    }

    /**
     * The fragment's lifecycle is returned rather than one owned by the view holder, so the
     * min-limit observation starts and stops with the fragment.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }

    @Override
    protected MarketsApplication getApp() {
        return super.getApp();
    }

    /**
     * Reads the holder's current object on every edit instead of caching it, and casts it. While
     * this form is in use, the holder must contain a WithdrawalMethodNetellerTO or the cast throws
     * ClassCastException.
     */
    private WithdrawalMethodNetellerTO getWithdrawalTO() {
        return (WithdrawalMethodNetellerTO) dataHolder.getWithdrawalTO();
    }
}
