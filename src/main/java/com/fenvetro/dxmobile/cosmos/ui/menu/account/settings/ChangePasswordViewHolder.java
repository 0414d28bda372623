/*
 * Binds the change-password form: three password fields, each with its own error text, a submit
 * button, a general error text and three status views for saving, saved and failed. Each field
 * gets an EditTextFieldContainer that is registered both in the shared ChangePasswordDataHolder
 * and in validatorMap, so typing clears that field's error and submit can validate all fields
 * through the controller. Submit fires a MarketsValidateEvent and, only when it comes back
 * successful, shows the saving indicator and sends a ChangePasswordRequestEvent with trimmed
 * passwords. The server's ChangePasswordResponseTO arrives through setDataFromObject, which either
 * stores the new token and resets the form or routes the error to the current-password field, a
 * dialog or the failure view.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.ChangePasswordResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsValidateEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.EditTextFieldContainer;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.ChangePasswordRequestEvent;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ConfirmPasswordValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.mobtr.api.ListTO;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangePasswordViewHolder extends GenericViewHolder<ChangePasswordResponseTO> {

    private final EditText currentPasswordView;
    protected final EditText newPasswordView;
    private final EditText confirmPasswordView;
    private final TextView currentPasswordViewError;
    private final TextView passwordViewError;
    private final TextView confirmPasswordViewError;
    private final TextView changePasswordViewError;
    private final Button submitButton;


    private final View savingChangesIndicator;
    private final View changesSavedView;
    private final View changesSavedFailedView;


    /**
     * Looked up by the text watchers and the error handlers with the EditText as key. All three
     * entries are put in at the end of initContentEditFields, and a lookup before that would
     * return null and fail on clearError or showError.
     */
    private final Map<EditText, FieldValueContainer> validatorMap;
    /**
     * Assigned in initContentEditFields. The containers build their validators inside
     * getValidators, which runs at validation time, so the validators see this provider after it
     * has been assigned.
     */
    private FieldValidationErrorStringProvider errorProvider;

    public ChangePasswordViewHolder(Context context, View contentView, UIEventListener controller) {
        super(context, contentView, controller);
        currentPasswordView = contentView.findViewById(R.id.r4);
        newPasswordView = contentView.findViewById(R.id.t4);
        confirmPasswordView = contentView.findViewById(R.id.p4);
        currentPasswordViewError = contentView.findViewById(R.id.s4);
        passwordViewError = contentView.findViewById(R.id.u4);
        confirmPasswordViewError = contentView.findViewById(R.id.q4);
        changePasswordViewError = contentView.findViewById(R.id.HL);
        submitButton = contentView.findViewById(R.id.c);

        savingChangesIndicator = contentView.findViewById(R.id.f);
        changesSavedView = contentView.findViewById(R.id.d);
        changesSavedFailedView = contentView.findViewById(R.id.e);

        // Must exist before initContentEditFields runs, because that method fills it.
        validatorMap = new LinkedHashMap<>();
        initTexts();

        // Registers this holder with the shared data holder, so its dataChanged notifications
        // reach this holder.
        getDataHolder().addListener(this);
        // Wires the fields and their containers before the submit handler is attached, so a click
        // always has containers to validate.
        initContentEditFields(context);
        initFooterButtons();
    }

    private void initTexts() {
        currentPasswordView.setHint(getApp().getLocalizationManager().getText(R.string.Xx));
        newPasswordView.setHint(getApp().getLocalizationManager().getText(R.string.o0));
        confirmPasswordView.setHint(getApp().getLocalizationManager().getText(R.string.Wx));
        submitButton.setText(getApp().getLocalizationManager().getText(R.string.F0));
    }

    /**
     * Builds a fresh array on each call that holds one EmptyValueValidator, labelled with the
     * new-password hint text.
     */
    private FieldValueValidator[] getPasswordValidators() {
        List<FieldValueValidator> validatorList = new ArrayList<>();
        validatorList.add(new EmptyValueValidator(errorProvider,
                getApp().getLocalizationManager().getText(R.string.o0)));
        return validatorList.toArray(new FieldValueValidator[validatorList.size()]);
    }

    /**
     * Called on every edit and every submit, so a saved or failed message never stays next to
     * input that has changed since.
     */
    private void hideSaveIndicators() {
        UIUtils.setVisible(savingChangesIndicator, false);
        UIUtils.setVisible(changesSavedView, false);
        UIUtils.setVisible(changesSavedFailedView, false);
    }

    private void initContentEditFields(Context context) {

        hideSaveIndicators();

        // The IME send action on the last field hides the keyboard and runs the same click handler
        // as the button. Other actions return false, so their default handling goes on.
        confirmPasswordView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                getApp().hideKeyboard(confirmPasswordView);
                submitButton.performClick();
                return true;
            }
            return false;
        });
        final ChangePasswordDataHolder dataHolder = getDataHolder();
        // Created after the editor listener is attached but before any container's getValidators
        // can run.
        errorProvider = new MarketsFieldValidationErrorStringProvider();

        confirmPasswordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hideSaveIndicators();
                // This watcher relies on the confirm field's container being put into the map
                // further down, before any text change happens.
                FieldValueContainer container = validatorMap.get(confirmPasswordView);
                container.clearError();
            }
        });

        newPasswordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hideSaveIndicators();
                FieldValueContainer container = validatorMap.get(newPasswordView);
                container.clearError();
            }
        });

        currentPasswordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hideSaveIndicators();
                FieldValueContainer container = validatorMap.get(currentPasswordView);
                container.clearError();
            }
        });

        // The current password is only checked for being non-empty here; whether it is correct is
        // learned from the server response, handled in setDataFromObject.
        EditTextFieldContainer currentPassword = new EditTextFieldContainer(currentPasswordView, currentPasswordViewError, true, R.drawable.x) {
            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[]{
                        new EmptyValueValidator(ChangePasswordViewHolder.this.errorProvider,
                                ChangePasswordViewHolder.this.getApp().getLocalizationManager().getText(R.string.Xx)),
                };
            }
        };
        // Registration order sets validation order: current, new, then confirm.
        dataHolder.addValidationListener(currentPassword);
        validatorMap.put(currentPasswordView, currentPassword);

        // Kept in a final local because the confirm field's ConfirmPasswordValidator is given this
        // container to compare against.
        final FieldValueContainer passwordValidator = new EditTextFieldContainer(newPasswordView, passwordViewError, true, R.drawable.x) {
            @Override
            public FieldValueValidator[] getValidators() {
                return ChangePasswordViewHolder.this.getPasswordValidators();
            }

            @Override
            public String getValue() {
                // Returns the raw, untrimmed text, so validation sees surrounding spaces that the
                // request later strips.
                return newPasswordView.getText().toString();
            }
        };
        dataHolder.addValidationListener(passwordValidator);
        validatorMap.put(newPasswordView, passwordValidator);

        FieldValueContainer confirmPassword = new EditTextFieldContainer(confirmPasswordView, confirmPasswordViewError, true, R.drawable.x) {
            @Override
            public FieldValueValidator[] getValidators() {
                // An empty check runs before the match check against the new-password container.
                return new FieldValueValidator[]{
                        new EmptyValueValidator(ChangePasswordViewHolder.this.errorProvider,
                                ChangePasswordViewHolder.this.getApp().getLocalizationManager().getText(R.string.Wx)),
                        new ConfirmPasswordValidator(ChangePasswordViewHolder.this.errorProvider, passwordValidator),
                };
            }

            @Override
            public String getValue() {
                return confirmPasswordView.getText().toString();
            }
        };
        dataHolder.addValidationListener(confirmPassword);
        validatorMap.put(confirmPasswordView, confirmPassword);
    }

    private void initFooterButtons() {
        // Status views are hidden first, so a failed validation leaves none of them showing.
        submitButton.setOnClickListener(v -> {
            hideSaveIndicators();

            MarketsValidateEvent event = new MarketsValidateEvent(this);
            // Validation is synchronous: the controller's processor sets the result on the event
            // during fireEvent, so it can be read right after.
            getPerformer().fireEvent(event);

            if (event.isValidationSuccess()) {
                UIUtils.setVisible(savingChangesIndicator, true);
                // Both passwords are trimmed before sending, for example " abc " is sent as "abc",
                // while the validators above read the untrimmed text.
                ChangePasswordRequestEvent passwordRequestEvent = new ChangePasswordRequestEvent(this,
                        currentPasswordView.getText().toString().trim(), newPasswordView.getText().toString().trim());
                // The controller's processor handles this event type by starting a
                // ChangePasswordAction with these two values.
                onEvent(passwordRequestEvent);
            }
        });
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    public ChangePasswordDataHolder getDataHolder() {
        return getDataHolder(ChangePasswordDataHolder.class);
    }

    @Override
    protected ChangePasswordResponseTO getObjectFromUpdate(Object update) {
        // Updates of any other type give null.
        if (update instanceof ChangePasswordResponseTO) {
            return (ChangePasswordResponseTO) update;
        }
        return null;
    }

    @Override
    public void setDataFromObject(ChangePasswordResponseTO changePasswordResponse) {
        // The spinner is hidden whatever the outcome.
        UIUtils.setVisible(savingChangesIndicator, false);
        // An empty error means success: the new app token replaces the current one before the form
        // is reset.
        if (changePasswordResponse.getError().isEmpty()) {
            CosmosApplication app = getApp();

            app.getLoginInfo().updateCurrentAppToken(changePasswordResponse.getNewAppToken());
            notifyPasswordChanged();
        } else if (changePasswordResponse.getError().getErrorCode().equals("error_incorrect_password")){
            notifyIncorrectPassword(changePasswordResponse.getError());
        } else {
            // For other errors, a response with validation details gets them all in one dialog;
            // otherwise the single error text goes to the failure view.
            if (changePasswordResponse.getPasswordValidationDetails().isEmpty()){
                notifyOtherPasswordError(changePasswordResponse.getError());
            } else {
                notifyIncorrectPassword(changePasswordResponse.getPasswordValidationDetails());
            }
        }
    }

    /**
     * Turns the error into display text and shows it as the current-password field's error.
     */
    private void notifyIncorrectPassword(ErrorTO error) {
        final String text = DynamicStringResourceSupplier.getErrorString(getApp(), error);
        final FieldValueContainer container = validatorMap.get(currentPasswordView);
        container.showError(text);
    }

    /**
     * Joins each error's text with a newline between entries but not after the last, so errors A,
     * B and C give "A\nB\nC". Each element is cast to ErrorTO, and an empty list shows an empty
     * message under the TS title.
     */
    private void notifyIncorrectPassword(ListTO errorList) {
        String result = "";
        for(int i = 0; i < errorList.size(); i++) {
            final ErrorTO error = (ErrorTO) errorList.get(i);
            result += DynamicStringResourceSupplier.getErrorString(getApp(), error);
            if (i + 1 < errorList.size()) {
                result +="\n";
            }
        }
        final String title = getApp().getLocalizationManager().getText(R.string.TS);
        getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(title, result);
    }

    private void notifyOtherPasswordError(ErrorTO error) {
        // Shows the failure view and puts the error's text into the general error label.
        UIUtils.setVisible(changesSavedFailedView, true);
        changePasswordViewError.setText(DynamicStringResourceSupplier.getErrorString(getApp(), error));
    }

    protected void notifyPasswordChanged() {
        // The trimmed new password is read before the fields are cleared. Clearing fires the text
        // watchers, which hide all status views, so the saved view has to be made visible after
        // the three setText calls.
        getApp().getLoginInfo().changePassword(newPasswordView.getText().toString().trim());
        currentPasswordView.setText("");
        newPasswordView.setText("");
        confirmPasswordView.setText("");
        UIUtils.setVisible(changesSavedView, true);
    }
}
