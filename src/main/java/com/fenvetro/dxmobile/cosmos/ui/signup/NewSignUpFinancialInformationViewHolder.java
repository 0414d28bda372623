/*
 * Builds the financial-information step of a sign-up flow as a column of spinner and text fields,
 * and writes each choice straight into the shared RegistrationModel that the data holder keeps.
 * The constructor creates the fields that are always present, then copies any values already saved
 * in the model back into them. Three choices open or close a dependent field: employment status
 * toggles the profession spinner, purpose of registration toggles a free-text details box, and
 * source of funds toggles its own details box. In each case a visibility flag on the model
 * decides. Every field also gets an entry in validatorMap, and that entry's error is cleared as
 * soon as the user changes the field; the terminate methods take a field down and null its
 * reference so the matching init method can build it again.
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
import com.fenvetro.dxmobile.cosmos.common.util.EmploymentStatuses;
import com.fenvetro.dxmobile.cosmos.common.util.GrossIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.Industries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NetWorths;
import com.fenvetro.dxmobile.cosmos.common.util.ReasonForRegistration;
import com.fenvetro.dxmobile.cosmos.common.util.SourceOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.TradingTurnovers;
import com.fenvetro.dxmobile.markets.api.signup.MarketsEmploymentStatusEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsGrossIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetWorthEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RegistrationReasonValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Map;

/**
 * One sign-up page. Its spinners and text inputs stay in step with
 * getDataHolder().getRegistrationModel(): a selection or a text change calls a model setter, and
 * setDataFromTO reads the model back into the views.
 */
public class NewSignUpFinancialInformationViewHolder extends SignUpPageViewHolder {

    /**
     * Label views for each row. Some get a fixed string and others a title id from an overridable
     * getter.
     */
    protected TextView txtPurposeAndNature;
    protected TextView txtEmploymentStatus;
    protected TextView txtProfession;
    protected TextView txtAnnualIncome;
    protected TextView txtSavingsAndInvestments;
    protected TextView txtAmountToInvestEveryYear;
    protected TextView txtSourceOfFunds;

    /**
     * Spinner references. A null here means that row has not been built yet or has been
     * terminated. The init guards and the null checks in setDataFromTO depend on that meaning.
     */
    protected Spinner amountToInvestEveryYearSpinner;
    protected Spinner professionSpinner;
    protected Spinner employmentStatusSpinner;
    protected Spinner annualIncomeSpinner;
    protected Spinner savingsAndInvestmentsSpinner;
    protected Spinner sourceOfFundsSpinner;
    /**
     * Shown only when the model reports source-of-funds details as visible. It is null whenever
     * the details box is not active.
     */
    protected EditText sourceOfFundsDetailsView;
    /**
     * Created lazily on the first build and nulled on terminate. A re-shown box therefore gets a
     * fresh watcher.
     */
    private SimpleTextWatcher sourceOfFundsDetailsTW;

    /**
     * The purpose spinner drives whether purposeAndNatureDetailsView exists, through
     * onPurposeAndNatureChanged.
     */
    protected Spinner purposeAndNatureSpinner;
    protected EditText purposeAndNatureDetailsView;
    protected SimpleTextWatcher purposeAndNatureDetailsTW;

    // Is used only for TT Alpha company
    protected EditText amountOfInitialDepositView;
    /**
     * Created once per view lifetime, and reset to null with the view in
     * terminateAmountOfInitialDepositView.
     */
    protected SimpleTextWatcher amountOfInitialDepositViewTW;

    /**
     * The two calls run in this order on purpose. setDataFromTO selects items on spinners that
     * initSignUpStepItems has just created, and the unguarded selectSpinnerItem calls in it expect
     * those spinners to exist.
     */
    public NewSignUpFinancialInformationViewHolder(Context context, View progressBar,
            UIEventListener eventListener,
            SignUpNextBtnInterface signUpNextBtnInterface) {
        super(context, progressBar, eventListener, signUpNextBtnInterface);

        initSignUpStepItems();
        setDataFromTO();
    }

    /**
     * Overridable hook. The map gives each status its display title id, and
     * getEmploymentStatusList gives the order the spinner shows them in. A status in the list but
     * not in the map makes getTitleId fail when it unboxes the null Integer.
     */
    protected Map<MarketsEmploymentStatusEnum, Integer> getEmploymentStatus() {
        return EmploymentStatuses.EMPLOYMENT_STATUSES_REG_2017;
    }

    protected List<MarketsEmploymentStatusEnum> getEmploymentStatusList() {
        return EmploymentStatuses.EMPLOYMENT_STATUSES_LIST_REG_2017;
    }

    /**
     * The label's string id is also a hook, so a subclass can retitle the row without rebuilding
     * it.
     */
    protected int getEmploymentStatusTitleId() {
        return R.string.E60;
    }

    /**
     * The gross-income map and list work as a pair: the list sets the spinner order and the map
     * supplies each entry's title id.
     */
    protected Map<MarketsGrossIncomeEnum, Integer> getGrossIncomes() {
        return GrossIncomes.GROSS_INCOMES;
    }

    protected List<MarketsGrossIncomeEnum> getGrossIncomesList() {
        return GrossIncomes.GROSS_INCOMES_LIST;
    }

    protected Map<MarketsNetWorthEnum, Integer> getNetWorth() {
        return NetWorths.NET_WORTHS;
    }

    protected List<MarketsNetWorthEnum> getNetWorthList() {
        return NetWorths.NET_WORTHS_LIST;
    }

    protected int getNetWorthTitleId() {
        return R.string.F60;
    }

    /**
     * The title id returned by getReasonForRegistrationTitleId labels the spinner. The details
     * box's empty-value message uses R.string.G50 directly, so overriding this title does not
     * change that message.
     */
    protected Map<MarketsReasonForRegistrationEnum, Integer> getReasonForRegistration() {
        return ReasonForRegistration.REASON_FOR_REGISTRATION_REG_2017;
    }

    protected List<MarketsReasonForRegistrationEnum> getReasonForRegistrationList() {
        return ReasonForRegistration.REASON_FOR_REGISTRATION_LIST_REG_2017;
    }

    protected int getReasonForRegistrationTitleId() {
        return R.string.G50;
    }

    @Override
    protected int getSignUpStepNumber() {
        // The step number is this screen's position among the data holder's screen items, found by
        // its title key, not a fixed index.
        return getDataHolder().getScreenItemPosition(SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE);
    }

    /**
     * The trading-turnover entries back the amount-to-invest spinner.
     */
    protected Map<MarketsTradingTurnoverEnum, Integer> getTradingTurnovers() {
        return TradingTurnovers.TRADING_TURNOVERS_REG_2017;
    }

    protected List<MarketsTradingTurnoverEnum> getTradingTurnoversList() {
        return TradingTurnovers.TRADING_TURNOVERS_LIST_REG_2017;
    }

    protected void initAmountOfInitialDepositItem(LayoutInflater inflater) {

        // Inflated with no parent and then added to itemsContainer by hand. This row is appended
        // after every other row, because initSignUpStepItems calls this method last.
        View initDepParadigma = inflater.inflate(R.layout.lf, null);
        int initDepInputId = R.id.wu;
        int initDepRequiredId = R.id.xu;

        itemsContainer.addView(initDepParadigma);

        // The label text embeds the account's currency code. The same string is handed to
        // EmptyValueValidator below, so it serves as the field name in the empty-value error.
        String valueOfIniDepText = getApp().getLocalizationManager()
                                           .getFormattedTextForKey(R.string.o40, getApp().getAccount().getCurrencyCode());
        TextView txtValueOfInitialDeposit = (TextView)initDepParadigma.findViewById(R.id.yu);
        txtValueOfInitialDeposit.setText(valueOfIniDepText);

        amountOfInitialDepositView = (EditText)initDepParadigma.findViewById(initDepInputId);
        // The watcher is built only when none exists. After terminateAmountOfInitialDepositView
        // has nulled it, a rebuild creates a new one.
        if (amountOfInitialDepositViewTW == null) {
            amountOfInitialDepositViewTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // String.matches must match the whole string, so only the exact input "0" is
                    // cleared. "05" and "10" are stored as typed.
                    if (s.toString().matches("^0")) {
                        // A lone 0 is not allowed, change to ""
                        amountOfInitialDepositView.setText("");
                        return;
                    }
                    // Every other edit is stored in the model as raw text, and any error shown for
                    // this field is cleared.
                    getDataHolder().getRegistrationModel().setValueOfInitialDeposit(s.toString());
                    validatorMap.get(amountOfInitialDepositView).clearError();
                }
            };
        }

        // Empty input fails first. Otherwise the text length must be between 1 and 50.
        FieldValueValidator valueOfIniDepValidators[] = {
                new EmptyValueValidator(errorProvider, valueOfIniDepText),
                new ValueSizeValidator(errorProvider, 1, 50)
        };

        // The watcher is attached and then the validator is registered. After that,
        // validatorMap.get(amountOfInitialDepositView) can find this field's container.
        addEditTextField(amountOfInitialDepositView, amountOfInitialDepositViewTW);
        addEditTextFieldValidator(amountOfInitialDepositView, initDepRequiredId, valueOfIniDepValidators);
    }

    protected void initAmountToInvestEveryYearItem(LayoutInflater inflater) {
        // The amount-to-invest row. Its choice is stored as the model's trading turnover.
        View amountToInvestEvView = inflater.inflate(R.layout.mf, null);

        txtAmountToInvestEveryYear = (TextView) amountToInvestEvView.findViewById(R.id.Eu);
        txtAmountToInvestEveryYear.setText(R.string.w60);

        int amountToInvestSpinnerId = R.id.Du;
        int amountReqSpinnerId = R.id.Bu;
        // The same callback pattern is used by each spinner row. getTitleId turns an enum value
        // into a string id for display, and onItemSelected writes the value to the model and then
        // clears that spinner's validation error.
        MarketsTextFieldUtils.SpinnerSelectCallBack amountToInvestCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                // The map value is auto-unboxed to int. An enum value missing from
                // getTradingTurnovers() throws NullPointerException here.
                return getTradingTurnovers().get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                getDataHolder().getRegistrationModel().setTradingTurnover((MarketsTradingTurnoverEnum)enumVal);
                validatorMap.get(amountToInvestEveryYearSpinner.getId()).clearError();
            }
        };
        // addSpinnerField returns the spinner, and the field keeps it. The callback reads
        // amountToInvestEveryYearSpinner.getId() at selection time, so the field must be set
        // before any selection arrives.
        amountToInvestEveryYearSpinner = addSpinnerField(amountToInvestEvView, amountToInvestSpinnerId, getTradingTurnoversList(), amountToInvestCallBack);
        addSpinnerFieldValidator(amountToInvestEveryYearSpinner, amountReqSpinnerId, -1);

        // The help icon gets its listener but starts hidden with GONE.
        addQuestionMarkListener(R.id.Cu, -1, R.string.q40);
        amountToInvestEvView.findViewById(R.id.Cu).setVisibility(View.GONE);
    }

    protected void initAnnualIncomeItem(LayoutInflater inflater) {
        // The annual-income row. Its choice is stored as the model's gross income.
        View annualIncomeView = inflater.inflate(R.layout.Ef, null);

        txtAnnualIncome = (TextView) annualIncomeView.findViewById(R.id.Jv);
        txtAnnualIncome.setText(R.string.D60);

        int annualIncomeSpinnerId = R.id.Iv;
        int annualIncomeReqSpinnerId = R.id.Hv;
        MarketsTextFieldUtils.SpinnerSelectCallBack annualIncomeSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                return getGrossIncomes().get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                getDataHolder().getRegistrationModel().setGrossIncome((MarketsGrossIncomeEnum)enumVal);
                validatorMap.get(annualIncomeSpinner.getId()).clearError();
            }
        };
        // Items come from getGrossIncomesList(), and each title comes from getGrossIncomes(). The
        // two must cover the same enum values.
        annualIncomeSpinner = addSpinnerField(annualIncomeView, annualIncomeSpinnerId, getGrossIncomesList(), annualIncomeSelectCallBack);
        addSpinnerFieldValidator(annualIncomeSpinner, annualIncomeReqSpinnerId, -1);
    }

    protected void initEmploymentStatusItem(LayoutInflater inflater) {
        // The employment-status row. Unlike the simpler rows, a selection here can add or remove
        // the profession row.
        View employmentStatusView = inflater.inflate(R.layout.Cf, null);

        txtEmploymentStatus = (TextView) employmentStatusView.findViewById(R.id.Ev);
        txtEmploymentStatus.setText(getEmploymentStatusTitleId());

        int employmentStatusSpinnerId = R.id.Dv;
        int employmentStatusReqSpinnerId = R.id.Cv;
        MarketsTextFieldUtils.SpinnerSelectCallBack employmentStatusCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                return getEmploymentStatus().get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                // The model is updated before onEmploymentStatusChanged runs, because that method
                // reads isIndustryVisible() from the model to decide whether profession is shown.
                getDataHolder().getRegistrationModel().setEmploymentStatus((MarketsEmploymentStatusEnum)enumVal);
                onEmploymentStatusChanged();
                validatorMap.get(employmentStatusSpinner.getId()).clearError();
            }
        };
        employmentStatusSpinner = addSpinnerField(employmentStatusView, employmentStatusSpinnerId, getEmploymentStatusList(),
                employmentStatusCallBack);
        addSpinnerFieldValidator(employmentStatusSpinner, employmentStatusReqSpinnerId, -1);
    }

    /**
     * Builds the profession row at a given position in the container. The early return makes
     * repeated status changes idempotent while the spinner exists.
     */
    protected void initProfessionItem(LayoutInflater inflater, int position) {
        if (professionSpinner != null) {
            return;
        }

        View professionView = inflater.inflate(R.layout.Nf, null);

        txtProfession = (TextView) professionView.findViewById(R.id.ww);
        txtProfession.setText(R.string.E50);

        int professionSpinnerId = R.id.vw;
        int professionReqSpinnerId = R.id.uw;

        MarketsTextFieldUtils.SpinnerSelectCallBack professionSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                // Profession titles come straight from the Industries tables. Unlike the other
                // rows, this one has no overridable getter.
                return Industries.INDUSTRIES_REG_2017.get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                getDataHolder().getRegistrationModel().setIndustry((MarketsIndustryEnum)enumVal);
                // Any change of industry also resets the model's income source to NOT_RELEVANT.
                getDataHolder().getRegistrationModel().setIncomeSource(MarketsIncomeSourceEnum.NOT_RELEVANT);
                validatorMap.get(professionSpinner.getId()).clearError();
            }
        };
        // This overload takes the insert position. onEmploymentStatusChanged passes the employment
        // row's position plus one, so a status row at index 0 puts profession at index 1, directly
        // below it.
        professionSpinner = addSpinnerField(professionView, professionSpinnerId, Industries.INDUSTRIES_LIST_REG_2017, position,
                professionSelectCallBack);
        addSpinnerFieldValidator(professionSpinner, professionReqSpinnerId, -1);
        // Restores a saved industry when the row is rebuilt. setDataFromTO only covers rows that
        // already existed at construction.
        selectSpinnerItem(professionSpinner, getDataHolder().getRegistrationModel().getIndustry());
    }

    /**
     * Shows the purpose details input. The view is found by id inside itemsContainer rather than
     * inflated, so a view with that id must already be in the container. The null guard keeps a
     * second call from registering the field twice.
     */
    protected void initPurposeAndNatureDetailsItem() {
        if (purposeAndNatureDetailsView == null) {
            int purposeAndNatureDetailsInputId = R.id.fy;
            int purposeAndNatureDetailsRequiredId = R.id.gy;

            purposeAndNatureDetailsView = (EditText) itemsContainer.findViewById(purposeAndNatureDetailsInputId);

            if (purposeAndNatureDetailsTW == null) {
                purposeAndNatureDetailsTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setReasonOfRegistrationDetails(s.toString());
                        // The container may be absent, for example while text is set before the
                        // validator is registered, so it is checked before the error is cleared.
                        FieldValueContainer fieldValueContainer = validatorMap.get(purposeAndNatureDetailsView);
                        if (fieldValueContainer != null) {
                            fieldValueContainer.clearError();

                        }
                    }
                };
            }

            // Empty text is rejected with the purpose title as the field name, then the text goes
            // to RegistrationReasonValidator.
            FieldValueValidator purposeAndNatureDetailsValidators[] = {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.G50)),
                    new RegistrationReasonValidator(errorProvider)
            };

            purposeAndNatureDetailsView.setVisibility(View.VISIBLE);

            addEditTextField(purposeAndNatureDetailsView, purposeAndNatureDetailsTW);
            addEditTextFieldValidator(purposeAndNatureDetailsView, purposeAndNatureDetailsRequiredId, purposeAndNatureDetailsValidators);

            // Saved details are written back only when non-empty. Empty text is left alone, so no
            // model update is triggered for it.
            String reasonOfRegistrationDetails = getDataHolder().getRegistrationModel().getReasonOfRegistrationDetails();
            if (!TextUtils.isEmpty(reasonOfRegistrationDetails)) {
                purposeAndNatureDetailsView.setText(reasonOfRegistrationDetails);
            }
        }
    }

    protected void initPurposeAndNatureItem(LayoutInflater inflater) {
        // The purpose-and-nature row. Selecting in it can reveal or remove the details input.
        View purposeAndNatureView = inflater.inflate(R.layout.ug, null);

        txtPurposeAndNature = (TextView) purposeAndNatureView.findViewById(R.id.jy);
        txtPurposeAndNature.setText(getReasonForRegistrationTitleId());

        int purposeAndNatureSpinnerId = R.id.iy;
        int purposeAndNatureReqSpinnerId = R.id.hy;
        MarketsTextFieldUtils.SpinnerSelectCallBack purposeAndNatureSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                return getReasonForRegistration().get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                // The model is updated before onPurposeAndNatureChanged reads
                // isReasonForRegistrationDetailsVisible().
                getDataHolder().getRegistrationModel().setPurposeAndReasonOfRegistration((MarketsReasonForRegistrationEnum)enumVal);
                onPurposeAndNatureChanged();
                validatorMap.get(purposeAndNatureSpinner.getId()).clearError();
            }
        };
        purposeAndNatureSpinner = addSpinnerField(purposeAndNatureView, purposeAndNatureSpinnerId, getReasonForRegistrationList(),
                purposeAndNatureSelectCallBack);
        addSpinnerFieldValidator(purposeAndNatureSpinner, purposeAndNatureReqSpinnerId, -1);
    }

    protected void initSavingsAndInvestmentsItem(LayoutInflater inflater) {
        // The savings-and-investments row. Its choice is stored as the model's net worth, and its
        // label uses the overridable getNetWorthTitleId().
        View savingsAndInvestmentsView = inflater.inflate(R.layout.dg, null);

        txtSavingsAndInvestments = (TextView) savingsAndInvestmentsView.findViewById(R.id.px);
        txtSavingsAndInvestments.setText(getNetWorthTitleId());

        int savingsAndInvestmentsSpinnerId = R.id.ox;
        int savingsAndInvestmentsReqSpinnerId = R.id.nx;
        MarketsTextFieldUtils.SpinnerSelectCallBack savingsAndInvestmentsSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                return getNetWorth().get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                getDataHolder().getRegistrationModel().setNetWorth((MarketsNetWorthEnum)enumVal);
                validatorMap.get(savingsAndInvestmentsSpinner.getId()).clearError();
            }
        };
        savingsAndInvestmentsSpinner = addSpinnerField(savingsAndInvestmentsView, savingsAndInvestmentsSpinnerId, getNetWorthList(),
                savingsAndInvestmentsSelectCallBack);
        addSpinnerFieldValidator(savingsAndInvestmentsSpinner, savingsAndInvestmentsReqSpinnerId, -1);
    }

    @Override
    protected void initSignUpStepItems() {
        // One inflater is shared by every row builder.
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // These calls set the order the rows are built in. Profession is not built here: it
        // appears later, between rows, when the chosen employment status needs it.
        initEmploymentStatusItem(inflater);
        initAnnualIncomeItem(inflater);
        initSavingsAndInvestmentsItem(inflater);
        initAmountToInvestEveryYearItem(inflater);
        initPurposeAndNatureItem(inflater);
        initSourceOfFundsItem(inflater);

        // The initial-deposit row is added only when the data holder's isTradetechAlphaCompany()
        // check passes. Otherwise amountOfInitialDepositView stays null, and setDataFromTO skips
        // it.
        if (getDataHolder().isTradetechAlphaCompany()) {
            initAmountOfInitialDepositItem(inflater);
        }
    }

    /**
     * Mirrors initPurposeAndNatureDetailsItem for source-of-funds details. It relies on the input
     * with id R.id.By already being inside itemsContainer.
     */
    protected void initSourceOfFundsDetailsItem() {
        if (sourceOfFundsDetailsView == null) {
            int sourceOfFundsDetailsInputId = R.id.By;
            int sourceOfFundsDetailsRequiredId = R.id.Cy;

            sourceOfFundsDetailsView = (EditText) itemsContainer.findViewById(sourceOfFundsDetailsInputId);

            if (sourceOfFundsDetailsTW == null) {
                sourceOfFundsDetailsTW = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getDataHolder().getRegistrationModel().setSourceOfFundsDetails(s.toString());
                        FieldValueContainer fieldValueContainer = validatorMap.get(sourceOfFundsDetailsView);
                        if (fieldValueContainer != null) {
                            fieldValueContainer.clearError();
                        }
                    }
                };
            }

            // Empty input is rejected first, with R.string.x60 as the field name, then the text is
            // checked by IncomeSourceValidator.
            FieldValueValidator sourceOfFundsDetailsValidators[] = {
                    new EmptyValueValidator(errorProvider, getContext().getString(R.string.x60)),
                    new IncomeSourceValidator(errorProvider)
            };

            sourceOfFundsDetailsView.setVisibility(View.VISIBLE);

            addEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
            addEditTextFieldValidator(sourceOfFundsDetailsView, sourceOfFundsDetailsRequiredId, sourceOfFundsDetailsValidators);

            // Any previously entered details are restored on rebuild, but only when non-empty.
            String sourceOfFundsDetails = getDataHolder().getRegistrationModel().getSourceOfFundsDetails();
            if (!TextUtils.isEmpty(sourceOfFundsDetails)) {
                sourceOfFundsDetailsView.setText(sourceOfFundsDetails);
            }
        }
    }

    /**
     * Guarded like initProfessionItem, so a second call while the spinner exists does nothing.
     */
    protected void initSourceOfFundsItem(LayoutInflater inflater) {
        if (sourceOfFundsSpinner != null) {
            return;
        }

        View sourceOfIncomeView = inflater.inflate(R.layout.Dg, null);

        // Only the label reference is kept here. No text is set on it.
        txtSourceOfFunds = (TextView) sourceOfIncomeView.findViewById(R.id.Fy);

        int sourceOfFundsSpinnerId = R.id.Ey;
        int sourceOfFundsReqSpinnerId = R.id.Dy;
        MarketsTextFieldUtils.SpinnerSelectCallBack sourceOfFundsSelectCallBack = new MarketsTextFieldUtils.SpinnerSelectCallBack() {

            @Override
            public int getTitleId(BaseEnum enumVal) {
                return SourceOfFunds.SOURCE_OF_FUNDS.get(enumVal);
            }

            @Override
            public void onItemSelected(BaseEnum enumVal) {
                // The model is set before onSourceOfFundsChanged checks
                // isSourceOfFundsDetailsVisible().
                getDataHolder().getRegistrationModel().setSourceOfFunds((MarketsSourceOfFundsEnum)enumVal);
                onSourceOfFundsChanged();
                validatorMap.get(sourceOfFundsSpinner.getId()).clearError();
            }
        };

        sourceOfFundsSpinner = addSpinnerField(sourceOfIncomeView, sourceOfFundsSpinnerId, SourceOfFunds.SOURCE_OF_FUNDS_LIST,
                sourceOfFundsSelectCallBack);
        addSpinnerFieldValidator(sourceOfFundsSpinner, sourceOfFundsReqSpinnerId, -1);

        // Restores the saved source of funds as soon as the row is built.
        selectSpinnerItem(sourceOfFundsSpinner, getDataHolder().getRegistrationModel().getSourceOfFunds());
    }

    protected void onEmploymentStatusChanged() {
        // A fresh inflater is fetched here because this runs later, from a selection callback,
        // outside the construction pass.
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (getDataHolder().getRegistrationModel().isIndustryVisible()) {
            // The profession row is placed right after the position that getViewParentPosition
            // reports for the employment status spinner.
            int p = getViewParentPosition(employmentStatusSpinner);
            initProfessionItem(inflater, p + 1);
        } else {
            // When the chosen status does not need an industry, the profession spinner is removed
            // and nulled. A later status that does need it will rebuild it.
            terminateProfessionSpinner();
        }
    }

    protected void onPurposeAndNatureChanged() {
        // The model flag decides whether the details input is shown. Its init and terminate
        // methods are each guarded by the view's null state, so either can be called again safely.
        if (getDataHolder().getRegistrationModel().isReasonForRegistrationDetailsVisible()) {
            initPurposeAndNatureDetailsItem();
        } else {
            terminatePurposeAndNatureDetailsView();
        }
    }

    private void onSourceOfFundsChanged() {
        // Same show-or-remove switch as onPurposeAndNatureChanged, driven by the source-of-funds
        // flag.
        if (getDataHolder().getRegistrationModel().isSourceOfFundsDetailsVisible()) {
            initSourceOfFundsDetailsItem();
        } else {
            terminateSourceOfFundsDetailsView();
        }
    }

    @Override
    protected void setDataFromTO() {
        // Copies model values into the views. Rows that are always built are selected directly,
        // and optional rows are touched only when their reference is non-null.
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();

        selectSpinnerItem(employmentStatusSpinner, registrationModel.getEmploymentStatus());
        // Profession exists only if the saved employment status already made it visible, so it is
        // checked for null.
        if (professionSpinner != null) {
            selectSpinnerItem(professionSpinner, registrationModel.getIndustry());
        }
        selectSpinnerItem(annualIncomeSpinner, registrationModel.getGrossIncome());
        selectSpinnerItem(savingsAndInvestmentsSpinner, registrationModel.getNetWorth());
        selectSpinnerItem(purposeAndNatureSpinner, registrationModel.getPurposeAndReasonOfRegistration());
        // The details view is non-null only if a selection callback created it, for example when
        // an earlier selectSpinnerItem call in this method fired the purpose callback.
        if (purposeAndNatureDetailsView != null) {
            setEditTextFieldValue(purposeAndNatureDetailsView, registrationModel.getReasonOfRegistrationDetails());
        }
        selectSpinnerItem(amountToInvestEveryYearSpinner, registrationModel.getTradingTurnover());
        if (sourceOfFundsSpinner != null) {
            selectSpinnerItem(sourceOfFundsSpinner, registrationModel.getSourceOfFunds());
        }
        if (sourceOfFundsDetailsView != null) {
            setEditTextFieldValue(sourceOfFundsDetailsView, registrationModel.getSourceOfFundsDetails());
        }
        if (amountOfInitialDepositView != null) {
            setEditTextFieldValue(amountOfInitialDepositView, registrationModel.getValueOfInitialDeposit());
        }
    }

    /**
     * Each terminate method passes the view and its watcher to the base class, then nulls both
     * references. Nulling is what allows the init guards to build the field again later.
     */
    protected void terminateAmountOfInitialDepositView() {
        terminateEditTextField(amountOfInitialDepositView, amountOfInitialDepositViewTW);
        amountOfInitialDepositView = null;
        amountOfInitialDepositViewTW = null;
    }

    protected void terminateAmountToInvestEveryYearSpinner() {
        terminateSpinnerField(amountToInvestEveryYearSpinner);
        amountToInvestEveryYearSpinner = null;
    }

    protected void terminateAnnualIncomeSpinner() {
        terminateSpinnerField(annualIncomeSpinner);
        annualIncomeSpinner = null;
    }

    protected void terminateEmploymentStatusSpinner() {
        terminateSpinnerField(employmentStatusSpinner);
        employmentStatusSpinner = null;
    }

    /**
     * Nulling professionSpinner lets initProfessionItem pass its guard the next time a status
     * needs an industry.
     */
    protected void terminateProfessionSpinner() {
        terminateSpinnerField(professionSpinner);
        professionSpinner = null;
    }

    /**
     * The details watcher is nulled along with the view, so initPurposeAndNatureDetailsItem makes
     * a new one on the next show.
     */
    protected void terminatePurposeAndNatureDetailsView() {
        terminateEditTextField(purposeAndNatureDetailsView, purposeAndNatureDetailsTW);
        purposeAndNatureDetailsView = null;
        purposeAndNatureDetailsTW = null;
    }

    protected void terminatePurposeAndNatureSpinner() {
        terminateSpinnerField(purposeAndNatureSpinner);
        purposeAndNatureSpinner = null;
    }

    protected void terminateSavingsAndInvestmentsSpinner() {
        terminateSpinnerField(savingsAndInvestmentsSpinner);
        savingsAndInvestmentsSpinner = null;
    }

    /**
     * Clears both references. The next isSourceOfFundsDetailsVisible() result that is true
     * rebuilds the field through initSourceOfFundsDetailsItem.
     */
    protected void terminateSourceOfFundsDetailsView() {
        terminateEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        sourceOfFundsDetailsView = null;
        sourceOfFundsDetailsTW = null;
    }

    /**
     * Nulling the spinner lets initSourceOfFundsItem pass its guard and build the row again.
     */
    protected void terminateSourceOfFundsSpinner() {
        terminateSpinnerField(sourceOfFundsSpinner);
        sourceOfFundsSpinner = null;
    }
}
