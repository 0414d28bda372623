/*
 * Builds the final risk-warning confirmation step of sign-up: a policy checkbox block and a typed
 * risk statement field, both added to itemsContainer. initPolicyItem and
 * initRiskWarningTypeStatementItem must run before an UpdatePageContentEvent reaches onEvent,
 * because the update dereferences riskWarningDesc and riskWarningTypeStatementView, which those
 * two methods assign. On that event the description is filled, the statement field is shown or
 * hidden by feature flags and score level, and when shown its validator is re-registered in
 * validatorMap and with the data holder under this step's number. Checkbox state and typed text
 * are mirrored into the data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageUtils;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.risk.warning.interfaces.RiskWarningResources;
import com.fenvetro.dxmobile.cosmos.validation.CosmosEditTextFieldContainer;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RiskWarningTypeStatementValidator;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

/**
 * Final Risk confirmation workStep ViewHolder containing common logic for Risk Management workStep
 */
public abstract class SignUpFinalConfirmationViewHolder extends SignUpPageViewHolder {

    /**
     * Supplies every risk text shown here; each lookup is chosen by whether the score level is
     * HIGH.
     */
    protected RiskWarningResources resources;

    /**
     * Assigned in initPolicyItem and null until it runs; the update path writes the description
     * into it.
     */
    private TextView riskWarningDesc;
    /**
     * Assigned in initRiskWarningTypeStatementItem; its parent view is what gets shown or hidden.
     */
    private EditText riskWarningTypeStatementView;
    protected CheckBox policyCheckBox;

    public SignUpFinalConfirmationViewHolder(Context context,
                                             View root,
                                             UIEventListener listener,
                                             SignUpNextBtnInterface signUpNextBtnInterface,
                                             RiskWarningResources resources) {
        super(context, root, listener, signUpNextBtnInterface);
        this.resources = resources;
    }

    /**
     * Hiding unregisters and drops the field's validator so the step stops checking it. Showing
     * adds none back; updateRiskWarningTypeStatementItems calls
     * addRiskWarningTypeStatementValidator afterwards. The empty flag is only recorded when the
     * final confirmation page is required.
     */
    private void switchRiskWarningTypeStatementVisibility(boolean hide) {
        if (getDataHolder().isRiskWarningFinalConfirmationPageRequired()) {
            getDataHolder().setRiskWarningTypeStatementEmpty(hide);
        }
        if (hide) {
            ((View)riskWarningTypeStatementView.getParent()).setVisibility(View.GONE);
            getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(riskWarningTypeStatementView));
            validatorMap.remove(riskWarningTypeStatementView);
        } else {
            ((View)riskWarningTypeStatementView.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removing first keeps a single validator for this field registered, even though every update
     * event calls this again.
     */
    protected void addRiskWarningTypeStatementValidator() {
        getDataHolder().removeValidationListener(getSignUpStepNumber(), validatorMap.get(riskWarningTypeStatementView));
        validatorMap.remove(riskWarningTypeStatementView);

        TextView infoLabel = itemsContainer.findViewById(R.id.py);
        CosmosEditTextFieldContainer container = new CosmosEditTextFieldContainer(riskWarningTypeStatementView, infoLabel, true,
                R.drawable.me) {
            @Override
            public FieldValueValidator[] getValidators() {
                // The expected text is rebuilt on each getValidators call, so it follows the
                // current score level. Listed punctuation is stripped and the text lowercased,
                // e.g. I Accept, “High” Risk. becomes i accept high risk.
                return new FieldValueValidator[] {
                        new RiskWarningTypeStatementValidator(SignUpFinalConfirmationViewHolder.this.errorProvider,
                                SignUpFinalConfirmationViewHolder.this.getRiskWarningTypeStatementText().replaceAll("[.,\"“”«»„“]", "").toLowerCase())};
            }
        };

        getDataHolder().addValidationListener(getSignUpStepNumber(), container);
        validatorMap.put(riskWarningTypeStatementView, container);
    }

    @Override
    protected String getRiskWarningTypeStatementText() {
        // Any level other than HIGH, MEDIUM included, selects the non-high statement.
        boolean highRisk = getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.HIGH);
        return resources.getRiskWarningTypeStatement(highRisk);
    }

    protected void initPolicyItem(LayoutInflater layoutInflater) {
        View policyBlock = layoutInflater.inflate(R.layout.wg, null);
        TextView riskWarningAccept = (TextView) policyBlock.findViewById(R.id.Jx);
        policyCheckBox = (CheckBox) policyBlock.findViewById(R.id.Ix);
        View divider1 = policyBlock.findViewById(R.id.Kx);

        itemsContainer.addView(policyBlock);

        // With this flag on, the whole checkbox block is hidden and no checkbox validator is
        // added.
        if (getApp().getProperties().isFeatureEnabled("full_registration.risk_warning.checkbox.hidden")) {
            riskWarningAccept.setVisibility(View.GONE);
            policyCheckBox.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        } else {
            riskWarningAccept.setVisibility(View.VISIBLE);
            riskWarningAccept.setText(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.M70)));
            riskWarningAccept.setMovementMethod(LinkMovementMethod.getInstance());
            policyCheckBox.setVisibility(View.VISIBLE);
            // Checking clears a shown error; unchecking shows none until validation runs again.
            // The lookup relies on addCheckBoxFieldValidator below having put an entry for
            // policyCheckBox, which happens before the user can tap.
            policyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                getDataHolder().setRiskWarningPolicyAccepted(isChecked);
                if (isChecked) {
                    validatorMap.get(policyCheckBox).clearError();
                }
            });
            addCheckBoxFieldValidator(policyCheckBox, R.id.Lx, errorProvider.getAcceptTermsError());
            divider1.setVisibility(View.VISIBLE);
        }

        // Looked up through itemsContainer rather than policyBlock, so the view can come from any
        // content already in the container.
        riskWarningDesc = (TextView) itemsContainer.findViewById(R.id.ly);
        riskWarningDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // A touch on the outer scroll view lets it intercept touches again; returning false leaves
        // normal handling in place.
        scrollView.setOnTouchListener((v, event) -> {
            riskWarningDesc.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        });

        // A touch on the description stops its parent from intercepting, so the description can
        // scroll or follow its links on its own.
        riskWarningDesc.setOnTouchListener((v, event) -> {
            riskWarningDesc.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    protected void initRiskWarningTypeStatementItem(LayoutInflater layoutInflater) {

        View riskStatementItem = layoutInflater.inflate(R.layout.xg, null);
        itemsContainer.addView(riskStatementItem);

        riskWarningTypeStatementView = (EditText) riskStatementItem.findViewById(R.id.ny);

        // Each edit is copied to the data holder and clears the field's error; this needs an entry
        // for the field in validatorMap.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                getDataHolder().setRiskWarningTypeStatementText(s.toString());
                validatorMap.get(riskWarningTypeStatementView).clearError();
            }
        };

        // The paste setting comes from the data holder's properties, while the other flags here
        // come from getApp().getProperties().
        boolean pasteAllowed = getDataHolder().getProperties().isFeatureEnabled("protected_input.allow_paste.enabled");
        MarketsTextFieldUtils.protectedInputAllowPaste(riskWarningTypeStatementView, pasteAllowed);
        addEditTextField(riskWarningTypeStatementView, textWatcher);
        Button copyRiskTypeStatementButton = itemsContainer.findViewById(R.id.ky);
        if (getApp().getProperties().isFeatureEnabled("full_registration.risk_warning.copy_button.enabled")) {
            copyRiskTypeStatementButton.setVisibility(View.VISIBLE);
            copyRiskTypeStatementButton.setText(getApp().getLocalizationManager().getText(R.string.O70));
            // Filling the field with the expected statement fires the text watcher, which stores
            // the text and clears the error.
            copyRiskTypeStatementButton.setOnClickListener(view -> {
                riskWarningTypeStatementView.setText(getRiskWarningTypeStatementText());
            });
        } else {
            copyRiskTypeStatementButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEvent(UIEvent ev) {
        // Only a DataHolderChangedEvent named UpdatePageContentEvent triggers a refresh; every
        // event is still passed to super.
        if ((ev instanceof DataHolderChangedEvent &&
                "UpdatePageContentEvent".equals(((DataHolderChangedEvent)ev).getDataName()))) {
            updateRiskWarningTypeStatementItems();
        }

        return super.onEvent(ev);
    }

    protected void updateRiskWarningTypeStatementItems() {
        final boolean isHighLevel = getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.HIGH);
        TextView riskWarningRequirements = (TextView) itemsContainer.findViewById(R.id.my);
        TextView riskWarningTypeStatement = (TextView) itemsContainer.findViewById(R.id.oy);
        // For HIGH the description needs no leverage value, so it is set at once with an empty
        // ratio.
        if (isHighLevel) {
            riskWarningDesc.setText(resources.getRiskWarningDesc(isHighLevel, ""));
        } else {
            // For other levels the description is set asynchronously once leverage data arrives,
            // using the maximum leverage ratio; until then it keeps its earlier text.
            new LeverageAction(getContext(), null, new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject data) {
                    String ratio = LeverageUtils.getMaxLeverageRatio(((LeverageResponseTO) data.getCurrent()).getLeverageList());
                    riskWarningDesc.setText(resources.getRiskWarningDesc(isHighLevel, ratio));
                }
            }, 0L).execute();
        }
        PropertiesDataHolder properties = getDataHolder().getProperties();
        // && binds tighter than ||: editing is forbidden whenever confirmation_edit is off, or
        // when the score is MEDIUM and the middle-score flag is off. E.g. confirmation_edit on,
        // MEDIUM, middle-score off gives true, so the field hides; confirmation_edit on with a LOW
        // score gives false, so it shows.
        boolean riskWarningEditForbidden = !properties.isFeatureEnabled("full_registration.risk_warning.confirmation_edit.enabled") ||
                getDataHolder().getScoreLevel().equals(MarketsScoreLevelEnum.MEDIUM) &&
                        !properties.isFeatureEnabled("full_registration.risk_warning.middle_score.confirmation_edit.enabled");
        switchRiskWarningTypeStatementVisibility(riskWarningEditForbidden);
        // Reads the visibility just set, so requirements text, statement text and the validator
        // are only set up while the field is shown.
        if (((View) riskWarningTypeStatementView.getParent()).getVisibility() == View.VISIBLE) {
            riskWarningRequirements.setText(resources.getRiskWarningRequirements(isHighLevel));
            riskWarningTypeStatement.setText(getRiskWarningTypeStatementText());
            addRiskWarningTypeStatementValidator();
        }
    }
}
