/*
 * Holds public string constants: seven lowercase keys spelled like their constant names, and two
 * absolute URLs for the deposit success and error cases; the class has no behaviour.
 */
package com.fenvetro.dxmobile.markets.api;

public class MarketsConstants {
    public static final String COUNTRY_CODE = "country_code";
    public static final String SAFE_CHARGE_URL = "safe_charge_url";

    public static final String ACCOUNT_CURRENCY = "account_currency";
    public static final String ACCOUNT_CURRENCY_SIGN = "account_currency_sign";

    public static final String PRACTICE_AMOUNT = "practice_amount";
    public static final String DEPOSIT_SIZE = "deposit_size";
    public static final String BONUS_SIZE = "bonus_size";

    /**
     * Unlike the constants above, these two hold full URLs, not lowercase key strings.
     */
    public static final String DEPOSIT_SUCCESS_URL = "https://backoffice.example/deposit/success";
    public static final String DEPOSIT_ERROR_URL = "https://backoffice.example/deposit/error";

}
