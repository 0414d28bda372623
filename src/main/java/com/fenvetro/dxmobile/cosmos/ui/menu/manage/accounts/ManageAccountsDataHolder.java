/*
 * Holds the manage-accounts state shared by these screens: the response stored by
 * setManageAccountsResponse plus override values written after an account is created. The getters
 * for the account list and the regulation configs prefer the override and fall back to the
 * response. Only setManageAccountsResponse and updateUI call dataChanged with
 * UPDATE_UI_WITH_ACCOUNTS_DATA. The other setters store values silently, so callers signal
 * afterwards, as the create-account flow may through updateUI.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsConfigurationTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.RegulationConfigTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.mobtr.api.ListTO;

import java.util.List;

public class ManageAccountsDataHolder extends DataHolder {

    /**
     * Change name passed to dataChanged; the create-account view rebuilds on it.
     */
    public static final String UPDATE_UI_WITH_ACCOUNTS_DATA = "UPDATE_UI_WITH_ACCOUNTS_DATA";

    /**
     * Every field starts at an EMPTY constant or an empty string, so the getters marked NonNull
     * return them as they are.
     */
    private ManageAccountsResponse manageAccountsResponse = ManageAccountsResponse.EMPTY;
    private List<ManageAccountsTO> manageAccountsList = ListTO.EMPTY;
    private ManageAccountsConfigurationTO manageAccountsConfigurationTO = ManageAccountsConfigurationTO.EMPTY;
    private String realTradingPlatformAccountId = "";
    private String demoTradingPlatformAccountId = "";

    public ManageAccountsDataHolder(DXMarketApplication app) {
        super(app);
    }

    /**
     * Resets every field to its default without calling dataChanged.
     */
    @Override
    public void clear() {
        manageAccountsResponse = ManageAccountsResponse.EMPTY;
        manageAccountsList = ListTO.EMPTY;
        manageAccountsConfigurationTO = ManageAccountsConfigurationTO.EMPTY;
        realTradingPlatformAccountId = "";
        demoTradingPlatformAccountId = "";
    }

    @NonNull
    public String getDemoTradingPlatformAccountId() {
        return demoTradingPlatformAccountId;
    }

    /**
     * An empty override falls back to the response's accounts, so setting an empty list also
     * brings the fallback back.
     */
    @NonNull
    public List<ManageAccountsTO> getManageAccountsList() {
        if (manageAccountsList.isEmpty()) {
            return manageAccountsResponse.getAccounts();
        }
        return manageAccountsList;
    }

    @NonNull
    public ManageAccountsResponse getManageAccountsResponse() {
        return manageAccountsResponse;
    }

    @NonNull
    public String getRealTradingPlatformAccountId() {
        return realTradingPlatformAccountId;
    }

    /**
     * Compares by identity with EMPTY, so any other instance wins once set, even one holding no
     * configs.
     */
    @NonNull
    public List<RegulationConfigTO> getRegulationConfigTOList() {
        if (manageAccountsConfigurationTO == ManageAccountsConfigurationTO.EMPTY) {
            return manageAccountsResponse.getConfiguration().getRegulationConfigs();
        }
        return manageAccountsConfigurationTO.getRegulationConfigs();
    }

    /**
     * Counts REAL accounts in the effective list; for example, one REAL and one DEMO account gives
     * false, and two REAL accounts give true.
     */
    public boolean isEnabledFundsTransferTab() {
        int amountOfRealAccount = 0;
        for (ManageAccountsTO account : getManageAccountsList()) {
            if (account.getTradingAccountType() == TradingAccountTypeEnum.REAL) {
                amountOfRealAccount++;
            }
        }
        return amountOfRealAccount >= 2;
    }

    public void setDemoTradingPlatformAccountId(@NonNull String demoTradingPlatformAccountId) {
        this.demoTradingPlatformAccountId = demoTradingPlatformAccountId;
    }

    public void setManageAccountsConfigurationTO(@NonNull ManageAccountsConfigurationTO manageAccountsConfigurationTO) {
        this.manageAccountsConfigurationTO = manageAccountsConfigurationTO;
    }

    public void setManageAccountsList(@NonNull List<ManageAccountsTO> manageAccountsList) {
        this.manageAccountsList = manageAccountsList;
    }

    /**
     * The only setter that signals a change.
     */
    public void setManageAccountsResponse(@NonNull ManageAccountsResponse manageAccountsResponse) {
        this.manageAccountsResponse = manageAccountsResponse;
        dataChanged(UPDATE_UI_WITH_ACCOUNTS_DATA);
    }

    public void setRealTradingPlatformAccountId(@NonNull String realTradingPlatformAccountId) {
        this.realTradingPlatformAccountId = realTradingPlatformAccountId;
    }

    /**
     * Signals a change without altering data, letting callers publish after using the silent
     * setters.
     */
    public void updateUI() {
        dataChanged(UPDATE_UI_WITH_ACCOUNTS_DATA);
    }
}
