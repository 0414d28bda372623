/*
 * Builds the trading-experience step of the sign-up form. Each init method inflates one question
 * row, appends it to itemsContainer or inserts it at a given index, and binds its control to the
 * registration model or data holder. Each row also registers a validator with the data holder
 * under this step's number and in validatorMap, where change listeners later look it up to clear
 * errors. initTradingExperienceItem must run before any frequency visibility event, because the
 * frequency row is inserted right after the experience spinner. The volume row is likewise placed
 * after the frequency spinner, and the policy text is reloaded when an UpdatePageContentEvent
 * arrives.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.TradingExperiences;
import com.fenvetro.dxmobile.cosmos.common.util.TradingFrequencies;
import com.fenvetro.dxmobile.cosmos.common.util.TradingVolumes;
import com.fenvetro.dxmobile.cosmos.common.util.TypesOfFamiliarServices;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingExperienceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingFrequencyEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingVolumeEnum;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.List;

/**
 * Abstract step page: subclasses decide which init methods to call and in what order. Rows added
 * without a position are appended, so row order on screen follows call order.
 */
public abstract class SignUpTradingExperienceViewHolder extends SignUpPageViewHolder {

    /**
     * Root of the marketing-consent row, kept so subclasses can reach the whole row and not just
     * its checkbox.
     */
    protected View messagesAndUpdatesContainer;
    protected Spinner tradingExperienceSpinner;
    /**
     * Null while the frequency question is hidden; initTradingFrequencyItem and
     * terminateTradingFrequency use the null check to stay idempotent.
     */
    protected Spinner tradingFrequencySpinner;
    /**
     * Null while the volume question is hidden, with the same null-check contract as
     * tradingFrequencySpinner.
     */
    protected Spinner tradingVolumeSpinner;
    /**
     * Shows a summary of the chosen familiar services; its edit text opens a multi-select dialog
     * instead of taking typed input.
     */
    protected TextInputLayout familiarServiceTypesTiL;
    protected RadioButton hasExperienceYes;
    protected RadioButton hasExperienceNo;
    protected CheckBox messagesAndUpdatesCheckBox;
    protected RadioButton politicallyExposedPersonYes;
    protected RadioButton politicallyExposedPersonNo;
    protected CheckBox policyCheckBox;
    protected TextView policyDescTextView;
    /**
     * Kept privately so the custom validators and the check listener can read the checked button
     * id and use the group as their validatorMap key.
     */
    private RadioGroup hasExperienceRadioGroup;
    private RadioGroup politicallyExposedPersonRadioGroup;

    public SignUpTradingExperienceViewHolder(Context context, View rootView, UIEventListener eventListener,
            SignUpNextBtnInterface nextBtnInterface) {
        super(context, rootView, eventListener, nextBtnInterface);
    }

    /**
     * Builds a one-rule validator for the experience radio group: it passes only when some button
     * is checked. getValue always returns "", because the rule reads the group directly. It is
     * registered with the data holder for this step and in validatorMap keyed by the group, where
     * the group's check listener finds it. hasExperienceRadioGroup must be assigned before the
     * first validation runs.
     */
    private void addHasExperienceItemValidator(int errorViewId) {
        // The error view is searched in itemsContainer, so the row must already be added, as
        // initHasExperienceItem does before calling here.
        final TextView hasExperienceRadioGroupError = (TextView) itemsContainer.findViewById(errorViewId);
        FieldValueContainer hasExperienceRadioGroupValidator = new BaseFieldValueContainer<View>() {
            @Override
            public void clearError() {
                hasExperienceRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] { new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        // Reuses the empty-spinner error text with an empty field name rather than
                        // a dedicated radio-group message.
                        return errorProvider.getEmptySpinnerValueError("");
                    }

                    @Override
                    public boolean validateValue(String value) {
                        // RadioGroup reports -1 when no button is checked, so any real selection
                        // passes, whether Yes or No.
                        return hasExperienceRadioGroup.getCheckedRadioButtonId() != -1;
                    }
                } };
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public View getView() {
                return hasExperienceRadioGroupError;
            }

            @Override
            public void showError(String message) {
                hasExperienceRadioGroupError.setText(message);
                hasExperienceRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (!valid) {
                    showError(validator.getErrorString());
                } else {
                    clearError();
                }
                return valid;
            }

        };
        // Registration with the data holder ties this check to this step, so step-level validation
        // includes the radio group.
        getDataHolder().addValidationListener(getSignUpStepNumber(), hasExperienceRadioGroupValidator);
        // Keyed by the RadioGroup view itself; the check listener in initHasExperienceItem depends
        // on this exact key.
        validatorMap.put(hasExperienceRadioGroup, hasExperienceRadioGroupValidator);
    }

    /**
     * Same pattern as addHasExperienceItemValidator, applied to the politically-exposed-person
     * group. It passes once any button is checked and is keyed in validatorMap by that group.
     */
    private void addPoliticallyExposedPersonItemValidator(int errorViewId) {
        final TextView politicallyExposedPersonRadioGroupError = (TextView) itemsContainer.findViewById(errorViewId);
        FieldValueContainer politicallyExposedPersonRadioGroupValidator = new BaseFieldValueContainer<View>() {
            @Override
            public void clearError() {
                politicallyExposedPersonRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] { new FieldValueValidator() {
                    @Override
                    public String getErrorString() {
                        return errorProvider.getEmptySpinnerValueError("");
                    }

                    @Override
                    public boolean validateValue(String value) {
                        return politicallyExposedPersonRadioGroup.getCheckedRadioButtonId() != -1;
                    }
                } };
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public View getView() {
                return politicallyExposedPersonRadioGroupError;
            }

            @Override
            public void showError(String message) {
                politicallyExposedPersonRadioGroupError.setText(message);
                politicallyExposedPersonRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean validate() {
                FieldValueValidator validator = getValidators()[0];
                boolean valid = validator.validateValue(getValue());
                if (!valid) {
                    showError(validator.getErrorString());
                } else {
                    clearError();
                }
                return valid;
            }

        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), politicallyExposedPersonRadioGroupValidator);
        validatorMap.put(politicallyExposedPersonRadioGroup, politicallyExposedPersonRadioGroupValidator);
    }

    /**
     * Removes the frequency question: detaches its help listener and spinner field, then nulls the
     * field. A second call, or a call while hidden, returns at once.
     */
    private void terminateTradingFrequency() {
        if (tradingFrequencySpinner == null) {
            return;
        }
        terminateQuestionMarkListener(R.id.az);
        terminateSpinnerField(tradingFrequencySpinner);
        // Clearing the reference lets initTradingFrequencyItem pass its guard and build the row
        // again when it becomes visible.
        tradingFrequencySpinner = null;
    }

    /**
     * Mirror of terminateTradingFrequency for the volume question; nulling the field re-enables
     * initTradingVolumeItem.
     */
    private void terminateTradingVolume() {
        if (tradingVolumeSpinner == null) {
            return;
        }
        terminateQuestionMarkListener(R.id.dz);
        terminateSpinnerField(tradingVolumeSpinner);
        tradingVolumeSpinner = null;
    }

    /**
     * Builds the field summary from the first selected entry's label. An empty list gives "", one
     * entry [A] gives A's label, and [A, B] gives A's label followed by "..." to show more are
     * chosen.
     */
    protected String getFamiliarServiceTypesTitle(List familiarServicesList) {
        if (familiarServicesList.isEmpty()) {
            return "";
        } else {
            if (familiarServicesList.size() == 1) {
                return getContext().getString(TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES.get(familiarServicesList.get(0)));
            } else {
                return getContext().getString(TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES.get(familiarServicesList.get(0))) + "...";
            }
        }
    }

    /**
     * Appends the familiar-services row, with an EmptyValueValidator titled by the same string as
     * the dialog. Tapping the edit text opens a multi-select dialog over the full services list
     * with an identity value mapper.
     */
    protected void initFamiliarServiceTypesItem(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.Ff, null);
        itemsContainer.addView(itemView);

        familiarServiceTypesTiL = (TextInputLayout) itemView.findViewById(R.id.Kv);
        FieldValueValidator[] validators = new FieldValueValidator[] {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.a60)) };

        View.OnClickListener clickListener = view -> {
            // Read on each click, so the dialog always starts from the model's current list
            // object.
            final List familiarServicesList = getDataHolder().getRegistrationModel().getFamiliarServicesList();
            MarketsTextFieldUtils.showMultiselectDialog(
                    getContext(), R.string.a60,
                    familiarServicesList, TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES_LIST,
                    TypesOfFamiliarServices.TYPES_OF_FAMILIAR_SERVICES, true,
                    integer -> {
                        return integer;
                    },
                    () -> {
                        // The confirm callback stores that same list object back in the model,
                        // then refreshes the displayed summary and validation state.
                        getDataHolder().getRegistrationModel().setFamiliarServicesList(familiarServicesList);
                        onFamiliarServiceDataChanged();
                    }
            );
        };
        familiarServiceTypesTiL.getEditText().setOnClickListener(clickListener);
        addTextInputLayoutValidator(familiarServiceTypesTiL, validators);
    }

    /**
     * Appends the yes/no experience row, binds its selection to the model's financial-experience
     * flag, and registers the radio-group validator.
     */
    protected void initHasExperienceItem(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.Lf, null);
        int hasExperienceRadioGroupId = R.id.lw;
        int hasExperienceYesId = R.id.kw;
        int hasExperienceNoId = R.id.jw;
        int hasExperienceErrorId = R.id.iw;
        itemsContainer.addView(itemView);

        hasExperienceRadioGroup = (RadioGroup) itemView.findViewById(hasExperienceRadioGroupId);
        hasExperienceYes = (RadioButton) itemView.findViewById(hasExperienceYesId);
        hasExperienceNo = (RadioButton) itemView.findViewById(hasExperienceNoId);

        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the Yes button maps to true; any other checked id, including No, stores
                // false.
                boolean haveFinancialExperience = (checkedId == hasExperienceYesId);
                getDataHolder().getRegistrationModel().setHaveFinancialExperience(haveFinancialExperience);
                // Clears a shown error as soon as a choice is made. The validatorMap entry is
                // added at the end of this method, before the user can interact.
                validatorMap.get(hasExperienceRadioGroup).clearError();
            }
        };
        hasExperienceRadioGroup.setOnCheckedChangeListener(listener);

        addHasExperienceItemValidator(hasExperienceErrorId);
    }

    /**
     * Appends the optional marketing-consent row. The checkbox only mirrors its state into the
     * model's marketing flag and gets no validator, so leaving it unchecked never blocks the step.
     */
    protected void initMessagesAndUpdatesItem(LayoutInflater inflater) {
        int messagesAndUpdatesCheckBoxId = R.id.Zw;
        int messagesAndUpdatesTextId = R.id.ax;
        messagesAndUpdatesContainer = inflater.inflate(R.layout.Zf, null);
        itemsContainer.addView(messagesAndUpdatesContainer);

        messagesAndUpdatesCheckBox = (CheckBox) messagesAndUpdatesContainer.findViewById(messagesAndUpdatesCheckBoxId);
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> getDataHolder().getRegistrationModel().setMarketingAllowed(isChecked);
        messagesAndUpdatesCheckBox.setOnCheckedChangeListener(listener);

        TextView messagesAndUpdatesText = (TextView) messagesAndUpdatesContainer.findViewById(messagesAndUpdatesTextId);
        // The description is a formatted string with the brand name from the app's links provider
        // filled in.
        messagesAndUpdatesText.setText(getContext().getString(R.string.s50, getApp().getLinksProvider().getBrandName()));
    }

    /**
     * Appends the policy row. Acceptance is stored on the data holder itself, not on the
     * registration model. A required-checkbox validator is added using the accept-terms error.
     */
    protected void initPolicyItem(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.kg, null);
        int policyCheckBoxId = R.id.Ix;
        int policyDescId = R.id.Jx;
        int policyErrorId = R.id.Lx;
        itemsContainer.addView(itemView);

        policyCheckBox = (CheckBox) itemView.findViewById(policyCheckBoxId);
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            getDataHolder().setPolicyAccepted(isChecked);
            // Only a check clears the error; unchecking leaves the error hidden until the next
            // validation pass shows it.
            if (isChecked) {
                validatorMap.get(policyCheckBox).clearError();
            }
        };
        policyCheckBox.setOnCheckedChangeListener(listener);

        policyDescTextView = (TextView) itemView.findViewById(policyDescId);
        // Policy text is HTML from the localization manager; onEvent reloads it the same way.
        policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
        // LinkMovementMethod makes links in the HTML text respond to taps.
        policyDescTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener above fetches the validator with policyCheckBox as the key, so it relies on
        // this call registering it under that key.
        addCheckBoxFieldValidator(policyCheckBox, policyErrorId, errorProvider.getAcceptTermsError());
    }

    /**
     * Appends the politically-exposed-person yes/no row, binds it to the model flag and registers
     * the radio-group validator.
     */
    protected void initPoliticallyExposedPersonItem(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.hg, null);
        int politicallyExposedPersonRadioGroupId = R.id.Bx;
        int politicallyExposedPersonYesId = R.id.Ax;
        int politicallyExposedPersonNoId = R.id.zx;
        int politicallyExposedPersonErrorId = R.id.yx;
        itemsContainer.addView(itemView);

        politicallyExposedPersonRadioGroup = (RadioGroup) itemView.findViewById(politicallyExposedPersonRadioGroupId);
        politicallyExposedPersonYes = (RadioButton) itemView.findViewById(politicallyExposedPersonYesId);
        politicallyExposedPersonNo = (RadioButton) itemView.findViewById(politicallyExposedPersonNoId);

        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with experience, only the Yes id yields true; No or any other id stores
                // false.
                boolean isPoliticallyExposedPerson = (checkedId == politicallyExposedPersonYesId);
                getDataHolder().getRegistrationModel().setPoliticallyExposedPerson(isPoliticallyExposedPerson);
                validatorMap.get(politicallyExposedPersonRadioGroup).clearError();
            }
        };
        politicallyExposedPersonRadioGroup.setOnCheckedChangeListener(listener);

        addPoliticallyExposedPersonItemValidator(politicallyExposedPersonErrorId);
    }

    /**
     * Subscribes to the registration model so the frequency and volume questions appear and
     * disappear on its visibility events. The CFD and forex variants share the same handlers, and
     * the value-change callbacks do nothing. The inflater is captured once for rows built later.
     */
    @Override
    protected void initRegistrationMode() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getDataHolder().getRegistrationModel().addListener(new EmptyRegistrationModelListener() {
            @Override
            public void cfdTradingFrequencyChanged(MarketsTradingFrequencyEnum marketsTradingFrequencyEnum) { }

            @Override
            public void cfdTradingFrequencyVisibilityChanged(boolean visible) {
                if (visible) {
                    // Inserts the frequency row right after the experience spinner's row. If it
                    // already exists, initTradingFrequencyItem returns early, so CFD and forex
                    // events both firing adds no duplicate.
                    initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
                } else {
                    terminateTradingFrequency();
                }
            }

            @Override
            public void cfdTradingVolumeChanged(MarketsTradingVolumeEnum marketsTradingVolumeEnum) { }

            @Override
            public void cfdTradingVolumeVisibilityChanged(boolean visible) {
                if (visible) {
                    // The volume row goes right after the frequency row, so it depends on the
                    // frequency spinner's position in the container.
                    initTradingVolumeItem(inflater, getViewParentPosition(tradingFrequencySpinner) + 1);
                } else {
                    terminateTradingVolume();
                }
            }

            @Override
            public void forexTradingFrequencyChanged(MarketsTradingFrequencyEnum marketsTradingFrequencyEnum) { }

            @Override
            public void forexTradingFrequencyVisibilityChanged(boolean visible) {
                if (visible) {
                    initTradingFrequencyItem(inflater, getViewParentPosition(tradingExperienceSpinner) + 1);
                } else {
                    terminateTradingFrequency();
                }
            }

            @Override
            public void forexTradingVolumeChanged(MarketsTradingVolumeEnum marketsTradingVolumeEnum) { }

            @Override
            public void forexTradingVolumeVisibilityChanged(boolean visible) {
                if (visible) {
                    initTradingVolumeItem(inflater, getViewParentPosition(tradingFrequencySpinner) + 1);
                } else {
                    terminateTradingVolume();
                }
            }

        });
    }

    /**
     * Appends the experience spinner. A selection is stored as the CFD trading experience and
     * clears that spinner's error, which is found in validatorMap by spinner id rather than by
     * view. It also wires the help icon to a title and explanation pair.
     */
    protected void initTradingExperienceItem(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.Kg, null);
        int tradingExperienceSpinnerId = R.id.Yy;
        int tradingExperienceErrorId = R.id.Wy;
        int questionTitleId = R.string.M40;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum selectedType) {
                return TradingExperiences.TRADING_EXPERIENCES.get(selectedType);
            }

            @Override
            public void onItemSelected(BaseEnum selectedType) {
                getDataHolder().getRegistrationModel().setCfdTradingExperience((MarketsTradingExperienceEnum) selectedType);
                // Looked up by getId(), matching the key used when addSpinnerFieldValidator
                // registers spinner validators.
                validatorMap.get(tradingExperienceSpinner.getId()).clearError();
            }

        };
        tradingExperienceSpinner = addSpinnerField(itemView, tradingExperienceSpinnerId, TradingExperiences.TRADING_EXPERIENCES_LIST, callBack);
        addSpinnerFieldValidator(tradingExperienceSpinner, tradingExperienceErrorId, questionTitleId);
        addQuestionMarkListener(R.id.Xy, questionTitleId, R.string.N40);
    }

    /**
     * Inserts the frequency spinner at the given container index unless one already exists. The
     * guard makes repeated visibility events harmless.
     */
    protected void initTradingFrequencyItem(LayoutInflater inflater, int position) {
        if (tradingFrequencySpinner != null) {
            return;
        }
        View itemView = inflater.inflate(R.layout.Lg, null);
        int tradingFrequencySpinnerId = R.id.bz;
        int tradingFrequencyErrorId = R.id.Zy;
        int questionTitleId = R.string.O40;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum selectedType) {
                return TradingFrequencies.TRADING_FREQUENCIES.get(selectedType);
            }

            @Override
            public void onItemSelected(BaseEnum selectedType) {
                // When experience is set to NONE, frequency selections are ignored: the model
                // keeps its value and any shown error stays. The comparison is by reference
                // against the enum constant held as the spinner item.
                if (tradingExperienceSpinner != null && tradingExperienceSpinner.getSelectedItem() == MarketsTradingExperienceEnum.NONE) {
                    return; // Don't change data model, when user already selected "None" experience
                }
                // Always writes through the CFD frequency setter, whichever of the CFD or forex
                // visibility events created the row.
                getDataHolder().getRegistrationModel().setCfdTradingFrequency((MarketsTradingFrequencyEnum) selectedType);
                validatorMap.get(tradingFrequencySpinner.getId()).clearError();
            }
        };
        tradingFrequencySpinner = addSpinnerField(itemView, tradingFrequencySpinnerId, TradingFrequencies.TRADING_FREQUENCIES_LIST, position, callBack);
        addSpinnerFieldValidator(tradingFrequencySpinner, tradingFrequencyErrorId, questionTitleId);
        addQuestionMarkListener(R.id.az, questionTitleId, R.string.P40);
    }

    /**
     * Inserts the volume spinner at the given index unless it already exists, following the same
     * pattern as the frequency row.
     */
    protected void initTradingVolumeItem(LayoutInflater inflater, int position) {
        if (tradingVolumeSpinner != null) {
            return;
        }
        View itemView = inflater.inflate(R.layout.Mg, null);
        int tradingVolumeSpinnerId = R.id.ez;
        int tradingVolumeErrorId = R.id.cz;
        int questionTitleId = R.string.X50;
        MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum selectedType) {
                return TradingVolumes.TRADING_VOLUMES.get(selectedType);
            }

            @Override
            public void onItemSelected(BaseEnum selectedType) {
                // The NONE experience check works as in the frequency callback: while it holds,
                // the volume choice is not stored.
                if (tradingExperienceSpinner != null && tradingExperienceSpinner.getSelectedItem() == MarketsTradingExperienceEnum.NONE) {
                    return; // Don't change data model, when user already selected "None" experience
                }
                getDataHolder().getRegistrationModel().setCfdTradingVolume((MarketsTradingVolumeEnum) selectedType);
                validatorMap.get(tradingVolumeSpinner.getId()).clearError();
            }
        };
        tradingVolumeSpinner = addSpinnerField(itemView, tradingVolumeSpinnerId, TradingVolumes.TRADING_VOLUMES_LIST, position, callBack);
        addSpinnerFieldValidator(tradingVolumeSpinner, tradingVolumeErrorId, questionTitleId);
        addQuestionMarkListener(R.id.dz, questionTitleId, R.string.Y50);
    }

    /**
     * On an UpdatePageContentEvent, re-renders the policy HTML so it matches the current
     * localization text. Every event is then passed to the base class.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            final DataHolderChangedEvent changedEvent = (DataHolderChangedEvent) event;
            String dataName = changedEvent.getDataName();
            if ("UpdatePageContentEvent".equals(dataName)) {
                // Assumes initPolicyItem has run; policyDescTextView is only assigned there.
                policyDescTextView.setText(Utils.fromHtml(getApp().getLocalizationManager().getSignUpPolicyText()));
            }
        }
        return super.onEvent(event);
    }

    /**
     * Called after the services dialog is confirmed. It refreshes the summary text from the
     * model's list, then clears and re-runs that field's validation so the result shows at once.
     */
    protected void onFamiliarServiceDataChanged() {
        if (familiarServiceTypesTiL != null) {
            setTextInputLayoutValue(familiarServiceTypesTiL, getFamiliarServiceTypesTitle(getDataHolder().getRegistrationModel()
                    .getFamiliarServicesList()));
        }
        // The lookup is keyed by the TextInputLayout, which addTextInputLayoutValidator registered
        // in initFamiliarServiceTypesItem. A missing entry skips validation.
        FieldValueContainer fieldValueContainer = validatorMap.get(familiarServiceTypesTiL);
        if (fieldValueContainer != null) {
            // The error is cleared before validating, so a now-valid value leaves no stale
            // message; an invalid one shows a fresh error.
            fieldValueContainer.clearError();
            fieldValueContainer.validate();
        }
    }
}
