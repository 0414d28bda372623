/*
 * Declares the 37 account menu rows as constants whose properties the menu reads to draw and route
 * each row, and maps a title resource back to its row through find. Declaration order matters
 * twice: it is the order values() returns, and find stops at the first match, so of two rows
 * sharing a title the earlier one wins. Nine rows carry a non-empty tag, and a tag does not always
 * match the constant's own name.
 */
package ua.ralnorex.cosmos.ui.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Rows of the account menu and of its sub-menus. title is the row's string resource and also the
 * key a sub-menu screen is opened with (see find); icon is 0 for rows without one. tag is the
 * key a legacy screen is opened with ("default_fragment_key") or the event a row sends; it is
 * empty for the other rows.
 */
enum class AccountMenuItemsEnum(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val menuItemType: MenuItemType,
    val showCheckButton: Boolean,
    val tag: String
) {
    /**
     * The only DISCLOSURE row with a tag; its tag is WITHDRAWAL, not the constant's name, so code
     * that matches tags must use the string.
     */
    WITHDRAWAL_INPUT(R.string.account_menu_withdrawal_input, R.drawable.ic_account_menu_withdrawal_input, MenuItemType.DISCLOSURE, false, "WITHDRAWAL"),
    TRANSFER(R.string.account_menu_transfer, R.drawable.ic_account_menu_transfer, MenuItemType.DEFAULT, false, "TRANSFER"),
    /**
     * Tag MANAGE_WITHDRAWAL differs from the constant name WITHDRAW_MANAGER; renaming one does not
     * change the other.
     */
    WITHDRAW_MANAGER(R.string.account_menu_withdraw_manager, R.drawable.ic_account_menu_withdraw_manager, MenuItemType.DEFAULT, false, "MANAGE_WITHDRAWAL"),
    ACCOUNT_STATUS(R.string.account_menu_account_status, R.drawable.ic_account_menu_account_status, MenuItemType.DEFAULT, false, ""),
    VERIFICATION_CENTER(R.string.account_menu_verification_center, R.drawable.ic_account_menu_verification_center, MenuItemType.DEFAULT, false, ""),
    RATE_US(R.string.account_menu_rate_us, R.drawable.ic_account_menu_rate_us, MenuItemType.DEFAULT, false, ""),
    /**
     * The only DISCLOSURE row that also shows a check button.
     */
    TRADING_SETTINGS(R.string.account_menu_trading_settings, R.drawable.ic_account_menu_trading_settings, MenuItemType.DISCLOSURE, true, ""),
    LEVERAGE_SETTINGS(R.string.account_menu_leverage_settings, R.drawable.ic_account_menu_leverage_settings, MenuItemType.DEFAULT, false, "LEVERAGE"),
    REPORTS(R.string.account_menu_reports, R.drawable.ic_account_menu_reports, MenuItemType.DISCLOSURE, false, ""),
    /**
     * SWITCH_TO_REAL and SWITCH_TO_DEMO are the only STROKED rows.
     */
    SWITCH_TO_REAL(R.string.account_menu_switch_to_real, R.drawable.ic_account_menu_switch_to_real, MenuItemType.STROKED, false, ""),
    SWITCH_TO_DEMO(R.string.account_menu_switch_to_demo, R.drawable.ic_account_menu_switch_to_demo, MenuItemType.STROKED, false, ""),
    SUPPORT(R.string.account_menu_support, R.drawable.ic_account_menu_support, MenuItemType.DISCLOSURE, false, ""),
    SETTINGS(R.string.account_menu_settings, R.drawable.ic_account_menu_settings, MenuItemType.DISCLOSURE, false, ""),
    BIOMETRIC_ID_AND_PIN(R.string.account_menu_biometric_id_and_pin, R.drawable.ic_account_menu_biometric_id_and_pin, MenuItemType.DISCLOSURE, false, ""),
    EXPERIMENTAL(R.string.account_menu_experimental, R.drawable.ic_account_menu_experimental, MenuItemType.DISCLOSURE, false, ""),
    /**
     * From here to the end every row has icon 0 and the DEFAULT type; this row, BIOMETRIC_ID and
     * PIN are three of the four rows with showCheckButton true, TRADING_SETTINGS being the fourth.
     */
    ONE_CLICK_TRADING(R.string.account_menu_one_click_trading, 0, MenuItemType.DEFAULT, true, ""),
    BIOMETRIC_ID(R.string.account_menu_biometric_id, 0, MenuItemType.DEFAULT, true, ""),
    PIN(R.string.account_menu_pin, 0, MenuItemType.DEFAULT, true, ""),
    CHANGE_PIN(R.string.account_menu_change_pin, 0, MenuItemType.DEFAULT, false, ""),
    ACCOUNT_STATEMENT(R.string.account_menu_account_statement, 0, MenuItemType.DEFAULT, false, ""),
    FUND_STATEMENT(R.string.account_menu_fund_statement, 0, MenuItemType.DEFAULT, false, ""),
    /**
     * Tag POSITION_HISTORY, not the constant name.
     */
    CLOSED_POSITIONS(R.string.account_menu_closed_positions, 0, MenuItemType.DEFAULT, false, "POSITION_HISTORY"),
    ACCOUNT_CLASSIFICATION(R.string.account_menu_account_classification, 0, MenuItemType.DEFAULT, false, "ACCOUNT_CLASSIFICATION"),
    CONTACT_US(R.string.account_support_contact_us, 0, MenuItemType.DEFAULT, false, ""),
    LIVE_CHAT(R.string.account_menu_live_chat, 0, MenuItemType.DEFAULT, false, "LIVE_CHAT"),
    SUPPORT_CENTRE(R.string.account_support_support_centre, 0, MenuItemType.DEFAULT, false, ""),
    /**
     * Shares its title with INTERNAL_LEGAL_DOCUMENTS; being declared first, it is what find
     * returns for account_support_legal_documents, so the internal row cannot be reached through
     * find.
     */
    EXTERNAL_LEGAL_DOCUMENTS(R.string.account_support_legal_documents, 0, MenuItemType.DEFAULT, false, ""),
    INTERNAL_LEGAL_DOCUMENTS(R.string.account_support_legal_documents, 0, MenuItemType.DEFAULT, false, ""),
    VULNERABILITY_FORM(R.string.account_menu_vulnerability_form, 0, MenuItemType.DEFAULT, false, ""),
    COOLDOWN_FORM(R.string.account_menu_cooldown_form, 0, MenuItemType.DEFAULT, false, ""),
    UPLOAD_OTHER_DOCUMENTS(R.string.account_menu_upload_other_documents, 0, MenuItemType.DEFAULT, false, ""),
    INSIDE_APP_VERSION(R.string.account_menu_inside_app_version, 0, MenuItemType.DEFAULT, false, ""),
    GUIDED_TOUR(R.string.account_menu_guided_tour, 0, MenuItemType.DEFAULT, false, ""),
    MENU_ITEM_MANAGE_PAYMENT_METHODS(R.string.account_menu_menu_item_manage_payment_methods, 0, MenuItemType.DEFAULT, false, "MANAGE_PAYMENT_METHODS"),
    MENU_ITEM_WITHDRAWAL_REQUESTS_STATUS(R.string.account_menu_menu_item_withdrawal_requests_status, 0, MenuItemType.DEFAULT, false, "WITHDRAWAL_HISTORY"),
    LOCALIZATION_LOGS(R.string.account_menu_localization_logs, 0, MenuItemType.DEFAULT, false, ""),
    Debug_Log(R.string.account_menu_debug_log, 0, MenuItemType.DEFAULT, false, "");

    /**
     * DISCLOSURE rows open a sub-menu and show an arrow; STROKED rows are drawn outlined.
     */
    enum class MenuItemType {
        DEFAULT,
        DISCLOSURE,
        STROKED
    }

    /**
     * find walks values(), a fresh array of all 37 constants on each call, in declaration order; a
     * title that no row has, such as 0, gives null.
     */
    companion object {
        /**
         * The first row with this title, or null.
         */
        fun find(title: Int): AccountMenuItemsEnum? = values().firstOrNull { it.title == title }
    }
}
