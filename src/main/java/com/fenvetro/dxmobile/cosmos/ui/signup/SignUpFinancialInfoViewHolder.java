/*
 * Builds and runs the financial-information questions of a multi-step sign-up form: spinners,
 * free-text fields and yes/no radio groups whose changes are written directly into the shared
 * RegistrationModel taken from the data holder. Each item registers a validator container in
 * validatorMap, and the input callbacks clear that container's error as soon as the user edits the
 * field. Optional detail fields are shown or torn down from visibility flags the model reports
 * after a value is set, either through the model listener added in initRegistrationMode or through
 * the onXChanged methods called from selection callbacks. Each detail field is held as a view
 * field plus a text watcher field: a non-null view means the field is active, init methods return
 * early in that case, and terminate methods reset both to null so a later init rebuilds them. A
 * DataHolderChangedEvent named "UpdatePageContentEvent" refills the form from the model.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils;
import com.fenvetro.dxmobile.cosmos.common.util.NatureOfTransactions;
import com.fenvetro.dxmobile.cosmos.common.util.NetDisposableIncomes;
import com.fenvetro.dxmobile.cosmos.common.util.OriginOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.ReasonForRegistration;
import com.fenvetro.dxmobile.cosmos.common.util.SourceOfFunds;
import com.fenvetro.dxmobile.cosmos.common.util.TradingTurnovers;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsNetDisposableIncomeEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsReasonForRegistrationEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSourceOfFundsEnum;
import com.fenvetro.dxmobile.markets.api.signup.MarketsTradingTurnoverEnum;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.dxmobile.markets.model.registration.EmptyRegistrationModelListener;
import com.fenvetro.dxmobile.markets.model.registration.RegistrationModel;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.EmptyValueValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.IncomeSourceValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.NatureOfTransactionsValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.RegistrationReasonValidator;
import com.fenvetro.dxmobile.markets.model.validation.validators.ValueSizeValidator;
import com.fenvetro.mobtr.api.BaseEnum;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.List;
import java.util.Map;

/**
 * Abstract step holder adding financial questions on top of SignUpInvestorInfoViewHolder. The item
 * builders take a LayoutInflater and use the inherited itemsContainer, errorProvider and
 * validatorMap, so those must be ready before any builder runs.
 */
public abstract class SignUpFinancialInfoViewHolder extends SignUpInvestorInfoViewHolder {
    /**
     * Spinner and detail-field references; a detail EditText and its watcher are non-null only
     * while that detail field is active, and both are nulled together on teardown.
     */
    protected Spinner natureOfTransactionsSpinner;
    protected EditText natureOfTransactionsDetailsView;
    protected SimpleTextWatcher natureOfTransactionsDetailsTW;
    protected Spinner accountTurnoverSpinner;
    protected Spinner sourceOfFundsSpinner;
    protected EditText sourceOfFundsDetailsView;
    private SimpleTextWatcher sourceOfFundsDetailsTW;
    protected Spinner incomingFundsOriginCountrySpinner;
    protected EditText incomingFundsOriginView;
    private SimpleTextWatcher incomingFundsOriginTW;
    protected Spinner reasonForAccountSpinner;
    protected EditText reasonForAccountDetailsView;
    protected SimpleTextWatcher reasonForAccountDetailsTW;
    protected Spinner netDisposableIncomeSpinner;
    protected EditText netDisposableIncomeDetailsView;
    private SimpleTextWatcher netDisposableIncomeDetailsTW;
    /**
     * Null until initOriginOfFundsItem runs; onOriginOfFoundsChanged checks it before writing the
     * summary text.
     */
    protected TextInputLayout originOfFundsTiL;
    protected RadioGroup differentWithdrawalsDestinationRadioGroup;
    /**
     * Kept in a field so onHaveDifferentWithdrawalsDestinationChanged can detach it while clearing
     * the selection and then attach the same instance again.
     */
    private RadioGroup.OnCheckedChangeListener differentWithdrawalsDestinationRadioListener;
    protected RadioButton differentWithdrawalsDestinationNo;
    protected RadioButton differentWithdrawalsDestinationYes;
    protected EditText differentWithdrawalsDestinationView;
    private SimpleTextWatcher differentWithdrawalsDestinationTW;
    protected Spinner differentWithdrawalsDestinationCountrySpinner;
    protected TextInputLayout countriesOfActivitiesTiL;
    protected RadioGroup taxableInUsRadioGroup;
    protected RadioButton taxableInUsYes;
    protected RadioButton taxableInUsNo;

    /**
     * Position fields are only released in this class, by terminatePositionSpinner and
     * terminatePositionsDetailsView; nothing here creates them.
     */
    protected EditText positionDetailsView;
    protected SimpleTextWatcher positionDetailsTW;
    protected Spinner positionSpinner;
    protected EditText accountTurnoverDetailsView;
    private SimpleTextWatcher accountTurnoverDetailsTW;

    public SignUpFinancialInfoViewHolder(Context ctx, View view, UIEventListener vocalizer,
            SignUpNextBtnInterface signUpNextBtnInterface) {
        super(ctx, view, vocalizer, signUpNextBtnInterface);
    }

    /**
     * Adds no items at this level.
     */
    @Override
    protected void initSignUpStepItems() {

    }

    @Override
    protected void initRegistrationMode() {
        // Listens on the model so that visibility changes for the nature-of-transactions and
        // reason-of-registration details add or remove those fields; text changes are ignored
        // here.
        getDataHolder().getRegistrationModel().addListener(new EmptyRegistrationModelListener() {
            @Override
            public void natureOfTransactionsDetailsChanged(String newValue) {
            }

            @Override
            public void natureOfTransactionsDetailsVisibilityChanged(boolean visible) {
                // true finds and wires the field, returning early if it is already active; false
                // detaches its watcher and drops both references, so a later true rebuilds it from
                // scratch.
                if (visible) {
                    initNatureOfTransactionsDetailsItem();
                } else {
                    terminateNatureOfTransactionsDetailsView();
                }
            }

            @Override
            public void reasonOfRegistrationDetailsChanged(String newValue) {
            }

            @Override
            public void reasonOfRegistrationDetailsVisibilityChanged(boolean visible) {
                if (visible) {
                    initReasonForAccountDetailsItem();
                } else {
                    terminateReasonForAccountDetailsView();
                }
            }
        });
    }

    /**
     * Inflates the turnover item, binds its spinner to TRADING_TURNOVERS_LIST, and registers a
     * spinner validator plus a question-mark help listener for the same question text.
     */
    protected void initAccountTurnoverItem(LayoutInflater inflater) {
        View accountTurnoverItem = inflater.inflate(R.layout.mf, null);
        accountTurnoverSpinner = addSpinnerField(accountTurnoverItem, R.id.Du, TradingTurnovers.TRADING_TURNOVERS_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        // The cast holds because the spinner is fed only TRADING_TURNOVERS_LIST,
                        // whose entries are MarketsTradingTurnoverEnum values.
                        getDataHolder().getRegistrationModel().setTradingTurnover((MarketsTradingTurnoverEnum) value);
                        // The container is looked up by the spinner's view id, so
                        // addSpinnerFieldValidator must have stored it under that id before the
                        // first selection reaches this callback.
                        validatorMap.get(accountTurnoverSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum value) {
                        // Every list entry needs a key in TRADING_TURNOVERS, since a missing key
                        // returns null, which cannot be unboxed to the int result.
                        return TradingTurnovers.TRADING_TURNOVERS.get(value);
                    }
                });
        addSpinnerFieldValidator(accountTurnoverSpinner, R.id.Bu, R.string.p40);
        addQuestionMarkListener(R.id.Cu, R.string.p40, R.string.q40);
    }

    /**
     * Overridable source of the income options; by default NET_DISPOSABLE_INCOMES_LIST.
     */
    protected List<MarketsNetDisposableIncomeEnum> getNetDisposableIncomeList() {
        return NetDisposableIncomes.NET_DISPOSABLE_INCOMES_LIST;
    }

    /**
     * The callback stores the selection, then shows or hides the income details field, then syncs
     * the model and clears the spinner's error, in that order.
     */
    protected MarketsTextFieldUtils.SpinnerSelectCallBack getNetDisposableIncomeListener() {
        return new MarketsTextFieldUtils.SpinnerSelectCallBack() {
            @Override
            public void onItemSelected(BaseEnum value) {
                getDataHolder().getRegistrationModel().setNetDisposableIncome((MarketsNetDisposableIncomeEnum) value);
                // Must follow the setter, because it reads the details-visibility state from the
                // model after the new value is stored.
                onNetDisposableIncomeChanged();
                getDataHolder().getRegistrationModel().sync();
                validatorMap.get(netDisposableIncomeSpinner.getId()).clearError();
            }

            @Override
            public int getTitleId(BaseEnum value) {
                return NetDisposableIncomes.NET_DISPOSABLE_INCOMES.get(value);
            }
        };
    }

    /**
     * Options and callback both come from the overridable getters above, so overriding either one
     * changes what this item offers and what a selection does.
     */
    protected void initNetDisposableIncomeItem(LayoutInflater inflater) {
        View netDisposableIncomeItem = inflater.inflate(R.layout.cg, null);
        netDisposableIncomeSpinner = addSpinnerField(netDisposableIncomeItem, R.id.kx, getNetDisposableIncomeList(),
                getNetDisposableIncomeListener());
        addSpinnerFieldValidator(netDisposableIncomeSpinner, R.id.jx, R.string.v50);
    }

    /**
     * Reuses an EditText that must already exist in itemsContainer instead of inflating one, so
     * the item holding it has to be added first; returns early while the field is active.
     */
    protected void initNetDisposableIncomeDetailsItem() {
        if (netDisposableIncomeDetailsView != null) {
            return;
        }
        netDisposableIncomeDetailsView = (EditText) itemsContainer.findViewById(R.id.hx);
        // A fresh watcher is made on each activation after teardown, because
        // terminateNetDisposableIncomeDetailsItem nulls the old one.
        if (netDisposableIncomeDetailsTW == null) {
            netDisposableIncomeDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setNetDisposableIncomeDetails(editable.toString());
                    // This container is keyed by the view object, unlike the spinner containers
                    // keyed by view id; it is null until addEditTextFieldValidator has run, hence
                    // the check.
                    FieldValueContainer container = validatorMap.get(netDisposableIncomeDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        // Empty-value check first, then the length check, both reporting through errorProvider.
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.v50)),
                new ValueSizeValidator(errorProvider) };
        netDisposableIncomeDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(netDisposableIncomeDetailsView, netDisposableIncomeDetailsTW);
        addEditTextFieldValidator(netDisposableIncomeDetailsView, R.id.ix, validators);

        // Restores text entered earlier; an empty stored value leaves the field untouched.
        String currentValue = getDataHolder().getRegistrationModel().getNetDisposableIncomeDetails();
        if (!TextUtils.isEmpty(currentValue)) {
            setEditTextFieldValue(netDisposableIncomeDetailsView, currentValue);
        }
    }

    /**
     * Detaches the watcher and drops both references so the next init call gets past its null
     * guard.
     */
    protected void terminateNetDisposableIncomeDetailsItem() {
        terminateEditTextField(netDisposableIncomeDetailsView, netDisposableIncomeDetailsTW);
        netDisposableIncomeDetailsView = null;
        netDisposableIncomeDetailsTW = null;
    }

    /**
     * Default path: act only when the model reports that the details visibility changed.
     */
    protected void onNetDisposableIncomeChanged() {
        onNetDisposableIncomeChanged(false);
    }

    /**
     * With force false and no reported change nothing happens; with force true the current
     * visibility is applied anyway, and a visible flag reaches initNetDisposableIncomeDetailsItem,
     * which itself does nothing if the field is already active.
     */
    protected void onNetDisposableIncomeChanged(boolean force) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.netDisposableIncomeDetailsVisibilityChanged() && !force) {
            return;
        }
        if (registrationModel.isNetDisposableIncomeDetailsVisible()) {
            initNetDisposableIncomeDetailsItem();
        } else {
            terminateNetDisposableIncomeDetailsItem();
        }
    }

    /**
     * Builds the funds-origin question: a free-text field plus a country spinner, with its label
     * read from the localization manager. Guarded so a second call does nothing while the text
     * field exists.
     */
    protected void initIncomingFundsOriginItem(LayoutInflater inflater) {
        if (incomingFundsOriginView != null) {
            return;
        }
        View incomingFundsOriginItem = inflater.inflate(R.layout.Mf, null);
        TextView tv = (TextView) incomingFundsOriginItem.findViewById(R.id.pw);
        tv.setText(getApp().getLocalizationManager().getTextForKey("registration.question.funds_source_country"));
        incomingFundsOriginView = (EditText) incomingFundsOriginItem.findViewById(R.id.rw);
        if (incomingFundsOriginTW == null) {
            incomingFundsOriginTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
                    registrationModel.setIncomingFundsOrigin(editable.toString());
                    // Empty text disables the country spinner and resets the stored country to
                    // UNKNOWN, so a country is kept only next to a non-empty origin text.
                    if (TextUtils.isEmpty(editable)) {
                        setSpinnerEnabled(SignUpFinancialInfoViewHolder.this, incomingFundsOriginCountrySpinner,
                                false);
                        registrationModel.setIncomingFundsOriginCountry(MarketsCountryEnum.UNKNOWN);
                    } else {
                        setSpinnerEnabled(SignUpFinancialInfoViewHolder.this, incomingFundsOriginCountrySpinner, true);
                        // For non-empty text the spinner's current choice is copied into the
                        // model, skipping the write when it already matches; typing the first
                        // character while the spinner shows a country stores that country at once.
                        MarketsCountryEnum country = (MarketsCountryEnum) incomingFundsOriginCountrySpinner
                                .getSelectedItem();
                        if (country != null && !country.equals(registrationModel.getIncomingFundsOriginCountry())) {
                            registrationModel.setIncomingFundsOriginCountry(country);
                        }
                    }
                    FieldValueContainer container = validatorMap.get(incomingFundsOriginView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.e50)),
                new ValueSizeValidator(errorProvider) };
        addEditTextField(incomingFundsOriginView, incomingFundsOriginTW);
        incomingFundsOriginCountrySpinner = addSpinnerField(incomingFundsOriginItem, R.id.ow, Countries.SORTED_COUNTRIES,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        // Selections are ignored while the origin text is empty, matching the
                        // watcher's rule that the country stays UNKNOWN without text.
                        if (!incomingFundsOriginView.getText().toString().isEmpty()) {
                            getDataHolder().getRegistrationModel().setIncomingFundsOriginCountry((MarketsCountryEnum) value);
                        }
                    }

                    @Override
                    public int getTitleId(BaseEnum value) {
                        // COUNTRIES values carry their own title id, unlike the plain Integer maps
                        // used by the other spinners.
                        return Countries.COUNTRIES.get(value).getTitleId();
                    }
                });

        // The spinner and the text field each get their own validator and error view.
        addSpinnerFieldValidator(incomingFundsOriginCountrySpinner, R.id.nw, R.string.d50);
        addEditTextFieldValidator(incomingFundsOriginView, R.id.qw, validators);
    }

    /**
     * Nature-of-transactions spinner; its details field is driven by the model listener from
     * initRegistrationMode, not by this selection callback.
     */
    protected void initNatureOfTransactionsItem(LayoutInflater inflater) {
        View natureOfTransactionsItem = inflater.inflate(R.layout.bg, null);
        natureOfTransactionsSpinner = addSpinnerField(natureOfTransactionsItem, R.id.gx,
                NatureOfTransactions.NATURE_OF_TRANSACTIONS_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel().setNatureOfTransactions((MarketsNatureOfTransactionsEnum) value);
                        validatorMap.get(natureOfTransactionsSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum value) {
                        return NatureOfTransactions.NATURE_OF_TRANSACTIONS.get(value);
                    }
                });
        addSpinnerFieldValidator(natureOfTransactionsSpinner, R.id.fx, R.string.u50);
    }

    /**
     * Same lifecycle as the income details: reuse the EditText in itemsContainer, attach a watcher
     * and validators, then restore stored text. After the empty check,
     * NatureOfTransactionsValidator checks the content.
     */
    protected void initNatureOfTransactionsDetailsItem() {
        if (natureOfTransactionsDetailsView != null) {
            return;
        }
        natureOfTransactionsDetailsView = (EditText) itemsContainer.findViewById(R.id.dx);
        if (natureOfTransactionsDetailsTW == null) {
            natureOfTransactionsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setNatureOfTransactionsDetails(editable.toString());
                    FieldValueContainer container = validatorMap.get(natureOfTransactionsDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = { new EmptyValueValidator(errorProvider, getContext().getString(R.string.u50)),
                new NatureOfTransactionsValidator(errorProvider) };
        natureOfTransactionsDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(natureOfTransactionsDetailsView, natureOfTransactionsDetailsTW);
        addEditTextFieldValidator(natureOfTransactionsDetailsView, R.id.ex, validators);

        String currentValue = getDataHolder().getRegistrationModel().getNatureOfTransactionsDetails();
        if (!TextUtils.isEmpty(currentValue)) {
            // setText fires the watcher attached just above, which writes the same value back into
            // the model and clears any error.
            natureOfTransactionsDetailsView.setText(currentValue);
        }
    }

    /**
     * Guarded by the spinner itself; after building, the model's stored source is selected so an
     * earlier choice reappears.
     */
    protected void initSourceOfFundsItem(LayoutInflater inflater) {
        if (sourceOfFundsSpinner != null) {
            return;
        }
        View sourceOfFundsItem = inflater.inflate(R.layout.Dg, null);

        sourceOfFundsSpinner = addSpinnerField(sourceOfFundsItem, R.id.Ey, SourceOfFunds.SOURCE_OF_FUNDS_LIST,
                new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel().setSourceOfFunds((MarketsSourceOfFundsEnum) value);
                        // Details visibility is re-evaluated on every selection, with no
                        // changed-flag check like the one used for net disposable income.
                        onSourceOfFundsChanged();
                        validatorMap.get(sourceOfFundsSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum value) {
                        return SourceOfFunds.SOURCE_OF_FUNDS.get(value);
                    }
                });
        addSpinnerFieldValidator(sourceOfFundsSpinner, R.id.Dy, -1);
        selectSpinnerItem(sourceOfFundsSpinner, getDataHolder().getRegistrationModel().getSourceOfFunds());
    }

    /**
     * Shows the source-of-funds details when the model marks them visible, otherwise tears them
     * down; the init side returns early if the field is already active.
     */
    protected void onSourceOfFundsChanged() {
        if (getDataHolder().getRegistrationModel().isSourceOfFundsDetailsVisible()) {
            initSourceOfFundsDetailsItem();
        } else {
            terminateSourceOfFundsDetailsView();
        }
    }

    /**
     * Stores the choice as the purpose and reason of registration; its details field follows the
     * model listener from initRegistrationMode.
     */
    protected void initReasonForAccountItem(LayoutInflater inflater) {
        View reasonForAccountItem = inflater.inflate(R.layout.ug, null);
        reasonForAccountSpinner = addSpinnerField(reasonForAccountItem, R.id.iy,
                ReasonForRegistration.REASON_FOR_REGISTRATION_LIST, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        getDataHolder().getRegistrationModel().setPurposeAndReasonOfRegistration((MarketsReasonForRegistrationEnum) value);
                        validatorMap.get(reasonForAccountSpinner.getId()).clearError();
                    }

                    @Override
                    public int getTitleId(BaseEnum value) {
                        return ReasonForRegistration.REASON_FOR_REGISTRATION.get(value);
                    }
                });
        addSpinnerFieldValidator(reasonForAccountSpinner, R.id.hy, R.string.I50);
    }

    /**
     * Same lifecycle as the other detail fields; after the empty check,
     * RegistrationReasonValidator checks the content.
     */
    protected void initReasonForAccountDetailsItem() {
        if (reasonForAccountDetailsView != null) {
            return;
        }
        reasonForAccountDetailsView = (EditText) itemsContainer.findViewById(R.id.fy);
        if (reasonForAccountDetailsTW == null) {
            reasonForAccountDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setReasonOfRegistrationDetails(editable.toString());
                    FieldValueContainer container = validatorMap.get(reasonForAccountDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = { new EmptyValueValidator(errorProvider, getContext().getString(R.string.I50)),
                new RegistrationReasonValidator(errorProvider) };
        reasonForAccountDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(reasonForAccountDetailsView, reasonForAccountDetailsTW);
        addEditTextFieldValidator(reasonForAccountDetailsView, R.id.gy, validators);

        String currentValue = getDataHolder().getRegistrationModel().getReasonOfRegistrationDetails();
        if (!TextUtils.isEmpty(currentValue)) {
            reasonForAccountDetailsView.setText(currentValue);
        }
    }

    /**
     * Same lifecycle again; IncomeSourceValidator runs after the empty check, and the stored text
     * is restored through setText, which also fires the new watcher.
     */
    protected void initSourceOfFundsDetailsItem() {
        if (sourceOfFundsDetailsView != null) {
            return;
        }
        sourceOfFundsDetailsView = (EditText) itemsContainer.findViewById(R.id.By);
        if (sourceOfFundsDetailsTW == null) {
            sourceOfFundsDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setSourceOfFundsDetails(editable.toString());
                    FieldValueContainer container = validatorMap.get(sourceOfFundsDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = { new EmptyValueValidator(errorProvider, getContext().getString(R.string.x60)),
                new IncomeSourceValidator(errorProvider) };
        sourceOfFundsDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        addEditTextFieldValidator(sourceOfFundsDetailsView, R.id.Cy, validators);

        String currentValue = getDataHolder().getRegistrationModel().getSourceOfFundsDetails();
        if (!TextUtils.isEmpty(currentValue)) {
            sourceOfFundsDetailsView.setText(currentValue);
        }
    }

    /**
     * Drops both references so initNatureOfTransactionsDetailsItem gets past its guard on the next
     * visible change.
     */
    protected void terminateNatureOfTransactionsDetailsView() {
        terminateEditTextField(natureOfTransactionsDetailsView, natureOfTransactionsDetailsTW);
        natureOfTransactionsDetailsView = null;
        natureOfTransactionsDetailsTW = null;
    }

    protected void terminateReasonForAccountDetailsView() {
        terminateEditTextField(reasonForAccountDetailsView, reasonForAccountDetailsTW);
        reasonForAccountDetailsView = null;
        reasonForAccountDetailsTW = null;
    }

    protected void terminateSourceOfFundsDetailsView() {
        terminateEditTextField(sourceOfFundsDetailsView, sourceOfFundsDetailsTW);
        sourceOfFundsDetailsView = null;
        sourceOfFundsDetailsTW = null;
    }

    /**
     * Origin of funds is a multi-select: the EditText inside the TextInputLayout acts as a button
     * that opens a dialog, and its text shows a summary built by getOriginOfFundsTitle.
     */
    protected void initOriginOfFundsItem(LayoutInflater inflater) {
        View originOfFundsItem = inflater.inflate(R.layout.fg, null);
        itemsContainer.addView(originOfFundsItem);
        originOfFundsTiL = (TextInputLayout) originOfFundsItem.findViewById(R.id.vx);
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.C50)) };
        originOfFundsTiL.getEditText().setOnClickListener(v -> {
            // The dialog gets the model's current list object; when it completes, that same list
            // is passed back to the setter and the summary and error state are refreshed.
            List<MarketsOriginOfFundsEnum> mofList = getDataHolder().getRegistrationModel().getOriginOfFundsList();
            MarketsTextFieldUtils.showMultiselectDialog(getContext(), R.string.C50, mofList, getOriginOfFundsList(),
                    getOriginOfFundsMap(), false, e -> e, () -> {
                        getDataHolder().getRegistrationModel().setOriginOfFundsList(mofList);
                        onOriginOfFoundsChanged();
                    });
        });
        // Registered against the layout, which is the key onOriginOfFoundsChanged uses to find the
        // container again.
        addTextInputLayoutValidator(originOfFundsTiL, validators);
    }

    /**
     * Refreshes the summary, then clears and re-runs validation so an emptied selection shows its
     * error at once instead of waiting for the next step check.
     */
    protected void onOriginOfFoundsChanged() {
        if (originOfFundsTiL != null) {
            List<MarketsOriginOfFundsEnum> list = getDataHolder().getRegistrationModel().getOriginOfFundsList();
            setTextInputLayoutValue(originOfFundsTiL, getOriginOfFundsTitle(list));
        }
        FieldValueContainer container = validatorMap.get(originOfFundsTiL);
        if (container != null) {
            container.clearError();
            container.validate();
        }
    }

    // Shows the first selected item, with "..." appended when more are selected
    protected String getOriginOfFundsTitle(List<MarketsOriginOfFundsEnum> list) {
        // Example: an empty list gives "", [A] gives A's title, and [A, B, C] gives A's title
        // followed by "..."; only the first entry's title is ever shown, and each entry needs a
        // key in getOriginOfFundsMap.
        if (list.isEmpty()) {
            return "";
        }
        if (list.size() == 1) {
            return getContext().getString(getOriginOfFundsMap().get(list.get(0)));
        }
        return getContext().getString(getOriginOfFundsMap().get(list.get(0))) + "...";
    }

    /**
     * Overridable pair with getOriginOfFundsList; the map must hold a title for each entry the
     * list can contain.
     */
    protected Map<MarketsOriginOfFundsEnum, Integer> getOriginOfFundsMap() {
        return OriginOfFunds.ORIGIN_OF_FUNDS;
    }

    protected List<MarketsOriginOfFundsEnum> getOriginOfFundsList() {
        return OriginOfFunds.ORIGIN_OF_FUNDS_LIST;
    }

    /**
     * Builds the radio group's validator container: valid exactly when some button is checked,
     * since getCheckedRadioButtonId returns -1 with no selection. Errors are shown in the TextView
     * found by errorId.
     */
    private void addDifferentWithdrawalsDestinationItemValidator(int errorId) {
        final TextView differentWithdrawalsDestinationRadioGroupError = (TextView) itemsContainer
                .findViewById(errorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {

            @Override
            public View getView() {
                return differentWithdrawalsDestinationRadioGroupError;
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] { new FieldValueValidator() {
                    @Override
                    public boolean validateValue(String value) {
                        // The passed value is ignored; the answer comes from the group's checked
                        // state.
                        return differentWithdrawalsDestinationRadioGroup.getCheckedRadioButtonId() != -1;
                    }

                    @Override
                    public String getErrorString() {
                        // Reuses the empty-spinner error text with an empty field name.
                        return errorProvider.getEmptySpinnerValueError("");
                    }
                }};
            }

            @Override
            public void showError(String errorText) {
                differentWithdrawalsDestinationRadioGroupError.setText(errorText);
                differentWithdrawalsDestinationRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                differentWithdrawalsDestinationRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public String getValue() {
                // The group has no text value; this only feeds validateValue, which ignores it.
                return "";
            }

            @Override
            public boolean validate() {
                // Runs only the first validator: true hides the error, false shows the validator's
                // text.
                FieldValueValidator[] validators = getValidators();
                FieldValueValidator fieldValueValidator = validators[0];
                boolean valid = fieldValueValidator.validateValue(getValue());
                if (valid) {
                    clearError();
                } else {
                    showError(fieldValueValidator.getErrorString());
                }
                return valid;
            }
        };
        // Registered with the data holder under this step's number and in validatorMap under the
        // radio group, where the check listener looks it up to clear the error.
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(differentWithdrawalsDestinationRadioGroup, fieldValueContainer);
    }

    /**
     * Builds the yes/no withdrawals item; the listener maps checkedId equal to the Yes id to true
     * and any other id, including the No button's, to false.
     */
    protected void initDifferentWithdrawalsDestinationItem(LayoutInflater inflater) {
        View differentWithdrawalsDestinationItem = inflater
                .inflate(R.layout.Af, null);
        itemsContainer.addView(differentWithdrawalsDestinationItem);
        int yesId = R.id.uv;
        differentWithdrawalsDestinationRadioGroup = (RadioGroup) differentWithdrawalsDestinationItem
                .findViewById(R.id.vv);
        differentWithdrawalsDestinationYes = (RadioButton) differentWithdrawalsDestinationItem
                .findViewById(yesId);
        differentWithdrawalsDestinationNo = (RadioButton) differentWithdrawalsDestinationItem
                .findViewById(R.id.tv);
        differentWithdrawalsDestinationRadioListener = (group, checkedId) -> {
            // The flag is stored first so the change handler reads the new value, and the model is
            // synced only after the description field has been added or removed.
            getDataHolder().getRegistrationModel().setDifferentWithdrawalsDestinationFlag(checkedId == yesId);
            onHaveDifferentWithdrawalsDestinationChanged();
            getDataHolder().getRegistrationModel().sync();
            validatorMap.get(differentWithdrawalsDestinationRadioGroup).clearError();
        };
        differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(
                differentWithdrawalsDestinationRadioListener);
        addDifferentWithdrawalsDestinationItemValidator(R.id.sv);
    }

    /**
     * Builds the withdrawals-destination description, a name field plus a country spinner, from a
     * new inflation; returns early while the field exists. The model is captured once for all the
     * callbacks.
     */
    protected void initDifferentWithdrawalsDestinationDescItem(LayoutInflater inflater) {
        if (differentWithdrawalsDestinationView != null) {
            return;
        }
        RegistrationModel model = getDataHolder().getRegistrationModel();
        View differentWithdrawalsDestinationDescItem = inflater
                .inflate(R.layout.zf, null);
        differentWithdrawalsDestinationView = (EditText) differentWithdrawalsDestinationDescItem.findViewById(R.id.rv);
        if (differentWithdrawalsDestinationTW == null) {
            differentWithdrawalsDestinationTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    model.setDifferentWithdrawalsDestinationName(editable.toString());
                    // An empty name disables the spinner, resets the country to UNKNOWN and
                    // returns before the error is cleared, so an error already shown for the empty
                    // name stays visible.
                    if (TextUtils.isEmpty(editable)) {
                        setSpinnerEnabled(SignUpFinancialInfoViewHolder.this,
                                differentWithdrawalsDestinationCountrySpinner, false);
                        model.setDifferentWithdrawalsDestinationCountry(MarketsCountryEnum.UNKNOWN);
                        return;
                    } else {
                        setSpinnerEnabled(SignUpFinancialInfoViewHolder.this,
                                differentWithdrawalsDestinationCountrySpinner, true);
                        MarketsCountryEnum country = (MarketsCountryEnum) differentWithdrawalsDestinationCountrySpinner
                                .getSelectedItem();
                        if (country != null && !country.equals(model.getDifferentWithdrawalsDestinationCountry())) {
                            model.setDifferentWithdrawalsDestinationCountry(country);
                        }
                    }
                    FieldValueContainer container = validatorMap.get(differentWithdrawalsDestinationView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = {
                new EmptyValueValidator(errorProvider, getContext().getString(R.string.e50)),
                new ValueSizeValidator(errorProvider) };
        addEditTextField(differentWithdrawalsDestinationView, differentWithdrawalsDestinationTW);
        differentWithdrawalsDestinationCountrySpinner = addSpinnerField(differentWithdrawalsDestinationDescItem,
                R.id.pv, Countries.SORTED_COUNTRIES, new MarketsTextFieldUtils.SpinnerSelectCallBack() {
                    @Override
                    public void onItemSelected(BaseEnum value) {
                        // As with funds origin, a country is only stored while a name is present.
                        if (!differentWithdrawalsDestinationView.getText().toString().isEmpty()) {
                            model.setDifferentWithdrawalsDestinationCountry((MarketsCountryEnum) value);
                        }
                    }
                    @Override
                    public int getTitleId(BaseEnum value) {
                        return Countries.COUNTRIES.get(value).getTitleId();
                    }
                });

        addSpinnerFieldValidator(differentWithdrawalsDestinationCountrySpinner, R.id.ov,
                R.string.E40);
        addEditTextFieldValidator(differentWithdrawalsDestinationView, R.id.qv, validators);

        String name = model.getDifferentWithdrawalsDestinationName();
        // Runs after the spinner exists, so the watcher fired by setText can enable or disable it;
        // an empty stored name also resets the stored country to UNKNOWN here.
        differentWithdrawalsDestinationView.setText(name);

        // Uses the stored destination country when Countries.COUNTRIES has an entry for it,
        // otherwise falls back to model.getCountry() for the initial spinner selection.
        MarketsCountryEnum country = Countries.COUNTRIES.get(model.getDifferentWithdrawalsDestinationCountry()) != null
                ? model.getDifferentWithdrawalsDestinationCountry()
                : model.getCountry();
        selectSpinnerItem(differentWithdrawalsDestinationCountrySpinner, country);
    }

    private void enableSpinner(Spinner spinner, boolean enabled) {
        spinner.setEnabled(enabled);
    }

    /**
     * Static helper taking the holder explicitly, called from the anonymous watchers to toggle the
     * country spinners.
     */
    static void setSpinnerEnabled(SignUpFinancialInfoViewHolder holder, Spinner spinner, boolean enabled) {
        holder.enableSpinner(spinner, enabled);
    }

    protected void onHaveDifferentWithdrawalsDestinationChanged() {
        onHaveDifferentWithdrawalsDestinationChanged(false);
    }

    /**
     * Returns early unless the model reports a change in the flag or force is true. Then three
     * states: EMPTY clears the radio selection and removes the description, true builds it, false
     * removes it.
     */
    protected void onHaveDifferentWithdrawalsDestinationChanged(boolean force) {
        RegistrationModel registrationModel = getDataHolder().getRegistrationModel();
        if (!registrationModel.maintainDifferentWithdrawalsDestinationValueChanged() && !force) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (registrationModel.getDifferentWithdrawalsDestinationFlag() == BooleanTO.EMPTY) {
            // clearCheck fires the check listener with -1, which would store false and re-enter
            // this method; detaching the listener around it keeps the model at EMPTY.
            differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(null);
            differentWithdrawalsDestinationRadioGroup.clearCheck();
            differentWithdrawalsDestinationRadioGroup.setOnCheckedChangeListener(differentWithdrawalsDestinationRadioListener);
            terminateDifferentWithdrawalsDestinationDesc();
        } else if (registrationModel.getDifferentWithdrawalsDestinationFlag().getValue()) {
            initDifferentWithdrawalsDestinationDescItem(inflater);
        } else {
            terminateDifferentWithdrawalsDestinationDesc();
        }
    }

    /**
     * Builds the US-taxable yes/no item; only the Yes id stores true. The disclosure text is
     * rendered from an HTML string, and tapping it opens the FATCA link given by the localization
     * manager.
     */
    protected void initTaxableInUSItem(LayoutInflater inflater) {
        View taxableInUSItem = inflater.inflate(R.layout.Jg, null);
        itemsContainer.addView(taxableInUSItem);
        int yesId = R.id.Ty;
        taxableInUsRadioGroup = (RadioGroup) taxableInUSItem.findViewById(R.id.Uy);
        taxableInUsYes = (RadioButton) taxableInUSItem.findViewById(yesId);
        taxableInUsNo = (RadioButton) taxableInUSItem.findViewById(R.id.Sy);
        taxableInUsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            getDataHolder().getRegistrationModel().setTaxableInUSA(checkedId == yesId);
            validatorMap.get(taxableInUsRadioGroup).clearError();
        });
        addTaxableInUSItemValidator(R.id.Ry);
        TextView disclosureTextView = (TextView) taxableInUSItem.findViewById(R.id.Vy);
        View.OnClickListener textViewOnClickListener = v -> openUrl(getApp()
                .getLocalizationManager().getLinkFATCA());
        disclosureTextView.setText(Utils.fromHtml(getContext().getString(R.string.R50)));
        disclosureTextView.setOnClickListener(textViewOnClickListener);
    }

    /**
     * Same container pattern as the withdrawals validator: valid when any button is checked, first
     * validator only, registered for this step and under the radio group.
     */
    private void addTaxableInUSItemValidator(int errorId) {
        final TextView taxableInUsRadioGroupError = (TextView) itemsContainer
                .findViewById(errorId);
        FieldValueContainer fieldValueContainer = new BaseFieldValueContainer<View>() {

            @Override
            public View getView() {
                return taxableInUsRadioGroupError;
            }

            @Override
            public FieldValueValidator[] getValidators() {
                return new FieldValueValidator[] { new FieldValueValidator() {
                    @Override
                    public boolean validateValue(String value) {
                        return taxableInUsRadioGroup.getCheckedRadioButtonId() != -1;
                    }

                    @Override
                    public String getErrorString() {
                        return errorProvider.getEmptySpinnerValueError("");
                    }
                }};
            }

            @Override
            public void showError(String errorText) {
                taxableInUsRadioGroupError.setText(errorText);
                taxableInUsRadioGroupError.setVisibility(View.VISIBLE);
            }

            @Override
            public void clearError() {
                taxableInUsRadioGroupError.setVisibility(View.GONE);
            }

            @Override
            public String getValue() {
                return "";
            }

            @Override
            public boolean validate() {
                FieldValueValidator[] validators = getValidators();
                FieldValueValidator fieldValueValidator = validators[0];
                boolean valid = fieldValueValidator.validateValue(getValue());
                if (valid) {
                    clearError();
                } else {
                    showError(fieldValueValidator.getErrorString());
                }
                return valid;
            }
        };
        getDataHolder().addValidationListener(getSignUpStepNumber(), fieldValueContainer);
        validatorMap.put(taxableInUsRadioGroup, fieldValueContainer);
    }

    /**
     * On the page-content update event the fields are refilled from the model before the
     * superclass handles the event; the superclass's return value is passed through unchanged.
     */
    @Override
    public boolean onEvent(UIEvent e) {
        if (e instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent event = (DataHolderChangedEvent) e;
            if ("UpdatePageContentEvent".equals(event.getDataName())) {
                setDataFromTO();
            }
        }
        return super.onEvent(e);
    }

    /**
     * The null guard makes repeated calls harmless; it releases the watcher and the country
     * spinner and nulls all three references so initDifferentWithdrawalsDestinationDescItem can
     * rebuild them.
     */
    protected void terminateDifferentWithdrawalsDestinationDesc() {
        if (differentWithdrawalsDestinationView == null) {
            return;
        }
        terminateEditTextField(differentWithdrawalsDestinationView, differentWithdrawalsDestinationTW);
        terminateSpinnerField(differentWithdrawalsDestinationCountrySpinner);
        differentWithdrawalsDestinationView = null;
        differentWithdrawalsDestinationTW = null;
        differentWithdrawalsDestinationCountrySpinner = null;
    }

    protected void terminatePositionSpinner() {
        // Lets callers tear down the position spinner without first checking whether it exists.
        if (positionSpinner == null) {
            return;
        }
        terminateSpinnerField(positionSpinner);
        positionSpinner = null;
    }

    protected void terminatePositionsDetailsView() {
        terminateEditTextField(positionDetailsView, positionDetailsTW);
        positionDetailsView = null;
        positionDetailsTW = null;
    }

    /**
     * Same lifecycle as the other detail fields, reusing the EditText in itemsContainer; its
     * empty-value error uses the same question text as the turnover spinner.
     */
    protected void initAccountTurnoverDetailsItem() {
        if (accountTurnoverDetailsView != null) {
            return;
        }
        accountTurnoverDetailsView = (EditText) itemsContainer.findViewById(R.id.zu);
        if (accountTurnoverDetailsTW == null) {
            accountTurnoverDetailsTW = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    getDataHolder().getRegistrationModel().setTradingTurnoverDetails(editable.toString());
                    FieldValueContainer container = validatorMap.get(accountTurnoverDetailsView);
                    if (container != null) {
                        container.clearError();
                    }
                }
            };
        }
        FieldValueValidator[] validators = { new EmptyValueValidator(errorProvider, getContext().getString(R.string.p40)),
                new ValueSizeValidator(errorProvider) };
        accountTurnoverDetailsView.setVisibility(View.VISIBLE);
        addEditTextField(accountTurnoverDetailsView, accountTurnoverDetailsTW);
        addEditTextFieldValidator(accountTurnoverDetailsView, R.id.Au, validators);

        String currentValue = getDataHolder().getRegistrationModel().getTradingTurnoverDetails();
        if (!TextUtils.isEmpty(currentValue)) {
            accountTurnoverDetailsView.setText(currentValue);
        }
    }

    /**
     * Detaches the watcher and drops both references so initAccountTurnoverDetailsItem gets past
     * its guard on the next call.
     */
    protected void terminateAccountTurnoverDetailsItem() {
        terminateEditTextField(accountTurnoverDetailsView, accountTurnoverDetailsTW);
        accountTurnoverDetailsView = null;
        accountTurnoverDetailsTW = null;
    }

}
