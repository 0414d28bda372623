/*
 * Builds and tears down the professional-information part of a sign-up form: employment status,
 * industry, qualification level and source of income, plus free-text detail fields that come and
 * go with those choices. Each spinner selection writes to the RegistrationModel held by
 * getDataHolder(), then an on...Changed method asks the model which dependent items should be
 * visible and creates or removes them. After that the model is synced and the field's validation
 * error cleared. Each item's field reference doubles as an "is built" flag: init methods return
 * early while it is set, and terminate methods null it so the next init rebuilds. Validators live
 * in the inherited validatorMap, looked up by view for text fields and layouts and by id for
 * spinners.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.IncomeSources;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.QualificationLevels;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsQualificationLevelEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IndustryValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Map;

public abstract class SignUpProfessionalInfoViewHolder extends
        NewSignUpTradingExperienceViewHolder {

    protected TextView txtEmploymentStatus;
    protected Spinner employmentStatusSpinner;
    /**
     * Kept in a field so the same watcher instance given to addEditTextField is later handed to
     * terminateEditTextField; it is nulled there, so a later init builds a fresh one.
     */
    private SimpleTextWatcher employmentStatusDetailsTW;
    /**
     * Set only for KeyWay companies; when null, setEmploymentStatusDetailsHint writes only the
     * hint and terminate skips hiding it.
     */
    protected TextView employmentStatusDetailsTitle;
    protected EditText employmentStatusDetailsView;
    protected Spinner industrySpinner;
    private SimpleTextWatcher industryDetailsTW;
    protected EditText industryDetailsView;
    protected Spinner qualificationLevelSpinner;
    protected Spinner sourceOfIncomeSpinner;
    /**
     * Non-null marks the multi-select income item as built; initSourceOfIncomeMultiItem returns
     * early while it is set and terminateSourceOfIncomeMultiItem clears it.
     */
    protected TextInputLayout sourceOfIncomeTiL;

    private SimpleTextWatcher sourceOfIncomeDetailsTW;
    protected EditText sourceOfIncomeDetailsView;

    /**
     * Relayouts only when the model reports that industry-detail visibility changed.
     */
    protected void onIndustryChanged() {
        onIndustryChanged(false);
    }

    protected void onSourceOfIncomeChanged() {
        onSourceOfIncomeChanged(false);
    }

    /**
     * Runs after the multi-select dialog confirms. It refreshes the income detail field, rewrites
     * the layout's summary text from the model's list, then clears and re-runs validation so an
     * emptied list shows its error again.
     */
    protected void onSourceOfIncomeListChanged() {
        onSourceOfIncomeChanged();

        // Guarded because the summary can only be written once the multi-select layout exists.
        if (sourceOfIncomeTiL != null) {
            setTextInputLayoutValue(sourceOfIncomeTiL, getSourceOfIncomeListTitle(
                    getDataHolder().getRegistrationModel().getIncomeSourceList()));
        }

        // A container is found only if addTextInputLayoutValidator registered one under this
        // layout; otherwise validation is skipped.
        FieldValueContainer fieldValueContainer = validatorMap.get(sourceOfIncomeTiL);
        if (fieldValueContainer != null) {
            fieldValueContainer.clearError();
            fieldValueContainer.validate();
        }
    }

    /**
     * With ignoreVisibility false and no visibility change reported by the model, nothing happens.
     * Passing true forces the detail field to match the model's current visibility, e.g. to
     * rebuild state regardless of what changed last.
     */
    protected void onIndustryChanged(boolean ignoreVisibility) {
        RegistrationModel model = getDataHolder().getRegistrationModel();

        if (!model.industryDetailsVisibilityChanged() && !ignoreVisibility) {
            //Nothing to relayout
            return;
        }

        if (model.isIndustryDetailsItemVisible()) {
            initIndustryDetailsItem();
        } else {
            terminateIndustryDetailsView();
        }
    }

    /**
     * Same pattern as onIndustryChanged(boolean), driven by the model's source-of-income detail
     * visibility.
     */
    protected void onSourceOfIncomeChanged(boolean ignoreVisibility) {
        RegistrationModel model = getDataHolder().getRegistrationModel();

        if (!model.sourceOfIncomeDetailsVisibilityChanged() && !ignoreVisibility) {
            //Nothing to relayout
            return;
        }

        if (model.isSourceOfIncomeDetailsVisible()) {
            initSourceOfIncomeDetailsItem();
        } else {
            terminateSourceOfIncomeDetailsView();
        }
    }

    public SignUpProfessionalInfoViewHolder(Context context, View view,
                                            UIEventListener eventBus,
                                            SignUpNextBtnInterface nextBtnActionListener) {
        super(context, view, eventBus, nextBtnActionListener);
    }

    @Override
    protected List<MarketsEducationFieldEnum> getFieldOfEducationList() {
        return FieldOfEducation.FIELD_OF_EDUCATION_LIST_CFD;
    }

    @Override
    protected Map<MarketsEducationFieldEnum, Integer> getFieldOfEducationMap() {
        return FieldOfEducation.FIELD_OF_EDUCATION_CFD;
    }

    /**
     * Builds the one-line summary for the multi-select field from the localized text of the first
     * entry. For an empty list it returns "". For one entry it returns that entry's text. For [A,
     * B] it returns A's text followed by "...", so later entries are never shown.
     */
    protected String getSourceOfIncomeListTitle(List<MarketsIncomeSourceEnum> sourceOfIncomeList) {
        if (sourceOfIncomeList.isEmpty()) {
            return "";
        } else if (sourceOfIncomeList.size() == 1) {
            return getApp().getLocalizationManager().getTextForKey(IncomeSources.INCOME_SOURCES_CFD_KEYWAY.get(sourceOfIncomeList.get(0)));
        } else {
            String firstValue = getApp().getLocalizationManager().getTextForKey(IncomeSources.INCOME_SOURCES_CFD_KEYWAY.get(sourceOfIncomeList.get(0)));
            return firstValue + "...";
        }
    }

    /**
     * Does nothing while the details view exists. The views are looked up in itemsContainer rather
     * than inflated, so they must already be present there.
     */
    protected void initEmploymentStatusDetailsItem() {

        if (employmentStatusDetailsView == null) {

            int employmentStatusDetailsViewId = R.id.zv;
            int employmentStatusDetailsTiLId = R.id.Av;
            final RegistrationModel model = getDataHolder().getRegistrationModel();

            // The separate title view is used only for KeyWay companies.
            if (model.isKeyWayCompany()) {
                employmentStatusDetailsTitle = itemsContainer.findViewById(R.id.Bv);
                employmentStatusDetailsTitle.setVisibility(View.VISIBLE);
            }
            employmentStatusDetailsView = itemsContainer.findViewById(employmentStatusDetailsViewId);
            if (employmentStatusDetailsTW == null) {
                employmentStatusDetailsTW = new SimpleTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text reaches the model only for salaried or self-employed
                        // statuses, or for STUDENT at a KeyWay company. For any other status,
                        // edits are not stored in the model.
                        if (model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE) ||
                                model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.SELF_EMPLOYEE) ||
                                model.isKeyWayCompany() &&
                                        model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.STUDENT)) {
                            getDataHolder().getRegistrationModel().setEmploymentStatusDetails(s.toString());
                        }
                        // Clearing the error on each keystroke happens regardless of whether the
                        // text was stored in the model.
                        if (validatorMap.get(employmentStatusDetailsView) != null) {
                            validatorMap.get(employmentStatusDetailsView).clearError();
                        }
                    }
                };
            }
            // Registered under the details layout id: an empty-value check using R.string.G40 as
            // its message, then FieldOfEducationValidator.
            final FieldValueValidator[] personalInfoNameValidators = new FieldValueValidator[]{
                    new EmptyValueValidator(errorProvider,
                            getContext().getString(R.string.G40)),
                    new FieldOfEducationValidator(errorProvider)
            };

            employmentStatusDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(employmentStatusDetailsView, employmentStatusDetailsTW);
            addEditTextFieldValidator(employmentStatusDetailsView, employmentStatusDetailsTiLId, personalInfoNameValidators);

            // Restores text kept in the model, so hiding and re-showing the field keeps the user's
            // earlier input; an empty stored value leaves the field as it is.
            String employmentStatusDetails = getDataHolder().getRegistrationModel().getEmploymentStatusDetails();
            if (!TextUtils.isEmpty(employmentStatusDetails)) {
                setEditTextFieldValue(employmentStatusDetailsView, employmentStatusDetails);
            }
        }
    }

    /**
     * Unlike the industry and income items, there is no early return here, so each call builds a
     * new spinner and replaces the field.
     */
    protected void initEmploymentStatusItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.Cf, null);
        txtEmploymentStatus = item.findViewById(R.id.Ev);
        int spinnerId = R.id.Dv;
        int inputLayoutId = R.id.Cv;

        txtEmploymentStatus.setText(R.string.E60);

        employmentStatusSpinner = addSpinnerField(item, spinnerId,
                EmploymentStatuses.EMPLOYMENT_STATUSES_LIST_REG_2017,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public int getTitleId(BaseEnum object) {
                        return EmploymentStatuses.EMPLOYMENT_STATUSES_REG_2017.get(object);
                    }

                    // The model is updated before onEmploymentStatusChanged because that method
                    // reads the new status to decide which items to show. sync() comes after the
                    // relayout, and the error is cleared last, looked up by spinner id.
                    @Override
                    public void onItemSelected(BaseEnum object) {
                        getDataHolder().getRegistrationModel().setEmploymentStatus((MarketsEmploymentStatusEnum) object);
                        onEmploymentStatusChanged();
                        getDataHolder().getRegistrationModel().sync();
                        validatorMap.get(employmentStatusSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(employmentStatusSpinner, inputLayoutId, -1);
    }

    /**
     * Does nothing while the view exists. Unlike the employment details watcher, every edit is
     * stored in the model unconditionally.
     */
    protected void initIndustryDetailsItem() {

        if (industryDetailsView == null) {
            int industryDetailsViewId = R.id.sw;
            int industryDetailsTiLId = R.id.tw;

            industryDetailsView = itemsContainer.findViewById(industryDetailsViewId);
            if (industryDetailsTW == null) {
                industryDetailsTW = new SimpleTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

                        registrationModel.setIndustryDetails(s.toString());

                        if (validatorMap.get(industryDetailsView) != null) {
                            validatorMap.get(industryDetailsView).clearError();
                        }
                    }
                };
            }
            // Empty-value check with R.string.f50 as its message, then IndustryValidator,
            // registered under the industry details layout id.
            final FieldValueValidator[] personalInfoNameValidators = new FieldValueValidator[]{
                    new EmptyValueValidator(errorProvider,
                            getContext().getString(R.string.f50)),
                    new IndustryValidator(errorProvider)
            };

            industryDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(industryDetailsView, industryDetailsTW);
            addEditTextFieldValidator(industryDetailsView, industryDetailsTiLId, personalInfoNameValidators);

            // Restores earlier input from the model; an empty value leaves the field untouched.
            String industryDetails = getDataHolder().getRegistrationModel().getIndustryDetails();
            if (!TextUtils.isEmpty(industryDetails)) {
                industryDetailsView.setText(industryDetails);
            }
        }
    }

    /**
     * position is passed through to addSpinnerField; onEmploymentStatusChanged supplies the index
     * just after the employment status spinner's parent. The early return keeps repeated status
     * changes from building a second spinner.
     */
    protected void initIndustryItem(LayoutInflater inflater, int position) {
        if (industrySpinner != null) {
            return; //already initialized
        }
        View item = inflater.inflate(R.layout.Nf, null);
        int titleId = R.string.f50;
        int spinnerId = R.id.vw;
        int inputLayoutId = R.id.uw;

        industrySpinner = addSpinnerField(item, spinnerId, Industries.INDUSTRIES_LIST, position,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public int getTitleId(BaseEnum object) {
                        return Industries.INDUSTRIES.get(object);
                    }

                    // onIndustryChanged(false) relayouts the detail field only if the new industry
                    // changed its visibility in the model. That is why setIndustry has to run
                    // first.
                    @Override
                    public void onItemSelected(BaseEnum object) {
                        getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum) object);
                        onIndustryChanged();
                        getDataHolder().getRegistrationModel().sync();
                        validatorMap.get(industrySpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(industrySpinner, inputLayoutId, titleId);
        // Preselects the industry already stored in the model, so a rebuilt spinner shows the
        // previous choice.
        selectSpinnerItem(industrySpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    /**
     * Qualification level has no dependent items. A selection only updates the model and clears
     * the error, with no relayout or sync.
     */
    protected void initQualificationLevelItem(LayoutInflater inflater) {
        View item = inflater.inflate(R.layout.og, null);
        int spinnerId = R.id.ey;
        int inputLayoutId = R.id.dy;

        qualificationLevelSpinner = addSpinnerField(item, spinnerId, QualificationLevels.QUALIFICATION_LEVELS_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum object) {
                return QualificationLevels.QUALIFICATION_LEVELS.get(object);
            }

            @Override
            public void onItemSelected(BaseEnum object) {
                getDataHolder().getRegistrationModel().setQualificationLevel((MarketsQualificationLevelEnum) object);
                validatorMap.get(qualificationLevelSpinner.getId()).clearError();
            }
        });
        addSpinnerFieldValidator(qualificationLevelSpinner, inputLayoutId, -1);
    }

    /**
     * Does nothing while the view exists. Every edit goes straight to the model's income source
     * details.
     */
    protected void initSourceOfIncomeDetailsItem() {

        if (sourceOfIncomeDetailsView == null) {

            int sourceOfIncomeDetailsViewId = R.id.Gy;
            int sourceOfIncomeDetailsTiLId = R.id.Hy;

            sourceOfIncomeDetailsView = itemsContainer.findViewById(sourceOfIncomeDetailsViewId);
            if (sourceOfIncomeDetailsTW == null) {
                sourceOfIncomeDetailsTW = new SimpleTextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

                        registrationModel.setIncomeSourceDetails(s.toString());

                        if (validatorMap.get(sourceOfIncomeDetailsView) != null) {
                            validatorMap.get(sourceOfIncomeDetailsView).clearError();
                        }
                    }
                };
            }
            // Empty-value check with R.string.p50 as its message, then IncomeSourceValidator,
            // registered under the income details layout id.
            final FieldValueValidator[] personalInfoNameValidators = new FieldValueValidator[]{
                    new EmptyValueValidator(errorProvider,
                            getContext().getString(R.string.p50)),
                    new IncomeSourceValidator(errorProvider)
            };

            sourceOfIncomeDetailsView.setVisibility(View.VISIBLE);
            addEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
            addEditTextFieldValidator(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTiLId, personalInfoNameValidators);

            // Restores earlier input from the model; an empty value leaves the field untouched.
            String sourceOfIncomeDetails = getDataHolder().getRegistrationModel().getIncomeSourceDetails();
            if (!TextUtils.isEmpty(sourceOfIncomeDetails)) {
                sourceOfIncomeDetailsView.setText(sourceOfIncomeDetails);
            }
        }
    }

    /**
     * The single-choice income spinner, used for non-KeyWay companies by
     * onEmploymentStatusChanged. The early return prevents building it twice.
     */
    protected void initSourceOfIncomeItem(LayoutInflater inflater, int position) {
        if (sourceOfIncomeSpinner != null) {
            return; //already initialized
        }
        View item = inflater.inflate(R.layout.Eg, null);

        TextView header = item.findViewById(R.id.Ly);
        int spinnerId = R.id.Jy;
        int errorTextId = R.string.p50;
        int inputLayoutId = R.id.Iy;

        // The header shows the same string that serves as the validator's error text.
        header.setText(errorTextId);
        sourceOfIncomeSpinner = addSpinnerField(item, spinnerId, IncomeSources.INCOME_SOURCES_LIST_CFD, position,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {

                    @Override
                    public int getTitleId(BaseEnum object) {
                        return IncomeSources.INCOME_SOURCES_CFD.get(object);
                    }

                    // Order matters here: onSourceOfIncomeChanged reads the model's detail
                    // visibility, so the new income source must be stored first.
                    @Override
                    public void onItemSelected(BaseEnum object) {
                        getDataHolder().getRegistrationModel().setIncomeSource((MarketsIncomeSourceEnum) object);
                        onSourceOfIncomeChanged();
                        getDataHolder().getRegistrationModel().sync();
                        validatorMap.get(sourceOfIncomeSpinner.getId()).clearError();
                    }
                });
        addSpinnerFieldValidator(sourceOfIncomeSpinner, inputLayoutId, errorTextId);
        // Preselects the income source already stored in the model.
        selectSpinnerItem(sourceOfIncomeSpinner, getDataHolder().getRegistrationModel().getIncomeSource());
    }

    /**
     * Multi-choice variant for income sources. Unlike the spinner items, it adds its own inflated
     * view to the end of itemsContainer. Tapping the inner edit text opens a dialog instead of
     * taking typed input.
     */
    protected void initSourceOfIncomeMultiItem(LayoutInflater inflater) {

        if (sourceOfIncomeTiL != null) {
            return; //already initialized
        }

        final View item = inflater.inflate(R.layout.Fg, null);
        final TextView header = item.findViewById(R.id.Ly);


        // The header text passes through Utils.fromHtml, so the localized string may carry markup.
        header.setText(Utils.fromHtml(getApp().getLocalizationManager().getText(R.string.p10)));

        itemsContainer.addView(item);

        sourceOfIncomeTiL = item.findViewById(R.id.Ky);
        final FieldValueValidator[] sourceOfIncomeValidators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.p50))
        };
        // The list is read from the model on each click, so the dialog opens with the current
        // selection. The same list object is passed to the dialog and written back with
        // setIncomeSourceList in the confirm callback.
        final View.OnClickListener clickListener = v -> {

            final List<MarketsIncomeSourceEnum> sourceOfIncomeList = getDataHolder().getRegistrationModel().getIncomeSourceList();

            MarketsTextFieldUtils.showMultiselectDialog(getContext(), R.string.p50,
                    sourceOfIncomeList,
                    IncomeSources.INCOME_SOURCES_LIST_CFD_KEYWAY,
                    IncomeSources.INCOME_SOURCES_CFD_KEYWAY,
                    false,
                    new MarketsTextFieldUtils.MultiSelectStringPopupCallBack<String>() {

                        // Titles come from getTitle, which resolves each item's localization key;
                        // getTitleId returns 0.
                        @Override
                        public int getTitleId(String object) {
                            return 0;
                        }

                        @Override
                        public String getTitle(String object) {
                            return getApp().getLocalizationManager().getTextForKey(object);
                        }
                    },
                    () -> {
                        // The model is updated first so onSourceOfIncomeListChanged can read the
                        // new list for relayout, summary text and validation; sync() runs last.
                        getDataHolder().getRegistrationModel().setIncomeSourceList(sourceOfIncomeList);
                        onSourceOfIncomeListChanged();
                        getDataHolder().getRegistrationModel().sync();
                    }
            );

        };
        sourceOfIncomeTiL.getEditText().setOnClickListener(clickListener);

        // Registered under the layout itself, which is the key onSourceOfIncomeListChanged uses to
        // re-validate.
        addTextInputLayoutValidator(sourceOfIncomeTiL, sourceOfIncomeValidators);
    }

    /**
     * Recomputes dependent items from the model after an employment-status change. For example, a
     * KeyWay company with STUDENT, where the industry item is hidden, drops the industry spinner
     * but still shows the details field with the student hint. In this class, industry details are
     * created only through onIndustryChanged; here they are only removed.
     */
    protected void onEmploymentStatusChanged() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RegistrationModel model = getDataHolder().getRegistrationModel();

        if (model.isIndustryItemVisible()) {
            initIndustryItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
        } else { //hide industry spinner
            terminateIndustrySpinner();
        }

        // The details field also appears without an industry when a KeyWay company user is a
        // STUDENT. In every other non-industry case, both detail fields are removed.
        if (model.isIndustryItemVisible() ||
                model.isKeyWayCompany() &&
                        model.getEmploymentStatus().equals(MarketsEmploymentStatusEnum.STUDENT)) {
            initEmploymentStatusDetailsItem();
            // Must follow initEmploymentStatusDetailsItem, because the hint is set on the details
            // view directly.
            setEmploymentStatusDetailsHint();
        } else { //hide details forms
            terminateEmploymentStatusDetailsView();
            terminateIndustryDetailsView();
        }

        // For KeyWay companies the single income spinner is left untouched here; income is handled
        // by the multi-select item instead.
        if (!model.isKeyWayCompany()) {
            if (model.isIncomeSourceVisible()) {
                initSourceOfIncomeItem(inflater, getViewParentPosition(employmentStatusSpinner) + 1);
            } else {
                // The details field is removed before its spinner, so no income detail input is
                // left without a chosen source.
                terminateSourceOfIncomeDetailsView();
                terminateSourceOfIncomeSpinner();
            }
        }
    }

    /**
     * Picks the caption from the model's current status. SALARIED_EMPLOYEE uses the
     * "sign_up_employer_name" key, STUDENT uses R.string.b60, and any other status, e.g.
     * SELF_EMPLOYEE, uses R.string.z40. The status must be non-null, since equals is called on it.
     */
    protected void setEmploymentStatusDetailsHint() {
        String caption;

        if (getDataHolder().getRegistrationModel().getEmploymentStatus().equals(MarketsEmploymentStatusEnum.SALARIED_EMPLOYEE)) {
            caption = getApp().getLocalizationManager().getTextForKey("sign_up_employer_name");
        } else if (getDataHolder().getRegistrationModel().getEmploymentStatus().equals(MarketsEmploymentStatusEnum.STUDENT)) {
            caption = getApp().getLocalizationManager().getText(R.string.b60);
        } else {
            caption = getApp().getLocalizationManager().getText(R.string.z40);
        }
        if (employmentStatusDetailsTitle != null) {
            employmentStatusDetailsTitle.setText(caption);
        }
        // Needs employmentStatusDetailsView to be set, so this runs only after the details item is
        // built.
        employmentStatusDetailsView.setHint(caption);
    }

    /**
     * Nulling the view and watcher lets the next initEmploymentStatusDetailsItem look the view up
     * again and attach a new watcher, instead of returning early.
     */
    protected void terminateEmploymentStatusDetailsView() {
        if (employmentStatusDetailsTitle != null) {
            employmentStatusDetailsTitle.setVisibility(View.GONE);
            employmentStatusDetailsTitle = null;
        }
        terminateEditTextField(employmentStatusDetailsView, employmentStatusDetailsTW);
        employmentStatusDetailsView = null;
        employmentStatusDetailsTW = null;
    }

    /**
     * Nulling both references lets the next initIndustryDetailsItem rebuild the field.
     */
    protected void terminateIndustryDetailsView() {
        terminateEditTextField(industryDetailsView, industryDetailsTW);
        industryDetailsView = null;
        industryDetailsTW = null;
    }

    /**
     * The null guard makes repeated calls harmless; after nulling, initIndustryItem will build a
     * new spinner.
     */
    protected void terminateIndustrySpinner() {

        if (industrySpinner == null) {
            return;
        }

        terminateSpinnerField(industrySpinner);
        industrySpinner = null;
    }

    /**
     * Nulling both references lets the next initSourceOfIncomeDetailsItem rebuild the field.
     */
    protected void terminateSourceOfIncomeDetailsView() {
        terminateEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);

        sourceOfIncomeDetailsView = null;
        sourceOfIncomeDetailsTW = null;
    }

    /**
     * The null guard makes repeated calls harmless; clearing the layout lets
     * initSourceOfIncomeMultiItem build it again.
     */
    protected void terminateSourceOfIncomeMultiItem() {
        if (sourceOfIncomeTiL == null) {
            return;
        }

        terminateMultiselectField(sourceOfIncomeTiL);

        sourceOfIncomeTiL = null;
    }

    /**
     * The null guard makes repeated calls harmless; after nulling, initSourceOfIncomeItem will
     * build a new spinner.
     */
    protected void terminateSourceOfIncomeSpinner() {
        if (sourceOfIncomeSpinner == null) {
            return;
        }

        terminateSpinnerField(sourceOfIncomeSpinner);
        sourceOfIncomeSpinner = null;
    }
}
