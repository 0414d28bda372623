/*
 * Drives a form for opening a new trading account. The user picks an account type, then a currency
 * and, for types that support it, a leverage, and must tick two consent boxes when share-dealing
 * consent is still missing. Account types and currencies come from the shared data holder's
 * regulation configs, and leverages come from its stored response. The selected instrument and
 * platform enums are set by selectTradingAccount and read by every dropdown refresh and by the
 * button-enable check. The create button posts a request event, and the response comes back
 * through setDataFromObject, which stores the results and then either switches account or asks for
 * a UI refresh.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.CreateTradingAccountResponse;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.localization.LocalizationManager;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;
import ua.ralnorex.cosmos.ui.account.AccountHelperKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

import static com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum.UNDEFINED;

public class ManageAccountsCreateAccountViewHolder extends SimpleViewHolder {

    /**
     * Kept parallel to the header strings given to the account-type dropdown, so item i there is
     * config i here and selectTradingAccount can map a clicked position back to an instrument and
     * platform pair.
     */
    private final List<TradingAccountConfig> tradingAccountConfigs = new ArrayList<>();
    private final AutoCompleteTextView tradingInstrumentsAccountInstrumentTypeDropdown;
    private final AutoCompleteTextView currencyDropdown;
    private final AutoCompleteTextView leverageDropdown;
    private final TextView tvLeverage;
    private final TextInputLayout tilLeverage;
    private final Button btnCreateAccount;
    private final TextView tvCreateAccDisclaimer;
    private final CheckBox agreementCb;
    private final CheckBox agreementConsentCb;

    /**
     * Stays UNDEFINED until selectTradingAccount runs, which keeps both the create button and the
     * currency dropdown disabled.
     */
    @Nullable
    private TradingAccountInstrumentTypeEnum selectedTradingAccountInstrumentType = UNDEFINED;

    @Nullable
    private TradePlatformTypeEnum selectedTradePlatformType = TradePlatformTypeEnum.UNDEFINED;

    /**
     * Reloaded from the data holder at the start of each updateUI; every lookup helper iterates
     * it, so they must run after getConfiguration.
     */
    private List<RegulationConfigTO> regulationConfigTOList;

    /**
     * Localized texts fall back to the bundled string of the same resource when the localization
     * manager has no value.
     */
    public ManageAccountsCreateAccountViewHolder(@NonNull Context context, View view, @Nullable UIEventListener listener) {
        super(context, view, listener);
        tradingInstrumentsAccountInstrumentTypeDropdown = (AutoCompleteTextView) view.findViewById(R.id.ZE);
        currencyDropdown = (AutoCompleteTextView) view.findViewById(R.id.hk);
        leverageDropdown = (AutoCompleteTextView) view.findViewById(R.id.ik);
        tvLeverage = (TextView) view.findViewById(R.id.jk);
        tilLeverage = (TextInputLayout) view.findViewById(R.id.iC);
        btnCreateAccount = (Button) view.findViewById(R.id.gk);
        tvCreateAccDisclaimer = (TextView) view.findViewById(R.id.fk);
        agreementCb = (CheckBox) view.findViewById(R.id.N0);
        agreementConsentCb = (CheckBox) view.findViewById(R.id.O0);

        TextView tvInstruments = (TextView) view.findViewById(R.id.WJ);
        TextInputLayout tilTradingAccounts = (TextInputLayout) view.findViewById(R.id.jC);
        TextView tvCurrency = (TextView) view.findViewById(R.id.JJ);
        TextInputLayout tilCurrency = (TextInputLayout) view.findViewById(R.id.hC);

        tvInstruments.setText(getLocalization().getTextWithDefault(R.string.vG, getContext().getString(R.string.vG)));
        tilTradingAccounts.setHint(getLocalization().getTextWithDefault(R.string.ET, getContext().getString(R.string.ET)));

        tvCreateAccDisclaimer.setText(getLocalization().getTextWithDefault(R.string.NF, getContext().getString(R.string.NF)));

        tvCurrency.setText(getLocalization().getTextWithDefault(R.string.dG, getContext().getString(R.string.dG)));
        tilCurrency.setHint(getLocalization().getTextWithDefault(R.string.ET, getContext().getString(R.string.ET)));

        tvLeverage.setText(getLocalization().getTextWithDefault(R.string.mG, getContext().getString(R.string.mG)));
        tilLeverage.setHint(getLocalization().getTextWithDefault(R.string.ET, getContext().getString(R.string.ET)));

        btnCreateAccount.setText(getLocalization().getTextWithDefault(R.string.cG, getContext().getString(R.string.cG)));

        // Checkbox labels are HTML; LinkMovementMethod makes the links inside them clickable.
        agreementCb.setText(Utils.fromHtml(getLocalization().getText(R.string.Lo)));
        agreementCb.setMovementMethod(LinkMovementMethod.getInstance());

        agreementConsentCb.setText(Utils.fromHtml(getLocalization().getText(R.string.Mo)));
        agreementConsentCb.setMovementMethod(LinkMovementMethod.getInstance());

        // onEvent answers the accounts-data change name with a full updateUI, which keeps the form
        // in step with later changes.
        getDataHolder().addListener(this);

        // Fills the form at once from data already held; later refreshes arrive through onEvent.
        if (getDataHolder().getManageAccountsResponse() != null) {
            updateUI();
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    /**
     * Narrows an update object to a create-account response; any other type yields null.
     */
    @Override
    protected CreateTradingAccountResponse getObjectFromUpdate(Object o) {
        if (o instanceof CreateTradingAccountResponse) {
            return (CreateTradingAccountResponse) o;
        }
        return null;
    }

    /**
     * getConfiguration must come first because the dropdown builders iterate
     * regulationConfigTOList. The listeners for the checkboxes and the create button are attached
     * again on every call.
     */
    @Override
    protected void updateUI() {
        getConfiguration();
        updateTradingAccountsDropdown();
        updateCurrenciesDropdown();
        updateLeveragesDropdown();
        updateAgreementCheckbox();
        updateCreateAccountButton();
        updateState();
    }

    /**
     * Called by updateState after each change so that no dropdown keeps focus once its value is
     * set.
     */
    private void clearFocuses() {
        tradingInstrumentsAccountInstrumentTypeDropdown.clearFocus();
        currencyDropdown.clearFocus();
        leverageDropdown.clearFocus();
    }

    private ArrayAdapter<String> getAdapter(String[] adapterItems) {
        return new ArrayAdapter<>(getContext(), R.layout.Y2, adapterItems);
    }

    private void getConfiguration() {
        regulationConfigTOList = getDataHolder().getRegulationConfigTOList();
    }

    /**
     * Returns currency names from the first config whose instrument type equals the selection, in
     * the config's order; later configs with the same type are ignored because of the break. If no
     * config matches, the array is empty.
     */
    private String[] getCurrenciesArray(@Nullable TradingAccountInstrumentTypeEnum selectedTradingAccountInstrumentType) {
        List<String> currencies = new ArrayList<>();

        for (RegulationConfigTO regulationConfigTO : regulationConfigTOList) {
            if (regulationConfigTO.getInstrumentType() != selectedTradingAccountInstrumentType) {
                continue;
            }

            for (Object currencyTOItem : regulationConfigTO.getCurrencies()) {
                CurrencyTO currencyTO = (CurrencyTO) currencyTOItem;
                currencies.add(currencyTO.getCurrencyName());
            }

            break;
        }

        return currencies.toArray(new String[0]);
    }

    /**
     * Finds the currency by exact, case-sensitive name within the first config matching the type.
     * It returns CurrencyTO.EMPTY when the name is absent, for example when the dropdown text is
     * empty.
     */
    private CurrencyTO getCurrency(@Nullable TradingAccountInstrumentTypeEnum selectedTradingAccountInstrumentType, String currencyName) {
        CurrencyTO currencyTO = CurrencyTO.EMPTY;

        for (RegulationConfigTO regulationConfigTO : regulationConfigTOList) {
            if (regulationConfigTO.getInstrumentType() != selectedTradingAccountInstrumentType) {
                continue;
            }

            for (Object currencyItem : regulationConfigTO.getCurrencies()) {
                CurrencyTO currency = (CurrencyTO) currencyItem;
                if (currency.getCurrencyName().equals(currencyName)) {
                    return currency;
                }
            }

            break;
        }

        return currencyTO;
    }

    /**
     * Maps the display value chosen in the leverage dropdown back to its ratio using the
     * response's available leverages; returns -1 when no value matches.
     */
    private long getLeverage(String leverageValue) {
        for (Object leverageTOItem : getDataHolder().getManageAccountsResponse().getAvailableLeverages()) {
            LeverageItemTO leverageTO = (LeverageItemTO) leverageTOItem;
            if (leverageValue.equals(leverageTO.getValue())) {
                return leverageTO.getRatio();
            }
        }
        return -1;
    }

    /**
     * Display values of the available leverages in response order; updateLeveragesDropdown
     * preselects the first one.
     */
    private String[] getLeverageArray() {
        List<String> leverages = new ArrayList<>();
        for (Object leverageItemTOItem : getDataHolder().getManageAccountsResponse().getAvailableLeverages()) {
            LeverageItemTO leverageItemTO = (LeverageItemTO) leverageItemTOItem;
            leverages.add(leverageItemTO.getValue());
        }
        return leverages.toArray(new String[0]);
    }

    private LocalizationManager getLocalization() {
        return getApp().getLocalizationManager();
    }

    /**
     * Builds one label per regulation config using ManageAccountUtils.getAccountType. Duplicates
     * are kept, so two configs with the same instrument type give two items.
     */
    private String[] getTradingAccountsHeaders() {
        // Configs are rebuilt in step with the headers so that positions match
        tradingAccountConfigs.clear();
        List<String> tradingAccountHeaders = new ArrayList<>();
        for (RegulationConfigTO regulationConfigTO : regulationConfigTOList) {
            tradingAccountConfigs.add(new TradingAccountConfig(regulationConfigTO.getInstrumentType(), regulationConfigTO.getPlatformType()));
            tradingAccountHeaders.add(ManageAccountUtils.getAccountType(regulationConfigTO.getInstrumentType(), getApp(), false));
        }
        return tradingAccountHeaders.toArray(new String[0]);
    }

    /**
     * On error it shows a generic dialog, only when MessageDisplayer allows display, and leaves
     * the data holder untouched. On success it stores the new ids, configuration and account list
     * before updateCurrentAccount, so either path it takes sees the new data.
     */
    private void handleResponse(@NonNull CreateTradingAccountResponse response) {
        if (!response.getError().isEmpty()) {
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(getLocalization().getText(ErrorMessageProviderKt.getStringResId(getContext(), "generic_error_message")))
                        .setPositiveButtonMessage(getLocalization().getText(ErrorMessageProviderKt.getPositiveButtonTextResId("")))
                        .build()
                        .show();
            }
            return;
        }

        getDataHolder().setRealTradingPlatformAccountId(response.getRealTradingPlatformAccountId());
        getDataHolder().setDemoTradingPlatformAccountId(response.getDemoTradingPlatformAccountId());
        getDataHolder().setManageAccountsConfigurationTO(response.getConfiguration());
        getDataHolder().setManageAccountsList(response.getAccounts());
        updateCurrentAccount(response.getRealTradingPlatformAccountId());
    }

    /**
     * The disclaimer is hidden for share dealing on SAXO and while nothing is selected (both enums
     * UNDEFINED); every other pair shows it.
     */
    private boolean hideCreateAccDisclaimer() {
        return (selectedTradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SHARE_DEALING && selectedTradePlatformType == TradePlatformTypeEnum.SAXO)
                || (selectedTradingAccountInstrumentType == UNDEFINED && selectedTradePlatformType == TradePlatformTypeEnum.UNDEFINED);
    }

    private boolean isAnyTradingAccountSelected() {
        return selectedTradingAccountInstrumentType != UNDEFINED;
    }

    /**
     * True only with exactly one config; a null or empty list gives false.
     */
    private boolean isOneAccountToCreate() {
        return regulationConfigTOList != null && regulationConfigTOList.size() == 1;
    }

    /**
     * position indexes tradingAccountConfigs, which getTradingAccountsHeaders rebuilds together
     * with the adapter items. When the agreement is not needed, the boxes are unticked as well as
     * hidden, so they start unticked if a later selection shows them again.
     */
    private void selectTradingAccount(int position) {
        TradingAccountConfig selectedAccount = tradingAccountConfigs.get(position);

        selectedTradingAccountInstrumentType = selectedAccount.getInstrumentType();
        selectedTradePlatformType = selectedAccount.getPlatformType();

        updateCurrenciesDropdown();
        updateLeveragesDropdown();
        updateState();
        tvCreateAccDisclaimer.setVisibility(hideCreateAccDisclaimer() ? View.GONE : View.VISIBLE);

        if (shouldShowAgreement()) {
            agreementCb.setVisibility(View.VISIBLE);
            agreementConsentCb.setVisibility(View.VISIBLE);
        } else {
            agreementCb.setChecked(false);
            agreementConsentCb.setChecked(false);
            agreementCb.setVisibility(View.GONE);
            agreementConsentCb.setVisibility(View.GONE);
        }
    }

    /**
     * The agreement is needed only for share dealing when the account's stored share-dealing
     * consent value is false.
     */
    private boolean shouldShowAgreement() {
        return selectedTradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SHARE_DEALING
                && !AccountLO.getInstance(getApp().getRegistry()).getAccounts().getShareDealingConsent().getValue();
    }

    /**
     * Stores the new id as the trading account in login info, posts a switch event forced to real,
     * and then closes this fragment.
     */
    private void switchAccount(String accountId) {
        getApp().getLoginInfo().setTradingAccountId(accountId);
        onEvent(new SwitchAccountRequestedEvent(ManageAccountsCreateAccountViewHolder.class, SwitchAccountRequestedEvent.ForceSwitchAction.REAL, AccountHelperKt.isRealAccount(getApp())));
        onEvent(new CloseFragmentEvent(this, true));
    }

    /**
     * Each tick change rechecks whether the create button may be enabled.
     */
    private void updateAgreementCheckbox() {
        agreementCb.setOnCheckedChangeListener((compoundButton, b) -> updateState());
        agreementConsentCb.setOnCheckedChangeListener((compoundButton, b) -> updateState());
    }

    /**
     * The request is built at click time from the current selection and the trimmed dropdown
     * texts. Consent is added only when the agreement is shown, and it is true only if both boxes
     * are ticked. Leverage is added only for supported types, and unmatched text gives -1. The
     * reply reaches setDataFromObject.
     */
    private void updateCreateAccountButton() {
        btnCreateAccount.setOnClickListener(v -> {
            CreateTradingAccountRequestTO requestTO = new CreateTradingAccountRequestTO();
            requestTO.setTradingAccountInstrumentType(selectedTradingAccountInstrumentType);
            requestTO.setTradePlatformType(selectedTradePlatformType);
            requestTO.setCurrency(getCurrency(selectedTradingAccountInstrumentType, currencyDropdown.getText().toString().trim()));

            if (shouldShowAgreement()) {
                requestTO.setShareDealingConsent(BooleanTO.of(agreementCb.isChecked() && agreementConsentCb.isChecked()));
            }

            if (ManageAccountUtils.isLeverageSupportedAccountInstrumentType(selectedTradingAccountInstrumentType)) {
                requestTO.setLeverage(getLeverage(leverageDropdown.getText().toString().trim()));
            }

            onEvent(new ManageAccountsCreateAccountEvent(this, requestTO));
        });
    }

    /**
     * Enabled only with a selection and more than one currency. For example, a single-currency
     * config fills the text with that name and leaves the dropdown disabled without an adapter.
     * With zero or several currencies, the text is cleared and the adapter is set, so the user
     * must pick one.
     */
    private void updateCurrenciesDropdown() {
        String[] currencies = getCurrenciesArray(selectedTradingAccountInstrumentType);

        currencyDropdown.setEnabled(isAnyTradingAccountSelected() && currencies.length > 1);

        // The single-currency path refreshes leverage and button state here because it returns
        // before the adapter code.
        if (currencies.length == 1) {
            currencyDropdown.setText(currencies[0]);
            updateLeveragesDropdown();
            updateState();
            return;
        }

        currencyDropdown.setText("");
        currencyDropdown.setAdapter(getAdapter(currencies));
        currencyDropdown.setOnItemClickListener((parent, view, position, id) -> updateState());
    }

    /**
     * Switches only when ManageAccountUtils reports a share-dealing SAXO account and the id is
     * non-empty. Otherwise the data holder signals UPDATE_UI_WITH_ACCOUNTS_DATA, which onEvent
     * answers with updateUI.
     */
    private void updateCurrentAccount(@Nullable String newAccountId) {
        if (ManageAccountUtils.isShareDealingSaxoTradingAccount(getApp()) && !TextUtils.isEmpty(newAccountId)) {
            switchAccount(newAccountId);
        } else {
            getDataHolder().updateUI();
        }
    }

    /**
     * For unsupported types, the leverage views are hidden and cleared. For supported types, they
     * are shown, enabled only with a selection and at least two options, and preset to the first
     * option.
     */
    private void updateLeveragesDropdown() {
        if (!ManageAccountUtils.isLeverageSupportedAccountInstrumentType(selectedTradingAccountInstrumentType)) {
            leverageDropdown.setVisibility(View.GONE);
            tilLeverage.setVisibility(View.GONE);
            tvLeverage.setVisibility(View.GONE);
            leverageDropdown.setText("");
            leverageDropdown.setAdapter(null);
            leverageDropdown.setOnClickListener(null);
        } else {
            leverageDropdown.setVisibility(View.VISIBLE);
            tilLeverage.setVisibility(View.VISIBLE);
            tvLeverage.setVisibility(View.VISIBLE);
            leverageDropdown.setEnabled(isAnyTradingAccountSelected() && getLeverageArray().length > 1);

            // With no leverages it returns before setting text or an adapter, and the button state
            // is not recomputed on this path.
            if (getLeverageArray().length == 0) {
                return;
            }

            leverageDropdown.setText(getLeverageArray()[0]);
            leverageDropdown.setAdapter(getAdapter(getLeverageArray()));
            updateState();
            leverageDropdown.setOnItemClickListener((parent, view, position, id) -> updateState());
        }
    }

    private void updateState() {
        clearFocuses();
        updateStateOfCreateAccountButton();
    }

    /**
     * Enabled when a type is selected, the currency is non-empty, and the leverage is non-empty
     * unless the type is share dealing or crypto. When the agreement is shown, both boxes must
     * also be ticked. For example, share dealing with a currency, no leverage and one box ticked
     * gives false.
     */
    private void updateStateOfCreateAccountButton() {
        boolean isTradingAccountSelected = selectedTradingAccountInstrumentType != UNDEFINED;
        boolean currencyEmpty = TextUtils.isEmpty(currencyDropdown.getText());
        boolean leverageEmpty = TextUtils.isEmpty(leverageDropdown.getText());
        boolean isShareDealing = ManageAccountUtils.isShareDealingInstrumentType(selectedTradingAccountInstrumentType);
        boolean isCrypto = ManageAccountUtils.isCryptoInstrumentType(selectedTradingAccountInstrumentType);
        boolean createAccountButtonEnabled = isTradingAccountSelected && !currencyEmpty && (!leverageEmpty || isShareDealing || isCrypto);

        if (shouldShowAgreement()) {
            createAccountButtonEnabled &= agreementCb.isChecked() & agreementConsentCb.isChecked();
        }

        btnCreateAccount.setEnabled(createAccountButtonEnabled);
    }

    /**
     * With one config, the dropdown is disabled, shows that config's label and selects position 0.
     * Otherwise the adapter lists all labels and the agreement boxes stay hidden until a choice is
     * made.
     */
    private void updateTradingAccountsDropdown() {
        tradingInstrumentsAccountInstrumentTypeDropdown.setEnabled(!isOneAccountToCreate());

        if (isOneAccountToCreate()) {
            tradingInstrumentsAccountInstrumentTypeDropdown.setText(getTradingAccountsHeaders()[0]);
            selectTradingAccount(0);
        } else {
            agreementCb.setVisibility(View.GONE);
            agreementConsentCb.setVisibility(View.GONE);
            tradingInstrumentsAccountInstrumentTypeDropdown.setAdapter(getAdapter(getTradingAccountsHeaders()));
            tradingInstrumentsAccountInstrumentTypeDropdown.setOnItemClickListener((parent, view, position, id) -> selectTradingAccount(position));
        }
    }

    /**
     * Fetched through DataHolderHelper on every call rather than kept in a field.
     */
    protected ManageAccountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder(getApp());
    }

    /**
     * Only the accounts-data change name, compared ignoring case, rebuilds the form; every event
     * is still passed to super.
     */
    @Override
    public boolean onEvent(UIEvent event) {
        if (event instanceof DataHolderChangedEvent) {
            if (((DataHolderChangedEvent) event).getDataName().equalsIgnoreCase(ManageAccountsDataHolder.UPDATE_UI_WITH_ACCOUNTS_DATA)) {
                updateUI();
            }
        }
        return super.onEvent(event);
    }


    /**
     * Only create-account responses are handled; other objects are ignored.
     */
    @Override
    public void setDataFromObject(Object object) {
        if (object instanceof CreateTradingAccountResponse) {
            handleResponse((CreateTradingAccountResponse) object);
        }
    }
}
