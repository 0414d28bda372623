/*
 * Holds the fixed list of performance and screen event names used by the tracing code. It mixes
 * "performance_" names, screen names and two enum constant names.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum

val EVENT_NAMES =
    arrayOf<String>(
        "performance_position_open",
        "performance_position_close",
        "performance_category_switch",
        "performance_login_execution",
        "performance_autologin_execution",
        "performance_trading_accounts",
        "performance_login_screen",
        "performance_account_switch",
        "performance_watchlist_load",
        "login",
        "short_registration",
        "featured",
        "positions",
        "orders",
        "news",
        "categories_tree",
        "search_results",
        "main_menu",
        "performance_chart",
        "instrument_info_details",
        "Account",
        TradingInstrumentsTypeEnum.POPULAR.name,
        TradingInstrumentsTypeEnum.FAVORITES.name,
        "POSITIONS_GRID",
        "ORDERS_GRID",
        "performance_maintenance_loading",
        "performance_auth_screen_loading",
        "performance_login_user_data_fetch",
        "performance_login_localizations_fetch",
        "performance_login_deposit_bonuses_fetch",
        "performance_login_deposit_amounts_fetch",
    )
