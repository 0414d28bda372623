/*
 * Static helpers that read the trading accounts and the current instrument and platform type held
 * by AccountLO in the application's registry, and turn them into labels, currency data and yes/no
 * checks. Lookups by account id go through getManageAccount, which returns ManageAccountsTO.EMPTY
 * when the id is empty or unmatched. getCurrencyFormatPattern and getMarketsCurrencyEnum then fall
 * back to the logged-in AccountTO, while getCurrencyTO falls back to CurrencyTO.EMPTY. The
 * instrument-type predicates build on each other: isDMAInstrumentType combines the crypto check
 * with the share-dealing-on-COSMOS check, and both share-dealing checks reuse
 * isShareDealingInstrumentType. The class keeps no state of its own, and methods that need account
 * data fetch it from AccountLO or the application on each call.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.account.AccountsResponseTO;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.api.withdrawal.automatic.CurrencyTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCurrencyEnum;
import com.fenvetro.mobtr.api.ListTO;
import com.fullstory.FS;
import com.ralmetro.android.R;

import java.util.ArrayList;

@Deprecated
public class ManageAccountUtils {
    /**
     * Takes the instrument type from the accounts response held by AccountLO and delegates to the
     * three-argument getAccountType.
     */
    public static String getAccountType(CosmosApplication application, boolean isGolem) {
        return getAccountType(AccountLO.getInstance(application.getRegistry()).getAccounts().getTradingAccountInstrumentType(),
                application, isGolem);
    }

    /**
     * True only when the instrument type in AccountLO is SHARE_DEALING and its platform is SAXO;
     * AccountLO is read once by each of the two getters.
     */
    public static boolean isShareDealingSaxoTradingAccount(DXMarketApplication application) {
        return getCurrentTradingAccountInstrumentType(application) == TradingAccountInstrumentTypeEnum.SHARE_DEALING &&
                getCurrentTradePlatformType(application) == TradePlatformTypeEnum.SAXO;
    }

    /**
     * Same test as the overload above, but on given values, so it can be asked about any account
     * rather than only the one in AccountLO.
     */
    public static boolean isShareDealingSaxoTradingAccount(
        TradingAccountInstrumentTypeEnum tradingAccountInstrumentType, TradePlatformTypeEnum tradePlatformType
    ) {
        return isShareDealingInstrumentType(tradingAccountInstrumentType) && (tradePlatformType == TradePlatformTypeEnum.SAXO);
    }

    /**
     * Maps instrument type to localized text: CFD gives R.string.PF, SPREAD_BETTING gives
     * R.string.VF when isGolem is true and R.string.UF otherwise, SHARE_DEALING gives R.string.TF
     * and CRYPTO gives R.string.QF; any other value, null included, falls through to "".
     */
    public static String getAccountType(
            TradingAccountInstrumentTypeEnum tradingAccountInstrumentType, CosmosApplication application, boolean isGolem) {
        if (tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.CFD) {
           return application.getLocalizationManager().getText(R.string.PF);
        } else if (tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING) {
            if (isGolem) {
                return application.getLocalizationManager().getText(R.string.VF);
            } else {
                return application.getLocalizationManager().getText(R.string.UF);
            }
        } else if (tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SHARE_DEALING) {
            return application.getLocalizationManager().getText(R.string.TF);
        } else if (isCryptoInstrumentType(tradingAccountInstrumentType)) {
            return application.getLocalizationManager().getText(R.string.QF);
        } else {
            return "";
        }
    }

    /**
     * Resolves the symbol for the trading account whose platform account id equals accId, falling
     * back to a symbol derived from the logged-in account's format pattern.
     */
    public static String getAccountCurrencySymbol (CosmosApplication application, String accId) {
        AccountTO accountTO = application.getAccount();
        // The default is computed before the search so it is what comes back when accId is empty
        // or no account matches.
        String currencySymbolDefault = getCurrencySymbol (accountTO);
        String currencySymbol = currencySymbolDefault;

        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        java.util.List<ManageAccountsTO> allTradingAccounts = accountLO.getAccounts().geTradingAccounts();

        if (!accId.isEmpty()) {
            for (int m = 0; m < allTradingAccounts.size(); m++) {
                ManageAccountsTO account = allTradingAccounts.get(m);
                if (accId.equals(account.getPlatformAccountId())) {
                    currencySymbol = account.getCurrency().getCurrencySign();
                    // The first match wins, and later accounts with the same id are ignored.
                    break;
                }
            }
        }
        return currencySymbol;
    }

    /**
     * Builds a new list on each call holding only the REAL trading accounts in their original
     * order; for example, [REAL, DEMO, REAL] gives a list of the two REAL entries.
     */
    public static ArrayList<ManageAccountsTO> getAccountReal(CosmosApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        java.util.List<ManageAccountsTO> allTradingAccounts = accountLO.getAccounts().geTradingAccounts();

        if (allTradingAccounts.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<ManageAccountsTO> realAccounts = new ArrayList<>();
        // The instanceof test is false for null, so null entries in the list are skipped rather
        // than dereferenced.
        for (Object allTradingAccount : allTradingAccounts) {
            if (allTradingAccount instanceof ManageAccountsTO) {
                ManageAccountsTO final_manageAccountsTO = (ManageAccountsTO) allTradingAccount;
                if (final_manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL) {
                    realAccounts.add(final_manageAccountsTO);
                }
            }
        }
        return realAccounts;
    }

    /**
     * Counts the same accounts getAccountReal would return without building a list; for example,
     * [REAL, DEMO, REAL] gives 2.
     */
    public static int getAccountRealCount(CosmosApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        java.util.List<ManageAccountsTO> allTradingAccounts = accountLO.getAccounts().geTradingAccounts();

        if (allTradingAccounts.isEmpty()) {
            return 0;
        }

        int countReal = 0;
        for (Object allTradingAccount : allTradingAccounts) {
            if (allTradingAccount instanceof ManageAccountsTO) {
                ManageAccountsTO final_manageAccountsTO = (ManageAccountsTO) allTradingAccount;
                if (final_manageAccountsTO.getTradingAccountType() == TradingAccountTypeEnum.REAL) {
                    countReal++;
                }
            }
        }
        return countReal;
    }


    public static String getCurrencyFormatPattern(CosmosApplication application, String accountCode) {
        ManageAccountsTO manageAccountsTOAccount = getManageAccount(application, accountCode);
        // Relies on getManageAccount returning the EMPTY constant for an empty or unmatched code,
        // which sends the call to the logged-in account's pattern.
        if (manageAccountsTOAccount.equals(ManageAccountsTO.EMPTY)) {
            return application.getAccount().getCurrencyFormatPattern();
        } else {
            return manageAccountsTOAccount.getCurrencyFormatPattern();
        }
    }

    /**
     * Removes the first "%priceValue%" placeholder and joins the text around it. For example,
     * "$%priceValue%" gives "$" and "%priceValue% EUR" gives " EUR"; a pattern without the
     * placeholder gives "".
     */
    private static String getCurrencySymbol(AccountTO accountTO) {
        String currencyFormatPattern = accountTO.getCurrencyFormatPattern();

        int placeholderStart = currencyFormatPattern.indexOf("%priceValue%");

        if (placeholderStart < 0) {
            return "";
        }

        // The end index points just past the placeholder. With "$%priceValue%" the start is 1 and
        // the end is 13, the full length, so textAfter is empty.
        int placeholderEnd = placeholderStart + "%priceValue%".length();
        String textBefore = currencyFormatPattern.substring(0, placeholderStart);

        String textAfter = currencyFormatPattern.substring(placeholderEnd);

        return textBefore + textAfter;
    }


    /**
     * Unlike the other account-code lookups, there is no fallback to the logged-in account: no
     * match gives CurrencyTO.EMPTY.
     */
    public static CurrencyTO getCurrencyTO(CosmosApplication application, String accountCode) {
        ManageAccountsTO manageAccountsTOAccount = getManageAccount(application, accountCode);
        if (manageAccountsTOAccount.equals(ManageAccountsTO.EMPTY)) {
           return CurrencyTO.EMPTY;
        } else {
            return manageAccountsTOAccount.getCurrency();
        }
    }

    /**
     * This getter and the next one read the platform and the instrument type from the accounts
     * response in AccountLO; the predicates below that take an application build on them.
     */
    public static TradePlatformTypeEnum getCurrentTradePlatformType(DXMarketApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        return accountLO.getAccounts().getTradePlatformType();
    }

    public static TradingAccountInstrumentTypeEnum getCurrentTradingAccountInstrumentType(DXMarketApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        return accountLO.getAccounts().getTradingAccountInstrumentType();
    }

    /**
     * Linear search for the first trading account whose platform account id equals accountCode. It
     * returns that object, or ManageAccountsTO.EMPTY for an empty code or no match, so callers
     * test the result against EMPTY with equals.
     */
    public static ManageAccountsTO getManageAccount(CosmosApplication application, String accountCode) {
        final ManageAccountsTO return_manageAccountsTO = ManageAccountsTO.EMPTY;
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        java.util.List<ManageAccountsTO> allTradingAccounts = accountLO.getAccounts().geTradingAccounts();

        if (accountCode.isEmpty()) {
            return ManageAccountsTO.EMPTY;
        }

        for (int m = 0; m < allTradingAccounts.size(); m++) {
            ManageAccountsTO obj = allTradingAccounts.get(m);
            if (accountCode.equals(obj.getPlatformAccountId())) {
                return obj;
            }
        }

        return return_manageAccountsTO;
    }

    /**
     * Resolves the enum by name through application.getCurrencies().fromName, using the matching
     * account's currency name or, with no match, the logged-in account's currency code.
     */
    public static MarketsCurrencyEnum getMarketsCurrencyEnum(CosmosApplication application, String accountCode) {
        ManageAccountsTO manageAccountsTOAccount = getManageAccount(application, accountCode);
        if (manageAccountsTOAccount.equals(ManageAccountsTO.EMPTY)) {
            return application.getCurrencies().fromName(application.getAccount().getCurrencyCode());
        } else {
            return application.getCurrencies().fromName(manageAccountsTOAccount.getCurrency().getCurrencyName());
        }
    }

    /**
     * Builds "<type label> - <account type name>" for the trading account whose id equals the
     * login info's trading account id. For example, a REAL CFD account gives the R.string.PF text
     * followed by " - REAL"; because isGolem is passed as false, spread betting always uses
     * R.string.UF.
     */
    public static String getTradingAccountName(CosmosApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        java.util.List<ManageAccountsTO> allTradingAccounts = accountLO.getAccounts().geTradingAccounts();

        // The UNDEFINED enum name is returned both when no account matches and when the lookup
        // throws.
        String return_errorValue = TradingAccountTypeEnum.UNDEFINED.name();
        String return_trueValue;
        ManageAccountsTO manageAccountsTO = null;
        try {
            for (int m = 0; m < allTradingAccounts.size(); m++) {
                ManageAccountsTO accountsTO = allTradingAccounts.get(m);
                // A null platform account id or null login info throws here and is handled by the
                // catch below.
                if (accountsTO.getPlatformAccountId().equals(application.getLoginInfo().getTradingAccountId())) {
                    manageAccountsTO = accountsTO;
                    break;
                }
            }
            if (manageAccountsTO != null) {
                return_trueValue = getAccountType(manageAccountsTO.getTradingAccountInstrumentType(), application, false) + " - " +
                    manageAccountsTO.getTradingAccountType().name();
            } else {
                return_trueValue = return_errorValue;
            }
        } catch (NullPointerException nullPointerException) {
            FS.log_e(ManageAccountUtils.class.getSimpleName(), "Could not define the account name!");
            return_trueValue = return_errorValue;
        }
        return return_trueValue;
    }

    public static boolean isCryptoInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
        return tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.CRYPTO;
    }

    /**
     * True when the given account's platform account id equals the account code of the logged-in
     * AccountTO.
     */
    public static boolean isCurrentAccount(CosmosApplication application, ManageAccountsTO account) {
        AccountTO accountTO = application.getAccount();
        return accountTO.getAccountCode().equals(account.getPlatformAccountId());
    }

    /**
     * Non-margin here means crypto on any platform, or share dealing on COSMOS; share dealing on
     * SAXO does not count.
     */
    public static boolean isCurrentAccountNonMargin(DXMarketApplication application) {
        AccountLO accountLO = AccountLO.getInstance(application.getRegistry());
        AccountsResponseTO accountsTO = accountLO.getAccounts();
        return isDMAInstrumentType(accountsTO.getTradingAccountInstrumentType(), accountsTO.getTradePlatformType());
    }

    public static boolean isDMAInstrumentType(
        TradingAccountInstrumentTypeEnum tradingAccountInstrumentType, TradePlatformTypeEnum tradePlatformType
    ) {
        return isCryptoInstrumentType(tradingAccountInstrumentType) ||
            isShareDealingCosmosTradingAccount(tradingAccountInstrumentType, tradePlatformType);
    }

    /**
     * Only CFD and SPREAD_BETTING count as supporting leverage; SHARE_DEALING, CRYPTO, null and
     * any other value give false.
     */
    public static boolean isLeverageSupportedAccountInstrumentType(
        TradingAccountInstrumentTypeEnum tradingAccountInstrumentType
    ) {
        return tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.CFD ||
            tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SPREAD_BETTING;
    }

    public static boolean isShareDealingCosmosTradingAccount(
        TradingAccountInstrumentTypeEnum tradingAccountInstrumentType, TradePlatformTypeEnum tradePlatformType
    ) {
        return isShareDealingInstrumentType(tradingAccountInstrumentType) && (tradePlatformType == TradePlatformTypeEnum.COSMOS);
    }

    public static boolean isShareDealingInstrumentType(TradingAccountInstrumentTypeEnum tradingAccountInstrumentType) {
        return tradingAccountInstrumentType == TradingAccountInstrumentTypeEnum.SHARE_DEALING;
    }
}
