/*
 * Builds and removes the investor-profile questions of a sign-up page. These are spinners for
 * employment status, income source, gross income, net worth, industry, education level and field
 * of study, plus free-text detail boxes. Each init method inflates or finds its view, registers it
 * through the inherited addSpinnerField/addEditTextField helpers and attaches validators. Every
 * selection or edit writes straight into the registration model from getDataHolder() and clears
 * that field's error. initRegistrationMode subscribes to that model, whose visibility callbacks
 * call the matching init or terminate method. View and watcher fields double as "currently shown"
 * markers: several init methods return early while they are set, and the terminate methods reset
 * them to null.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.FieldOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.GrossIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.IncomeSources;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.LevelOfEducation;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NetWorths;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEducationFieldEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsLevelOfEducationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.FieldOfEducationValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IndustryValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

/**
 * Conditional spinners are inserted relative to employmentStatusSpinner and
 * levelOfEducationSpinner, so those two must be built before the model reports any visibility
 * change handled in initRegistrationMode.
 */
public abstract class SignUpInvestorInfoViewHolder extends SignUpPageViewHolder {

    protected Spinner employmentStatusSpinner;
    protected Spinner sourceOfIncomeSpinner;
    protected EditText sourceOfIncomeDetailsView;
    protected Spinner estimatedGrossIncomeSpinner;
    protected EditText estimatedGrossIncomeDetailsView;
    protected Spinner netWorthSpinner;
    protected EditText netWorthDetailsView;
    protected Spinner industrySpinner;
    protected EditText industryDetailsView;
    protected Spinner levelOfEducationSpinner;
    protected Spinner fieldOfStudySpinner;
    protected EditText fieldOfStudyDetailsView;
    /**
     * Inflated layout holding the field-of-study spinner, assigned in initFieldOfStudyItem.
     */
    protected View fieldOfStudyItemContainer;

    /**
     * Each watcher is kept so the terminate methods can pass the same instance to
     * terminateEditTextField that was registered; each is created lazily on show and set to null
     * on hide.
     */
    private SimpleTextWatcher sourceOfIncomeDetailsTW;
    private SimpleTextWatcher fieldOfStudyDetailsTW;
    private SimpleTextWatcher industryDetailsTW;
    private SimpleTextWatcher netWorthDetailsTW;
    private SimpleTextWatcher estimatedGrossIncomeDetailsTW;

    public SignUpInvestorInfoViewHolder(Context ctx, View itemsContainer, UIEventListener uiEventListener,
            SignUpNextBtnInterface nextBtnInterface) {
        super(ctx, itemsContainer, uiEventListener, nextBtnInterface);
    }

    /**
     * Inflates the employment-status row with no parent; placement is left to addSpinnerField. The
     * callback both supplies each item's label and stores the chosen value in the model.
     */
    protected void initEmploymentStatusItem(LayoutInflater inflater) {
        final View container = inflater.inflate(R.layout.Cf, null);
        final int spinnerId = R.id.Dv;
        final int titleId = R.string.G40;
        final int errorLabelId = R.id.Cv;

        // Maps an enum item to its string resource id; the map value is unboxed to int, so every
        // item of EMPLOYMENT_STATUSES_LIST needs an entry in EMPLOYMENT_STATUSES.
        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return EmploymentStatuses.EMPLOYMENT_STATUSES.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        getDataHolder().getRegistrationModel().
                                setEmploymentStatus((MarketsEmploymentStatusEnum) item);
                        // Spinner validators are keyed by view id; the entry comes from
                        // addSpinnerFieldValidator at the end of this method.
                        validatorMap.get(employmentStatusSpinner.getId()).clearError();
                    }
                };

        employmentStatusSpinner = addSpinnerField(container, spinnerId, EmploymentStatuses.EMPLOYMENT_STATUSES_LIST,
                callBack);
        addSpinnerFieldValidator(employmentStatusSpinner, errorLabelId, titleId);
    }

    /**
     * Shows the gross-income detail box. The EditText already lives inside itemsContainer, so it
     * is looked up and made visible rather than inflated. The early return keeps a second show
     * from registering the watcher and validators twice.
     */
    protected void initEstimatedGrossIncomeDetailsItem() {
        if (estimatedGrossIncomeDetailsView != null) {
            return;
        }

        final int descriptionEditTextId = R.id.Fv;
        final int descriptionErrorLabelId = R.id.Gv;

        estimatedGrossIncomeDetailsView = (EditText) itemsContainer.findViewById(descriptionEditTextId);

        // A fresh watcher is built after each terminate, because
        // terminateEstimatedGrossIncomeDetailsItem clears this field.
        if (estimatedGrossIncomeDetailsTW == null) {
            estimatedGrossIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is copied into the model, so the text survives hiding; it is read
                    // back further down when the box is shown again.
                    getDataHolder().getRegistrationModel().setGrossIncomeDetails(s.toString());
                    // Edit-text validators are looked up by the view itself. The null check skips
                    // clearing when no entry exists, for example if text changes between
                    // addEditTextField and addEditTextFieldValidator below.
                    FieldValueContainer fieldValueContainer =
                            validatorMap.get(estimatedGrossIncomeDetailsView);

                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // The empty check runs first with the field's title text as its message, then the size
        // check.
        final FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.H40)),
                new ValueSizeValidator(errorProvider),
        };

        estimatedGrossIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(estimatedGrossIncomeDetailsView, estimatedGrossIncomeDetailsTW);
        addEditTextFieldValidator(estimatedGrossIncomeDetailsView, descriptionErrorLabelId, validators);

        String description = getDataHolder().getRegistrationModel().getGrossIncomeDetails();

        // Only a non-empty stored value is written back, so an empty model value leaves the box as
        // it is.
        if (!TextUtils.isEmpty(description)) {
            setEditTextFieldValue(estimatedGrossIncomeDetailsView, description);
        }
    }

    /**
     * Builds the gross-income spinner the same way as the employment-status one. There is no early
     * return, so it is meant to be called once per page.
     */
    protected void initEstimatedGrossIncomeItem(LayoutInflater inflater) {
        final View container = inflater.inflate(R.layout.Ef, null);
        final int spinnerId = R.id.Iv;
        final int titleId = R.string.H40;
        final int errorLabelId = R.id.Hv;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return GrossIncomes.GROSS_INCOMES.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setGrossIncome((MarketsGrossIncomeEnum) item);
                // Assumes the validator entry for this spinner id exists, as added just below.
                validatorMap.get(estimatedGrossIncomeSpinner.getId()).clearError();
            }
        };

        estimatedGrossIncomeSpinner = addSpinnerField(container, spinnerId, GrossIncomes.GROSS_INCOMES_LIST,
                callBack);
        addSpinnerFieldValidator(estimatedGrossIncomeSpinner, errorLabelId, titleId);
    }

    /**
     * Shows the field-of-study detail box. Unlike the other detail items there is no early return,
     * so each call looks the view up again and registers it with the current watcher. The watcher
     * is reused until terminateFieldOfStudyDetailsView clears it.
     */
    protected void initFieldOfStudyDetailsItem() {
        final int descriptionEditTextId = R.id.Ov;
        final int descriptionErrorLabelId = R.id.Pv;

        fieldOfStudyDetailsView = (EditText) itemsContainer.findViewById(descriptionEditTextId);

        if (fieldOfStudyDetailsTW == null) {
            fieldOfStudyDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setFieldOfEducationDetails(s.toString());
                    FieldValueContainer fieldValueContainer =
                            validatorMap.get(fieldOfStudyDetailsView);

                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // An empty value is rejected first, then FieldOfEducationValidator checks the content.
        final FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.J40)),
                new FieldOfEducationValidator(errorProvider),
        };

        fieldOfStudyDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);
        addEditTextFieldValidator(fieldOfStudyDetailsView, descriptionErrorLabelId, validators);

        String description = getDataHolder().getRegistrationModel().getFieldOfEducationDetails();

        if (!TextUtils.isEmpty(description)) {
            setEditTextFieldValue(fieldOfStudyDetailsView, description);
        }
    }

    /**
     * Inserts the field-of-study spinner at the given child index of the page. From
     * initRegistrationMode this is one past the level-of-education row: if that row sits at
     * position 4, the new spinner goes to 5. The early return makes repeated "visible" events
     * harmless.
     */
    protected void initFieldOfStudyItem(LayoutInflater inflater, int index) {
        if (fieldOfStudySpinner != null) {
            return;
        }

        // The inflated container is kept in a field, unlike the other spinner rows.
        fieldOfStudyItemContainer = inflater.inflate(R.layout.Gf, null);
        final int spinnerId = R.id.Rv;
        final int titleId = R.string.J40;
        final int errorLabelId = R.id.Qv;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return FieldOfEducation.FIELD_OF_EDUCATION.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setFieldOfEducation((MarketsEducationFieldEnum) item);
                validatorMap.get(fieldOfStudySpinner.getId()).clearError();
            }
        };

        fieldOfStudySpinner = addSpinnerField(fieldOfStudyItemContainer, spinnerId,
                FieldOfEducation.FIELD_OF_EDUCATION_LIST, index, callBack);
        addSpinnerFieldValidator(fieldOfStudySpinner, errorLabelId, titleId);

        // Re-selects any value already in the model, so hiding and re-showing the spinner keeps
        // the user's choice.
        MarketsEducationFieldEnum marketsEducationFieldEnum =
                getDataHolder().getRegistrationModel().getFieldOfEducation();

        selectSpinnerItem(fieldOfStudySpinner, marketsEducationFieldEnum);
    }

    /**
     * Shows the industry detail box, guarded so a repeated show adds nothing. The stored text is
     * restored with setText directly rather than setEditTextFieldValue.
     */
    protected void initIndustryDetailsItem() {
        if (industryDetailsView != null) {
            return;
        }
        final int descriptionEditTextId = R.id.sw;
        final int descriptionErrorLabelId = R.id.tw;

        industryDetailsView = (EditText) itemsContainer.findViewById(descriptionEditTextId);

        if (industryDetailsTW == null) {
            industryDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setIndustryDetails(s.toString());
                    FieldValueContainer fieldValueContainer =
                            validatorMap.get(industryDetailsView);

                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // Rejects empty input with the industry title text, then applies IndustryValidator.
        final FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.f50)),
                new IndustryValidator(errorProvider),
        };

        industryDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(industryDetailsView, industryDetailsTW);
        addEditTextFieldValidator(industryDetailsView, descriptionErrorLabelId, validators);

        String description = getDataHolder().getRegistrationModel().getIndustryDetails();

        if (!TextUtils.isEmpty(description)) {
            industryDetailsView.setText(description);
        }
    }

    /**
     * Inserts the industry spinner at the given index, which initRegistrationMode computes as just
     * below employment status. Returns early if already shown.
     */
    protected void initIndustryItem(LayoutInflater inflater, int index) {
        if (industrySpinner != null) {
            return;
        }

        final View container = inflater.inflate(R.layout.Nf, null);
        final int spinnerId = R.id.vw;
        final int titleId = R.string.f50;
        final int errorLabelId = R.id.uw;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return Industries.INDUSTRIES.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum) item);
                // Choosing an industry also sets the income source to NOT_RELEVANT.
                // initSourceOfIncomeItem does the reverse, so the model holds at most one of the
                // two as a real answer from the latest selection.
                getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
                validatorMap.get(industrySpinner.getId()).clearError();
            }
        };

        industrySpinner = addSpinnerField(container, spinnerId, Industries.INDUSTRIES_LIST, index,
                callBack);
        addSpinnerFieldValidator(industrySpinner, errorLabelId, titleId);

        // Restores the stored industry so a re-shown spinner shows the earlier choice.
        MarketsIndustryEnum marketsIndustryEnum = getDataHolder().getRegistrationModel().getIndustry();

        selectSpinnerItem(industrySpinner, marketsIndustryEnum);
    }

    /**
     * Builds the level-of-education spinner. Its parent position later anchors where the
     * field-of-study spinner is inserted.
     */
    protected void initLevelOfEducationItem(LayoutInflater inflater) {
        final View container = inflater.inflate(R.layout.Rf, null);
        final int spinnerId = R.id.Dw;
        final int titleId = R.string.j50;
        final int errorLabelId = R.id.Cw;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack =
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public int getTitleId(BaseEnum item) {
                        return LevelOfEducation.LEVEL_OF_EDUCATION.get(item);
                    }

                    @Override
                    public void onItemSelected(BaseEnum item) {
                        getDataHolder().getRegistrationModel().setLevelOfEducation((MarketsLevelOfEducationEnum)
                                item);
                        validatorMap.get(levelOfEducationSpinner.getId()).clearError();
                    }
                };

        levelOfEducationSpinner = addSpinnerField(container, spinnerId, LevelOfEducation.LEVEL_OF_EDUCATION_LIST,
                callBack);

        addSpinnerFieldValidator(levelOfEducationSpinner, errorLabelId, titleId);
    }

    /**
     * Shows the net-worth detail box, guarded against a second show. It follows the same find,
     * watch, validate, restore sequence as the gross-income details.
     */
    protected void initNetWorthDetailsItem() {
        if (netWorthDetailsView != null) {
            return;
        }

        final int descriptionEditTextId = R.id.lx;
        final int descriptionErrorLabelId = R.id.mx;

        netWorthDetailsView = (EditText) itemsContainer.findViewById(descriptionEditTextId);

        if (netWorthDetailsTW == null) {
            netWorthDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setNetWorthDetails(s.toString());
                    FieldValueContainer fieldValueContainer =
                            validatorMap.get(netWorthDetailsView);

                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // Empty input is rejected with the net-worth title text, then ValueSizeValidator applies.
        final FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.w50)),
                new ValueSizeValidator(errorProvider),
        };

        netWorthDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(netWorthDetailsView, netWorthDetailsTW);
        addEditTextFieldValidator(netWorthDetailsView, descriptionErrorLabelId, validators);

        String description = getDataHolder().getRegistrationModel().getNetWorthDetails();

        if (!TextUtils.isEmpty(description)) {
            setEditTextFieldValue(netWorthDetailsView, description);
        }
    }

    /**
     * Builds the net-worth spinner, unguarded like the other always-present spinners.
     */
    protected void initNetWorthItem(LayoutInflater inflater) {
        final View container = inflater.inflate(R.layout.dg, null);
        final int spinnerId = R.id.ox;
        final int titleId = R.string.w50;
        final int errorLabelId = R.id.nx;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return NetWorths.NET_WORTHS.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setNetWorth((MarketsNetWorthEnum) item);
                validatorMap.get(netWorthSpinner.getId()).clearError();
            }
        };

        netWorthSpinner = addSpinnerField(container, spinnerId, NetWorths.NET_WORTHS_LIST, callBack);
        addSpinnerFieldValidator(netWorthSpinner, errorLabelId, titleId);
    }

    /**
     * Wires the page to the registration model. The model decides when conditional questions
     * appear, and this listener builds or removes the matching views. The inflater is fetched once
     * and captured by the callbacks for later inflation.
     */
    @Override
    protected void initRegistrationMode() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // EmptyRegistrationModelListener lets only the visibility events be overridden. A new
        // listener is added on every call of this method.
        getDataHolder().getRegistrationModel().addListener(new EmptyRegistrationModelListener() {
            @Override
            public void industryVisibilityChanged(boolean visible) {
                if (visible) {

                    // Places the industry spinner directly under the employment-status row. If
                    // employment status is at position 2, the industry spinner is inserted at 3.
                    int positionId = getViewParentPosition(employmentStatusSpinner);
                    initIndustryItem(inflater, positionId + 1);
                } else {
                    // Safe to call when not shown, because terminateIndustrySpinner returns early
                    // on a null spinner.
                    terminateIndustrySpinner();
                }
            }

            @Override
            public void industryDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initIndustryDetailsItem();
                } else {
                    terminateIndustryDetailsView();
                }
            }

            @Override
            public void incomeSourceVisibilityChanged(boolean visible) {
                if (visible) {

                    // Uses the same anchor as the industry spinner, so whichever of the two is
                    // shown later sits directly under employment status.
                    int positionId = getViewParentPosition(employmentStatusSpinner);
                    initSourceOfIncomeItem(inflater, positionId + 1);
                } else {
                    terminateSourceOfIncomeSpinner();
                }
            }

            @Override
            public void incomeSourceDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initSourceOfIncomeDetailsItem();
                } else {
                    terminateSourceOfIncomeDetailsView();
                }
            }

            @Override
            public void fieldOfEducationVisibilityChanged(boolean visible) {
                if (visible) {

                    // Field of study is anchored to the level-of-education row, not employment
                    // status.
                    int positionId = getViewParentPosition(levelOfEducationSpinner);
                    initFieldOfStudyItem(inflater, positionId + 1);
                } else {
                    terminateFieldOfStudySpinner();
                }
            }

            @Override
            public void fieldOfEducationDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initFieldOfStudyDetailsItem();
                } else {
                    terminateFieldOfStudyDetailsView();
                }
            }
        });
    }

    @Override
    protected void initSignUpStepItems() {
    }

    /**
     * Shows the income-source detail box, guarded against a second show. A stored description is
     * restored with setText.
     */
    protected void initSourceOfIncomeDetailsItem() {
        if (sourceOfIncomeDetailsView != null) {
            return;
        }

        final int descriptionEditTextId = R.id.Gy;
        final int descriptionErrorLabelId = R.id.Hy;

        sourceOfIncomeDetailsView = (EditText) itemsContainer.findViewById(descriptionEditTextId);

        if (sourceOfIncomeDetailsTW == null) {
            sourceOfIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getDataHolder().getRegistrationModel().setIncomeSourceDetails(s.toString());
                    FieldValueContainer fieldValueContainer =
                            validatorMap.get(sourceOfIncomeDetailsView);

                    if (fieldValueContainer != null) {
                        fieldValueContainer.clearError();
                    }
                }
            };
        }

        // An empty value is rejected first with the income-source title text, then
        // IncomeSourceValidator checks the content.
        final FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.p50)),
                new IncomeSourceValidator(errorProvider),
        };

        sourceOfIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);
        addEditTextFieldValidator(sourceOfIncomeDetailsView, descriptionErrorLabelId, validators);

        String description = getDataHolder().getRegistrationModel().getIncomeSourceDetails();

        if (!TextUtils.isEmpty(description)) {
            sourceOfIncomeDetailsView.setText(description);
        }
    }

    /**
     * Inserts the income-source spinner at the given index, returning early if already shown.
     */
    protected void initSourceOfIncomeItem(LayoutInflater inflater, int index) {
        if (sourceOfIncomeSpinner != null) {
            return;
        }

        final View container = inflater.inflate(R.layout.Eg, null);
        final int spinnerId = R.id.Jy;
        final int titleId = R.string.p50;
        final int errorLabelId = R.id.Iy;

        final MarketsTextFieldUtils.SpinnerSelectCallBack callBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public int getTitleId(BaseEnum item) {
                return IncomeSources.INCOME_SOURCES.get(item);
            }

            @Override
            public void onItemSelected(BaseEnum item) {
                getDataHolder().getRegistrationModel().setIncomeSource((MarketsIncomeSourceEnum) item);
                // Choosing an income source marks industry NOT_RELEVANT, the mirror of the
                // industry callback.
                getDataHolder().getRegistrationModel().setIndustry(MarketsIndustryEnum.NOT_RELEVANT);
                validatorMap.get(sourceOfIncomeSpinner.getId()).clearError();
            }
        };

        sourceOfIncomeSpinner = addSpinnerField(container, spinnerId, IncomeSources.INCOME_SOURCES_LIST, index,
                callBack);
        addSpinnerFieldValidator(sourceOfIncomeSpinner, errorLabelId, titleId);

        // Restores the stored income source into the newly built spinner.
        MarketsIncomeSourceEnum estimatedGrossIncomeEnum =
                getDataHolder().getRegistrationModel().getIncomeSource();

        selectSpinnerItem(sourceOfIncomeSpinner, estimatedGrossIncomeEnum);
    }

    /**
     * Removes the gross-income detail field and clears both references. A later
     * initEstimatedGrossIncomeDetailsItem call then passes its guard, looks the view up again and
     * builds a new watcher.
     */
    protected void terminateEstimatedGrossIncomeDetailsItem() {
        terminateEditTextField(estimatedGrossIncomeDetailsView, estimatedGrossIncomeDetailsTW);

        estimatedGrossIncomeDetailsView = null;
        estimatedGrossIncomeDetailsTW = null;
    }

    /**
     * Clears both references, so the next initFieldOfStudyDetailsItem builds a new watcher for the
     * box.
     */
    protected void terminateFieldOfStudyDetailsView() {
        terminateEditTextField(fieldOfStudyDetailsView, fieldOfStudyDetailsTW);

        fieldOfStudyDetailsView = null;
        fieldOfStudyDetailsTW = null;
    }

    /**
     * Does nothing when the spinner is not shown, so repeated "hidden" events are harmless.
     * Clearing the field lets initFieldOfStudyItem build it again.
     */
    protected void terminateFieldOfStudySpinner() {
        if (fieldOfStudySpinner == null) {
            return;
        }

        terminateSpinnerField(fieldOfStudySpinner);

        fieldOfStudySpinner = null;
    }

    /**
     * Clears the view and watcher so initIndustryDetailsItem's guard lets the box be shown again.
     */
    protected void terminateIndustryDetailsView() {
        terminateEditTextField(industryDetailsView, industryDetailsTW);

        industryDetailsView = null;
        industryDetailsTW = null;
    }

    /**
     * Returns early when no industry spinner exists; otherwise removes it and clears the field so
     * it can be re-inserted.
     */
    protected void terminateIndustrySpinner() {
        if (industrySpinner == null) {
            return;
        }

        terminateSpinnerField(industrySpinner);

        industrySpinner = null;
    }

    /**
     * Clears the net-worth detail view and watcher so a later show rebuilds them.
     */
    protected void terminateNetWorthDetailsItem() {
        terminateEditTextField(netWorthDetailsView, netWorthDetailsTW);

        netWorthDetailsView = null;
        netWorthDetailsTW = null;
    }

    /**
     * Clears the income-source detail view and watcher, reopening initSourceOfIncomeDetailsItem's
     * guard.
     */
    protected void terminateSourceOfIncomeDetailsView() {
        terminateEditTextField(sourceOfIncomeDetailsView, sourceOfIncomeDetailsTW);

        sourceOfIncomeDetailsView = null;
        sourceOfIncomeDetailsTW = null;
    }

    /**
     * Returns early when no income-source spinner exists; clearing the field lets
     * initSourceOfIncomeItem insert it again.
     */
    protected void terminateSourceOfIncomeSpinner() {
        if (sourceOfIncomeSpinner == null) {
            return;
        }

        terminateSpinnerField(sourceOfIncomeSpinner);

        sourceOfIncomeSpinner = null;
    }
}
