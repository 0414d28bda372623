/*
 * Fixed string identifiers for navigation entries. Each value starts with a dot, followed by
 * lowercase words joined by underscores.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation;

/**
 * Interface fields are implicitly public static final, so these values are constants that any
 * class can reference.
 */
public interface NavigationItemIds {
    String LEVERAGE = ".leverage";
    String SPREAD_REBATE = ".spread_rebate";
    String ACCOUNT_LEVEL = ".account_level";
    String COMMENTARY = ".commentary";
    String NEWS = ".news";
    /**
     * The next three entries extend this value with an underscore suffix, so a prefix test on it
     * would match them too.
     */
    String WITHDRAWAL = ".withdrawal";
    String MAKE_WITHDRAW = ".withdrawal_withdraw";
    String WITHDRAWAL_HISTORY = ".withdrawal_requests_status";
    String MANAGE_WITHDRAWAL = ".withdrawal_manage_payment_methods";
    String UPLOAD_DOCUMENTS = ".upload_documents";
    String DEPOSIT = ".deposit";
    String CUSTOMER_INFO = ".customer_info";
    String ACCOUNT_SETTINGS = ".account_settings";
    String TIME_ZONE = ".time_zone";
    String CHANGE_PASSWORD = ".change_password";
    String VERIFY_CREDIT_CARD = ".verify_credit_card";
    String MANAGE_ACCOUNTS = ".manage_accounts";
    String BONUSES = ".bonuses";
    String FAQ = ".faq";
    String SUPPORT = ".support";
    String LIVE_CHAT = ".live_chat";
    String TRADING_ANNOUNCEMENT = ".trading_announcements";
    String NOTIFICATION = ".notification";
    String POSITIONS_TAKE_TOUR = ".positions_take_tour";
    String ORDERS = ".orders";
    String POSITION_HISTORY = ".position_history";
    String ACCOUNT_CLASSIFICATION = ".account_classification";
    String TRADING_TOOLS = ".trading_tools";
}
