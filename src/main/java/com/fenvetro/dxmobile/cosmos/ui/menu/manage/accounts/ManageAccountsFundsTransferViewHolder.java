/*
 * Builds a form for moving an amount between two REAL trading accounts. It has origin and
 * destination dropdowns labelled "type - platformId", an amount field and a transfer button. The
 * constructor binds the widgets, sets localized texts, registers with the shared
 * ManageAccountsDataHolder, and fills the form if accounts data already exists. updateUI runs
 * again on a DataHolderChangedEvent named UPDATE_UI_WITH_ACCOUNTS_DATA. Picking an origin rebuilds
 * the destination list without that account and shows its available balance. The button sends an
 * AccountsFundsTransferEvent, and the response arrives in setDataFromObject, which shows a
 * success, confirmation or error dialog.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.manageaccounts.AccountFundsTransferRequestTO;
import com.fenvetro.dxmarket.api.manageaccounts.AccountsFundsTransferResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.localization.LocalizationKeys;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.MessageDisplayer;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.mobtr.api.LongDecimal;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ua.ralnorex.cosmos.core.error.ErrorMessageProviderKt;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class ManageAccountsFundsTransferViewHolder extends SimpleViewHolder {
    //region -- Data

    private String originAccountPlatformId = "";
    /**
     * Platform account ids chosen in the dropdowns. An empty string means nothing is selected,
     * which keeps the transfer button disabled.
     */
    private String destinationAccountPlatformId = "";
    /**
     * Labels currently shown in each dropdown. The item-click handlers index these by position, so
     * each array must be replaced together with its adapter.
     */
    private String[] originAccountsList;
    private String[] destinationAccountsList;

    private final TextView tvCurrencySign;
    private final TextView tvAvailableForTransfer;
    private final TextInputLayout amountTextInputLayout;
    private final AutoCompleteTextView originAccountsExposedDropdown;
    private final AutoCompleteTextView destinationAccountsExposedDropdown;
    private final Button btnTransferFunds;
    /**
     * Makes updateAmountEdit attach the TextWatcher once, however many times updateUI runs.
     */
    private boolean amountWatcherAdded;

    //endregion

    public ManageAccountsFundsTransferViewHolder(Context context, View mainView, UIEventListener eventListener) {
        super(context, mainView, eventListener);

        //region -- Initialize widgets

        amountTextInputLayout = mainView.findViewById(R.id.j1);
        originAccountsExposedDropdown = mainView.findViewById(R.id.Ln);
        TextView tvTitle = mainView.findViewById(R.id.QJ);
        TextView tvTitle2 = mainView.findViewById(R.id.TJ);
        TextView tvTitle3 = mainView.findViewById(R.id.LJ);
        TextInputLayout originAccountsDropdownLayout = mainView.findViewById(R.id.lC);
        TextInputLayout destinationAccountsDropdownLayout = mainView.findViewById(R.id.kC);
        destinationAccountsExposedDropdown = mainView.findViewById(R.id.W7);
        tvAvailableForTransfer = mainView.findViewById(R.id.GJ);
        tvCurrencySign = mainView.findViewById(R.id.KJ);
        btnTransferFunds = mainView.findViewById(R.id.G3);

        //endregion

        //region -- Initialize texts

        tvTitle.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.kG, getContext().getString(R.string.kG)));
        // The amount hint and the initial available-for-transfer text use the same string
        // resource. The latter is overwritten with a formatted balance once an origin is chosen.
        amountTextInputLayout.setHint(getApp().getLocalizationManager().getTextWithDefault(R.string.WF,  getContext().getString(R.string.WF)));
        tvAvailableForTransfer.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.WF, getContext().getString(R.string.WF)));
        tvTitle2.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.qG, getContext().getString(R.string.qG)));
        originAccountsDropdownLayout.setHint(getApp().getLocalizationManager().getTextWithDefault(R.string.ET, getContext().getString(R.string.ET)));
        tvTitle3.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.eG, getContext().getString(R.string.eG)));
        destinationAccountsDropdownLayout.setHint(getApp().getLocalizationManager().getTextWithDefault(R.string.ET, getContext().getString(R.string.ET)));
        btnTransferFunds.setText(getApp().getLocalizationManager().getTextWithDefault(R.string.wG, getContext().getString(R.string.wG)));

        //endregion

        getDataHolder().addListener(this);

        // The listener registered just above delivers later data changes. The form is filled now
        // only if an accounts response has already arrived.
        if(getDataHolder().getManageAccountsResponse() != null) {
            updateUI();
        }
    }

    //region -- ViewHolder methods

    @Override
    protected AccountsFundsTransferResponse getObjectFromUpdate(Object update) {
        // Only transfer responses count as updates; any other object yields null.
        if (update instanceof AccountsFundsTransferResponse) {
            return (AccountsFundsTransferResponse) update;
        }
        return null;
    }

    @Override
    protected void updateUI() {
        // initFields clears the lists, texts and selected ids before the dropdowns are rebuilt.
        // The final button update therefore always sees an empty form and disables the button.
        initFields();
        updateAmountEdit();
        updateOriginAccountDropdown();
        updateDestinationAccountDropdown();
        initFundsTransferButton();
        updateStateOfTransferButton();
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        // The data name is compared ignoring case. Any other event, or a DataHolderChangedEvent
        // with another name, goes straight to super.onEvent.
        if( uiEvent instanceof DataHolderChangedEvent
                && ((DataHolderChangedEvent)uiEvent).getDataName().equalsIgnoreCase("UPDATE_UI_WITH_ACCOUNTS_DATA")
        ) {
            updateUI();
            return super.onEvent(uiEvent);
        }
        return super.onEvent(uiEvent);
    }

    @Override
    public void setDataFromObject(Object update) {
        // Other update types are ignored, so only transfer responses produce a dialog.
        if (update instanceof AccountsFundsTransferResponse) {
            handleResponsePopup((AccountsFundsTransferResponse) update);
        }
    }

    //endregion

    //region -- Other methods

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private String getDefaultText(String errorMessage) {
        // Maps the error text to a message resource through ErrorMessageProviderKt and localizes
        // it. It serves as the fallback text in the error dialogs.
        return getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getErrorMessageResId(getContext(), errorMessage));
    }

    private String getDefaultTitleText(String errorMessage) {
        int id = ErrorMessageProviderKt.getTitleResId(errorMessage);
        // A result of -1 means no title resource matched, so the generic R.string.IG title is
        // used.
        if(id == -1)
            id = R.string.IG;

        return getApp().getLocalizationManager().getText(id);
    }

    private void initFields() {
        originAccountsList = getAccountsArray("");
        destinationAccountsList = getAccountsArray("");

        originAccountsExposedDropdown.setText("");
        destinationAccountsExposedDropdown.setText("");
        amountTextInputLayout.getEditText().setText("");
        // The balance line stays hidden until an origin account is picked.
        tvAvailableForTransfer.setVisibility(View.GONE);

        originAccountsExposedDropdown.setAdapter(getAdapter(originAccountsList));
        destinationAccountsExposedDropdown.setAdapter(getAdapter(destinationAccountsList));
        // Clearing both ids keeps the button disabled until the user picks the accounts again.
        originAccountPlatformId = "";
        destinationAccountPlatformId = "";
    }

    private String getAccountTypeTitle(ManageAccountsTO account) {
        // Produces labels such as "<type> - 12345". The dropdown handlers split on " - " and take
        // element 1 to recover the id, so the type text must not itself contain " - ".
        return ManageAccountUtils.getAccountType(account.getTradingAccountInstrumentType(), getApp(), false) + " - " + account.getPlatformAccountId();
    }

    private String[] getAccountsArray(String existingAccount) {
        String[] accountsArray;

        List<String> accountsList = new ArrayList<>();
        for(ManageAccountsTO account : getDataHolder().getManageAccountsList()) {
            // Keeps only REAL accounts and drops the one whose id equals existingAccount. For
            // example, REAL A1, REAL A2 and a non-REAL D1 with existingAccount "A1" give a single
            // label for A2.
            if((account.getTradingAccountType() == TradingAccountTypeEnum.REAL) && (!account.getPlatformAccountId().equals(existingAccount))) {
                accountsList.add(getAccountTypeTitle(account));
            }
        }

        accountsArray = accountsList.toArray(new String[accountsList.size()]);

        return accountsArray;
    }

    private void initFundsTransferButton() {
        // The button always sends loseBonuses false. The event passes through this holder's
        // onEvent, and because it is not a DataHolderChangedEvent it goes on to super.onEvent.
        btnTransferFunds.setOnClickListener(view -> onEvent(new AccountsFundsTransferEvent(this, prepareAccountFundsTransferRequestTO(false))));
    }

    private AccountFundsTransferRequestTO prepareAccountFundsTransferRequestTO(boolean loseBonuses) {
        AccountFundsTransferRequestTO request = new AccountFundsTransferRequestTO();

        request.setFromPlatformAccountId(originAccountPlatformId);
        request.setToPlatformAccountId(destinationAccountPlatformId);
        // The amount comes from getAmountToTransfer, so text that cannot be parsed is sent as 0.0.
        request.setAmount(LongDecimal.compose(getAmountToTransfer()));
        request.setLoseBonuses(loseBonuses);

        return request;
    }

    private ArrayAdapter<String> getAdapter(String[] accountsArray) {
        return new ArrayAdapter<>(this.getContext(), R.layout.Y2, accountsArray);
    }

    private void updateAmountEdit() {
        if (amountWatcherAdded) return;
        amountWatcherAdded = true;
        // Typing clears any error shown on the amount layout and re-evaluates whether the button
        // is enabled.
        Objects.requireNonNull(amountTextInputLayout.getEditText()).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amountTextInputLayout.setErrorEnabled(false);
                updateStateOfTransferButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void updateDestinationAccountDropdown() {
        destinationAccountsExposedDropdown.setText("");
        // The list excludes the current origin id. On the first updateUI that id is empty; after
        // an origin pick, the previous destination choice is discarded here.
        destinationAccountsList = getAccountsArray(originAccountPlatformId);
        destinationAccountsExposedDropdown.setAdapter(getAdapter(destinationAccountsList));
        destinationAccountPlatformId = "";
        // The handler reads the field destinationAccountsList, which has just been reassigned.
        // Positions therefore always match the adapter set on the line above.
        destinationAccountsExposedDropdown.setOnItemClickListener((parent, view, position, id) -> {
            String selectedAccount = destinationAccountsList[position];
            // Drop the account type and keep only the platform account id
            destinationAccountPlatformId = selectedAccount.split(" - ")[1].trim();
            updateStateOfTransferButton();
        });
    }

    private void updateOriginAccountDropdown() {
        originAccountsExposedDropdown.setOnItemClickListener((parent, view, position, id) -> {
            String selectedAccount = originAccountsList[position];
            // Drop the account type and keep only the platform account id
            originAccountPlatformId = selectedAccount.split(" - ")[1].trim();
            // Falls back to ManageAccountsTO.EMPTY when no account has this id.
            ManageAccountsTO originAccount = getManageAccountByPlatformCode(originAccountPlatformId);
            tvCurrencySign.setText(originAccount.getCurrency().getCurrencyName());
            tvAvailableForTransfer.setVisibility(View.VISIBLE);
            // The balance is the account's available-for-withdrawal value in its own currency
            // format pattern, with R.string.XF as the default text.
            tvAvailableForTransfer.setText(getApp().getLocalizationManager().getFormattedTextWithDefaultForKey("ma_available_for_transfer",
                    new String[]{ValueFormatUtils.formatCurrency(originAccount.getAvailableForWithdrawal(), originAccount.getCurrencyFormatPattern(), ValueFormatUtils.separator(getApp()))},
                    getContext().getString(R.string.XF)
            ));
            // Rebuilds the destination list so the chosen origin cannot be both source and target.
            updateDestinationAccountDropdown();
            updateStateOfTransferButton();
        });
    }

    private ManageAccountsTO getManageAccountByPlatformCode(String platformAccountId) {
        // Returns the first account whose platform id matches, or EMPTY when none matches.
        ManageAccountsTO res = ManageAccountsTO.EMPTY;
        for(ManageAccountsTO acc : getDataHolder().getManageAccountsList()) {
            if(acc.getPlatformAccountId().equals(platformAccountId)) {
                return acc;
            }
        }
        return res;
    }

    private void handleResponsePopup(AccountsFundsTransferResponse response) {
        // An empty error means the transfer succeeded. The form is reset, and the success dialog
        // appears only if MessageDisplayer allows display in this context.
        if(response.getError().isEmpty()) {
            initFields();
            if (MessageDisplayer.isDisplayAllowed(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(getApp().getLocalizationManager().getTextWithDefault(R.string.lG, getContext().getString(R.string.lG)))
                        .setDefaultPositiveButton()
                        .build().show();
            }
        } else {
            handleErrorResponse(response);
        }
    }

    private void handleErrorResponse(AccountsFundsTransferResponse response) {
        String errorMessage = response.getError().getMessage();
        // When the lose-bonuses flag is set, a two-button dialog asks for confirmation. The
        // positive button re-reads the current form values and resends them with loseBonuses true.
        if(response.isLoseBonuses()) {
            String confirmStr = "manage_accounts_funds_transfer_error_untraded_bonuses_confirmation";
            // The localization key is the error message with the manage_accounts prefix. It
            // supplies the fallback title and message.
            String localizeKey = LocalizationKeys.generateLocalizationKeyWithPrefix("manage_accounts", errorMessage);
            getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                    .setTitle(getApp().getLocalizationManager().getText(
                            ErrorMessageProviderKt.getTitleResId(confirmStr),
                            getDefaultTitleText(localizeKey)
                    ))
                    .setMessage(getApp().getLocalizationManager().getText(
                            ErrorMessageProviderKt.getErrorMessageResId(getContext(), localizeKey),
                            getDefaultText(localizeKey))
                    )
                    .setPositiveButtonMessage(getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getPositiveButtonResId("")))
                    .setNegativeButtonMessage(getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getNegativeButtonResId("")))
                    .setPositiveButtonClickHandler((dialog, which) -> onEvent(new AccountsFundsTransferEvent(this, prepareAccountFundsTransferRequestTO(true))))
                    .build()
                    .show();
        } else {
            // Without the flag, an error with an empty message shows no dialog at all.
            if (!TextUtils.isEmpty(errorMessage)) {
                String localizeKey = LocalizationKeys.generateLocalizationKeyWithPrefix("manage_accounts",
                                                                                        response.getError().getMessage());
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).getDialogBuilder()
                        .setTitle(getApp().getLocalizationManager().getText(
                                ErrorMessageProviderKt.getTitleResId("manage_accounts_funds_transfer_error_title"),
                                getDefaultTitleText(localizeKey)
                        ))
                        .setMessage(getApp().getLocalizationManager().getText(
                                ErrorMessageProviderKt.getErrorMessageResId(getContext(), localizeKey),
                                getDefaultText(localizeKey)))
                        .setPositiveButtonMessage(getApp().getLocalizationManager().getText(ErrorMessageProviderKt.getPositiveButtonResId("")))
                        .build()
                        .show();
            }
        }
    }

    private void updateStateOfTransferButton() {
        // All three inputs must be non-empty. For example, amount "10" and origin "A1" with no
        // destination leave the button disabled.
        boolean isEnabled = !TextUtils.isEmpty(amountTextInputLayout.getEditText().getText())
                && !TextUtils.isEmpty(originAccountPlatformId)
                && !TextUtils.isEmpty(destinationAccountPlatformId);

        btnTransferFunds.setEnabled(isEnabled);
    }

    private double getAmountToTransfer () {
        // Surrounding spaces are trimmed before parsing, so "12.5 " gives 12.5. Empty or
        // non-numeric text throws NumberFormatException and becomes 0.0.
        String amountString = amountTextInputLayout.getEditText().getText().toString().trim();
        double amount;
        try {
            amount = Double.parseDouble(amountString);
        } catch (NumberFormatException e) {
            amount = 0.0;
        }
        return amount;
    }

    protected ManageAccountsDataHolder getDataHolder() {
        // Each call fetches the shared holder, creating it on first use, so every method works on
        // the same accounts list.
        return DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder(getApp());
    }

    //endregion
}
