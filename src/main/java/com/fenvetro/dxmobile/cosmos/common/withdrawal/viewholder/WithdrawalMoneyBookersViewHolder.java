/*
 * Binds a Moneybookers withdrawal form's amount, email, name and comment inputs to the shared
 * transfer object and to per-field validation. Hints are set first. Each text watcher then copies
 * edits into the object held by WithdrawalDataHolder and clears that field's error, while four
 * EditTextFieldContainers are registered with the same data holder for validation. Acting as a
 * LifecycleOwner on the fragment's lifecycle lets it observe the Moneybookers minimum limit and
 * feed it to a validator shared with the amount chain. Pressing Done in the comment field hides
 * the keyboard and requests submit.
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
import com.fenvetro.dxmarket.api.withdrawal.method.WithdrawalMethodMoneybookersTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.MarketsApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EmailPatternValidator;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.WithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.ClientSideAmountValidator;
import com.fenvetro.dxmobile.cosmos.common.withdrawal.validator.MinLimitValidator;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.AmountValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.CommentValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmailSizeValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalEmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.WithdrawalSizeValidator;
import com.ralmetro.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.gartevan.cosmos.data.managers.WithdrawalDataManager;

public class WithdrawalMoneyBookersViewHolder extends SimpleViewHolder implements LifecycleOwner {
    private final WithdrawalDataHolder dataHolder;
    private final ButtonEditText amountField;
    private final ButtonEditText moneyBookersEmail;
    private final ButtonEditText nameField;
    private final ButtonEditText commentField;
    /**
     * Maps each input view to its container in insertion order: amount, email, name, comment. The
     * watchers look fields up here to clear errors, so each entry must exist before that field's
     * first text change.
     */
    private final Map<View, FieldValueContainer> validatorMap;
    private final Lifecycle fragmentLifecycle;
    /**
     * Resolved from Koin on the first getValue(), which happens only when manual withdrawal limits
     * are enabled.
     */
    private final Lazy<WithdrawalDataManager> withdrawalDataManager = KoinJavaComponent.inject(WithdrawalDataManager.class);

    public WithdrawalMoneyBookersViewHolder(final Context context,
                                            final Lifecycle fragmentLifecycle,
                                            final View rootView,
                                            final UIEventListener uiEventListener) {
        super(context, rootView, uiEventListener);
        this.fragmentLifecycle = fragmentLifecycle;
        // The data holder owns the transfer object that every watcher writes into, and it collects
        // the validation containers registered below.
        dataHolder = getDataHolder(WithdrawalDataHolder.class);
        validatorMap = new LinkedHashMap<>();
        amountField = (ButtonEditText) rootView.findViewById(R.id.GN);
        moneyBookersEmail = (ButtonEditText) rootView.findViewById(R.id.gO);
        nameField = (ButtonEditText) rootView.findViewById(R.id.xO);
        commentField = (ButtonEditText) rootView.findViewById(R.id.TN);

        final TextView amountErrors = (TextView) rootView.findViewById(R.id.HN);
        final TextView moneyBookersErrors = (TextView) rootView.findViewById(R.id.hO);
        final TextView nameErrors = (TextView) rootView.findViewById(R.id.yO);
        final TextView commentErrors = (TextView) rootView.findViewById(R.id.UN);

        // Hints come from the localization manager. Setting a hint does not change the text, so no
        // watcher fires here even if the watchers were already attached. The same strings label
        // the empty-value errors for amount, name and email below.
        amountField.setHint(getApp().getLocalizationManager().getText(R.string.lm0));
        commentField.setHint(getApp().getLocalizationManager().getText(R.string.rm0));
        nameField.setHint(getApp().getLocalizationManager().getText(R.string.ym0));
        moneyBookersEmail.setHint(getApp().getLocalizationManager().getText(R.string.rn0));

        // Done hides the keyboard, requests submit and consumes the event. Other actions return
        // false and fall through to default handling.
        commentField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getApp().hideKeyboard(commentField);
                dataHolder.requestSubmitClick();

                return true;
            }

            return false;
        });

        amountField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text as typed and clears any previous error, so the message
                // disappears as soon as the user edits the field.
                getWithdrawalTO().setAmount(s.toString());
                validatorMap.get(amountField).clearError();
            }
        });

        moneyBookersEmail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setEmail(s.toString());
                validatorMap.get(moneyBookersEmail).clearError();
            }
        });

        nameField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The name is copied into the transfer object unchanged, with no trimming; any
                // length or emptiness checks happen only in the name container's validators.
                getWithdrawalTO().setName(s.toString());
                validatorMap.get(nameField).clearError();
            }
        });

        commentField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getWithdrawalTO().setComment(s.toString());
                validatorMap.get(commentField).clearError();
            }
        });

        final FieldValidationErrorStringProvider validationErrorStringProvider = new MarketsFieldValidationErrorStringProvider();
        // A single instance is shared between the limit observer below and the amount container's
        // validator array. New limits therefore reach validation without rebuilding the container.
        final MinLimitValidator minLimitValidator = new MinLimitValidator(validationErrorStringProvider);

        // Without this feature the validator still runs in the amount chain, but this class never
        // supplies it a limit.
        if (getApp().getProperties().isFeatureEnabled("manual.withdrawal.limits.enabled")) {
            // Observed with this holder as the owner, which ties the observation to the fragment
            // lifecycle returned by getLifecycle. Each emitted value replaces the limit on the
            // shared validator.
            withdrawalDataManager.getValue().getMinLimit(WithdrawalMethodEnum.MONEY_BOOKERS).observe(this, minLimitValidator::setMinLimitAmount);
        }

        EditTextFieldContainer amountContainer = new EditTextFieldContainer(amountField, amountErrors) {
            @Override
            public FieldValueValidator[] getValidators() {
                // Creates new validators on each call, so the automatic-withdrawal flag and the
                // current account are read when validation runs. The order is: empty check, then
                // AmountValidator when automatic withdrawal is enabled, or
                // ClientSideAmountValidator otherwise, then the min-limit check.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(validationErrorStringProvider, getApp().getLocalizationManager().getText(R.string.lm0)),
                        getApp().getProperties().isFeatureEnabled("automatic.withdrawal.enabled") ?
                                new AmountValidator(validationErrorStringProvider) :
                                new ClientSideAmountValidator(validationErrorStringProvider, getApp().getAccount()),
                        minLimitValidator
                };
            }
        };
        dataHolder.addValidationListener(amountContainer);
        validatorMap.put(amountField, amountContainer);

        EditTextFieldContainer moneyBookersEmailContainer = new EditTextFieldContainer(moneyBookersEmail, moneyBookersErrors) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The empty-email label comes from the application context cast to
                // CosmosApplication. The app's Application object must be a CosmosApplication, or
                // building these validators throws ClassCastException. Size and pattern checks
                // follow the empty check.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(
                                validationErrorStringProvider,
                                ((CosmosApplication) context.getApplicationContext())
                                        .getLocalizationManager()
                                        .getText(R.string.rn0)
                        ),
                        new EmailSizeValidator(validationErrorStringProvider),
                        new EmailPatternValidator(validationErrorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(moneyBookersEmailContainer);
        validatorMap.put(moneyBookersEmail, moneyBookersEmailContainer);

        EditTextFieldContainer nameContainer = new EditTextFieldContainer(nameField, nameErrors) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The name must be non-empty and then pass WithdrawalSizeValidator.
                return new FieldValueValidator[]{
                        new WithdrawalEmptyValueValidator(validationErrorStringProvider, getApp().getLocalizationManager().getText(R.string.ym0)),
                        new WithdrawalSizeValidator(validationErrorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(nameContainer);
        validatorMap.put(nameField, nameContainer);

        EditTextFieldContainer commentContainer = new EditTextFieldContainer(commentField, commentErrors) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The comment is checked only by CommentValidator, with no empty-value validator.
                return new FieldValueValidator[]{
                        new CommentValidator(validationErrorStringProvider)
                };
            }
        };
        dataHolder.addValidationListener(commentContainer);
        validatorMap.put(commentField, commentContainer);
    }

    /**
     * Casts the data holder's object to the Moneybookers type. Any other type makes every watcher
     * throw ClassCastException.
     */
    private WithdrawalMethodMoneybookersTO getWithdrawalTO() {
        return (WithdrawalMethodMoneybookersTO) dataHolder.getWithdrawalTO();
    }

    /**
     * Exposes the application as MarketsApplication, so the constructor can call its localization,
     * properties, hideKeyboard and getAccount.
     */
    @Override
    protected MarketsApplication getApp() {
        return super.getApp();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }
}
