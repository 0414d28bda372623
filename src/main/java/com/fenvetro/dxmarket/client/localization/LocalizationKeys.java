/*
 * Holds fixed localization key strings as interface constants, plus one static helper that builds
 * a key by joining a prefix and a suffix with an underscore. Nothing here has state or a required
 * call order: each field is implicitly public, static and final. Because each field is a String
 * literal, it is a compile-time constant, so classes that use it get the value copied in when they
 * are compiled and must be recompiled after any value changes. Most values follow the constant
 * name in lower case, but several do not, so callers must rely on the value and not the name.
 */
package com.fenvetro.dxmarket.client.localization;

/**
 * The whole interface is marked deprecated, so any reference to these constants or to the helper
 * from other code is reported as a deprecated use.
 */
@Deprecated(since = "All of these keys should be removed from the file")
public interface LocalizationKeys {
    /**
     * Unlike the other fields, this value is used as a prefix:
     * generateLocalizationKeyWithPrefix(MANAGE_ACCOUNTS_ERROR_PREFIX, "x") returns
     * "manage_accounts_x".
     */
    String MANAGE_ACCOUNTS_ERROR_PREFIX = "manage_accounts";

    /**
     * Buy and sell variants come in pairs here and in the blocks below, so a caller chooses the
     * key by trade side.
     */
    String MOBILE_SB_ORDER_CONFIRMATION_BUY = "mobile_sb_order_confirmation_buy";
    String MOBILE_SB_ORDER_CONFIRMATION_SELL = "mobile_sb_order_confirmation_sell";

    /**
     * These two values have no "mobile_" prefix, and the pair at the next block does, so the two
     * pairs are four different keys even though their names share the same words.
     */
    String POSITION_CONFIRMATION_SB_BUY = "position_confirmation_sb_buy";
    String POSITION_CONFIRMATION_SB_SELL = "position_confirmation_sb_sell";

    /**
     * The constant name leaves out "MOBILE", but the value begins with "mobile_sb_".
     */
    String SB_POSITION_CONFIRMATION_BUY = "mobile_sb_position_confirmation_buy";
    String SB_POSITION_CONFIRMATION_SELL = "mobile_sb_position_confirmation_sell";

    /**
     * The four cancel keys cover the limit/stop order type crossed with the buy/sell side, and the
     * key name encodes both.
     */
    String SB_CANCEL_ORDER_LIMIT_BUY = "mobile_sb_cancel_order_limit_buy";
    String SB_CANCEL_ORDER_LIMIT_SELL = "mobile_sb_cancel_order_limit_sell";
    String SB_CANCEL_ORDER_STOP_BUY = "mobile_sb_cancel_order_stop_buy";
    String SB_CANCEL_ORDER_STOP_SELL = "mobile_sb_cancel_order_stop_sell";

    String REGISTRATION_MC_PHONE_CALLS = "registration_mc_phone_calls";
    String MC_T_AND_C_APPLY = "mc_t_and_c_apply";

    String PRE_REGISTRATION_POPUP_TERMS = "pre_registration_popup_terms";

    String SMS_VERIFICATION_CHECKBOX_TITLE = "sms_verification_checkbox_title";

    /**
     * The award-confirmation and bonus-account keys are grouped together here, but their values
     * share no common prefix.
     */
    String CONFIRM_AWARD_DIALOG_MESSAGE = "confirm_award_dialog_message";
    String BONUS_ACCOUNT_BONUS_IN_PROGRESS_EXPLAIN = "bonus_account_bonus_in_progress_explain";
    String BONUS_ACCOUNT_CONTACT_SUPPORT = "bonus_account_contact_support";

    /**
     * The trade-experience keys cross three instrument words (feature, cfd, shares) with four
     * bands (never, up_25, 25_100, over_100), giving twelve keys spread over this block and the
     * next ones; the cfd "never" key sits further down.
     */
    String SIGN_UP_EMPLOYER_NAME = "sign_up_employer_name";
    String SIGN_UP_FEATURE_TRADE_EXPERIENCE = "sign_up_feature_trade_experience";
    String SIGN_UP_SHARES_TRADE_EXPERIENCE_NEVER = "sign_up_shares_trade_experience_never";
    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_NEVER = "sign_up_feature_trade_experience_never";
    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_25_100 = "sign_up_feature_trade_experience_25_100";
    String SIGN_UP_CFD_TRADE_EXPERIENCE_25_100 = "sign_up_cfd_trade_experience_25_100";
    String SIGN_UP_SHARES_TRADE_EXPERIENCE_25_100 = "sign_up_shares_trade_experience_25_100";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_OVER_100 = "sign_up_feature_trade_experience_over_100";
    String SIGN_UP_CFD_TRADE_EXPERIENCE_OVER_100 = "sign_up_cfd_trade_experience_over_100";
    String SIGN_UP_SHARES_TRADE_EXPERIENCE_OVER_100 = "sign_up_shares_trade_experience_over_100";

    String SIGN_UP_FEATURE_TRADE_EXPERIENCE_UP_25 = "sign_up_feature_trade_experience_up_25";
    String SIGN_UP_CFD_TRADE_EXPERIENCE_UP_25 = "sign_up_cfd_trade_experience_up_25";
    String SIGN_UP_SHARES_TRADE_EXPERIENCE_UP_25 = "sign_up_shares_trade_experience_up_25";

    String SIGN_UP_CFD_TRADE_EXPERIENCE_NEVER = "sign_up_cfd_trade_experience_never";

    /**
     * The order-type and trading-purpose questions each have a plain key for the question and
     * suffixed keys for its answers.
     */
    String SIGN_UP_ORDER_TYPE = "sign_up_order_type";
    String SIGN_UP_ORDER_TYPE_TAKE_PROFIT = "sign_up_order_type_take_profit";
    String SIGN_UP_ORDER_TYPE_STOP_LOSS = "sign_up_order_type_stop_loss";
    String SIGN_UP_ORDER_TYPE_HOLD_POSITION = "sign_up_order_type_hold_position";
    String SIGN_UP_TRADING_PURPOSES = "sign_up_trading_purposes";
    String SIGN_UP_TRADING_PURPOSES_SPECULATIVE = "sign_up_trading_purposes_speculative";
    String SIGN_UP_TRADING_PURPOSES_INTEND_TO_INVEST = "sign_up_trading_purposes_intend_to_invest";

    String SIGN_UP_TRADING_PURPOSES_LONG_SHORT_INSTRUMENTS = "sign_up_trading_purposes_long_short_instruments";

    String SIGN_UP_TRADING_PURPOSES_MULTIPLE_INSTRUMENTS = "sign_up_trading_purposes_multiple_instruments";

    /**
     * The lose-reaction answers are interleaved with the yearly-invested-amount question key, so
     * the listing order does not group these keys by question.
     */
    String SIGN_UP_LOSE_REACTION = "sign_up_lose_reaction";
    String SIGN_UP_LOSE_REACTION_KEEP_TRADING = "sign_up_lose_reaction_keep_trading";

    String SIGN_UP_LOSE_REACTION_MAYBE_CLOSE_ACCOUNT = "sign_up_lose_reaction_maybe_close_account";
    String SIGN_UP_LOSE_REACTION_WOULD_NOT_TRADE = "sign_up_lose_reaction_would_not_trade";
    String SIGN_UP_YEARLY_INVESTED_AMOUNT = "sign_up_yearly_invested_amount";
    String SIGN_UP_LOSE_REACTION_THIS_IS_LIFE = "sign_up_lose_reaction_this_is_life";

    /**
     * The amount bands are part of the key text, for example "less_1000" and "1000_5000", so
     * changing a number here changes the key itself.
     */
    String SIGN_UP_YEARLY_INVESTED_AMOUNT_NEVER_INVESTED = "sign_up_yearly_invested_amount_never_invested";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_LESS_1000 = "sign_up_yearly_invested_amount_less_1000";
    String SIGN_UP_YEARLY_INVESTED_AMOUNT_1000_5000 = "sign_up_yearly_invested_amount_1000_5000";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_5000_25000 = "sign_up_yearly_invested_amount_5000_25000";

    String SIGN_UP_YEARLY_INVESTED_AMOUNT_OVER_25000 = "sign_up_yearly_invested_amount_over_25000";

    /**
     * Each income-source option has its own key with the same "income_source_" prefix, eleven in
     * all, ending with "other".
     */
    String INCOME_SOURCE_EMPLOYMENT = "income_source_employment";
    String INCOME_SOURCE_BUSINESS_ACTIVITIES = "income_source_business_activities";
    String INCOME_SOURCE_RENTAL = "income_source_rental";
    String INCOME_SOURCE_INVESTMENTS = "income_source_investments";
    String INCOME_SOURCE_SAVINGS = "income_source_savings";
    String INCOME_SOURCE_GOVERNMENT_SUPPORT = "income_source_government_support";
    String INCOME_SOURCE_INHERITANCE = "income_source_inheritance";

    String INCOME_SOURCE_SALE_PROPERTY = "income_source_sale_property";
    String INCOME_SOURCE_PARTNER_PARENT_FAMILY = "income_source_partner_parent_family";
    String INCOME_SOURCE_BENEFITS_BORROWING = "income_source_benefits_borrowing";
    String INCOME_SOURCE_PRIVATE_PENSION = "income_source_private_pension";
    String INCOME_SOURCE_OTHER = "income_source_other";
    /**
     * Net-worth bands use shared boundaries in their names (25000_50000, then 50000_75000) and end
     * with an "over" key.
     */
    String NET_WORTH_UNDER_25000 = "net_worth_under_25000";
    String NET_WORTH_25000_50000 = "net_worth_25000_50000";
    String NET_WORTH_50000_75000 = "net_worth_50000_75000";
    String NET_WORTH_75000_100000 = "net_worth_75000_100000";
    String NET_WORTH_100000_250000 = "net_worth_100000_250000";
    String NET_WORTH_250000_1000000 = "net_worth_250000_1000000";
    String NET_WORTH_1000000_1500000 = "net_worth_1000000_1500000";
    String NET_WORTH_1500000_2000000 = "net_worth_1500000_2000000";
    String NET_WORTH_2000000_2500000 = "net_worth_2000000_2500000";
    String NET_WORTH_2500000_3000000 = "net_worth_2500000_3000000";
    String NET_WORTH_OVER_3000000 = "net_worth_over_3000000";
    /**
     * This disclaimer key stands alone among the band groups and does not share their prefixes.
     */
    String SIGN_UP_TAX_INFORMATION_DISCLAIMER_CRS = "sign_up_tax_information_disclaimer_crs";

    /**
     * Each turnover key names a single figure rather than a range: there are seventeen numeric
     * keys from 250 to 1000000, plus one "over_1000000" key.
     */
    String TRADING_TURNOVER_250 = "trading_turnover_250";
    String TRADING_TURNOVER_500 = "trading_turnover_500";
    String TRADING_TURNOVER_1000 = "trading_turnover_1000";
    String TRADING_TURNOVER_3000 = "trading_turnover_3000";
    String TRADING_TURNOVER_5000 = "trading_turnover_5000";
    String TRADING_TURNOVER_10000 = "trading_turnover_10000";
    String TRADING_TURNOVER_15000 = "trading_turnover_15000";
    String TRADING_TURNOVER_20000 = "trading_turnover_20000";
    String TRADING_TURNOVER_30000 = "trading_turnover_30000";
    String TRADING_TURNOVER_50000 = "trading_turnover_50000";
    String TRADING_TURNOVER_75000 = "trading_turnover_75000";
    String TRADING_TURNOVER_100000 = "trading_turnover_100000";
    String TRADING_TURNOVER_150000 = "trading_turnover_150000";
    String TRADING_TURNOVER_300000 = "trading_turnover_300000";
    String TRADING_TURNOVER_500000 = "trading_turnover_500000";
    String TRADING_TURNOVER_750000 = "trading_turnover_750000";
    String TRADING_TURNOVER_1000000 = "trading_turnover_1000000";
    String TRADING_TURNOVER_OVER_1000000 = "trading_turnover_over_1000000";
    /**
     * Annual-income bands start one above the previous upper figure (25001_50000 after
     * under_25000), unlike the net-worth names above.
     */
    String ANNUAL_INCOME_UNDER_25000 = "annual_income_under_25000";
    String ANNUAL_INCOME_25001_50000 = "annual_income_25001_50000";
    String ANNUAL_INCOME_50001_100000 = "annual_income_50001_100000";
    String ANNUAL_INCOME_100001_250000 = "annual_income_100001_250000";
    String ANNUAL_INCOME_250001_500000 = "annual_income_250001_500000";
    String ANNUAL_INCOME_500001_750000 = "annual_income_500001_750000";
    String ANNUAL_INCOME_750001_1000000 = "annual_income_750001_1000000";
    String ANNUAL_INCOME_OVER_1000000 = "annual_income_over_1000000";
    /**
     * Net-disposable-income bands follow the same one-above naming, from under_5000 through
     * over_1000000.
     */
    String NET_DISPOSABLE_INCOME_UNDER_5000 = "net_disposable_income_under_5000";
    String NET_DISPOSABLE_INCOME_5001_10000 = "net_disposable_income_5001_10000";
    String NET_DISPOSABLE_INCOME_10001_25000 = "net_disposable_income_10001_25000";
    String NET_DISPOSABLE_INCOME_25001_50000 = "net_disposable_income_25001_50000";
    String NET_DISPOSABLE_INCOME_50001_100000 = "net_disposable_income_50001_100000";
    String NET_DISPOSABLE_INCOME_100001_250000 = "net_disposable_income_100001_250000";
    String NET_DISPOSABLE_INCOME_250001_500000 = "net_disposable_income_250001_500000";
    String NET_DISPOSABLE_INCOME_500001_750000 = "net_disposable_income_500001_750000";
    String NET_DISPOSABLE_INCOME_750001_1000000 = "net_disposable_income_750001_1000000";
    String NET_DISPOSABLE_INCOME_OVER_1000000 = "net_disposable_income_over_1000000";
    /**
     * The qualification, number-of-leverage and average-leverage groups repeat a short tag (ql,
     * nol, avel) in both the constant name and the value.
     */
    String QUALIFICATION_LEVEL_QL_NONE = "qualification_level_ql_none";
    String QUALIFICATION_LEVEL_QL_ATTEND_WEBINARS = "qualification_level_ql_attend_webinars";
    String QUALIFICATION_LEVEL_QL_TRAINING = "qualification_level_ql_training";
    String QUALIFICATION_LEVEL_QL_WORKED = "qualification_level_ql_worked";
    String QUALIFICATION_LEVEL_QL_PROFESSIONAL = "qualification_level_ql_professional";
    String NUMBER_OF_LEVERAGE_NOL_NONE = "number_of_leverage_nol_none";
    String NUMBER_OF_LEVERAGE_NOL_1_30 = "number_of_leverage_nol_1_30";
    String NUMBER_OF_LEVERAGE_NOL_31_50 = "number_of_leverage_nol_31_50";
    String NUMBER_OF_LEVERAGE_NOL_M_50 = "number_of_leverage_nol_m_50";
    String AVERAGE_LEVERAGE_AVEL_NONE = "average_leverage_avel_none";
    String AVERAGE_LEVERAGE_AVEL_50 = "average_leverage_avel_50";
    String AVERAGE_LEVERAGE_AVEL_100 = "average_leverage_avel_100";
    String AVERAGE_LEVERAGE_AVEL_200 = "average_leverage_avel_200";
    String AVERAGE_LEVERAGE_AVEL_300 = "average_leverage_avel_300";

    /**
     * Quizzes 1 to 5 each have one question with three answers, which makes fifteen keys whose
     * values differ only in their quiz, question and answer digits.
     */
    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER1 = "reg_questionary_cysec_quiz_1_q1_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER2 = "reg_questionary_cysec_quiz_1_q1_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_1_Q1_ANSWER3 = "reg_questionary_cysec_quiz_1_q1_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER1 = "reg_questionary_cysec_quiz_2_q2_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER2 = "reg_questionary_cysec_quiz_2_q2_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER3 = "reg_questionary_cysec_quiz_2_q2_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER1 = "reg_questionary_cysec_quiz_3_q3_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER2 = "reg_questionary_cysec_quiz_3_q3_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_3_Q3_ANSWER3 = "reg_questionary_cysec_quiz_3_q3_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER1 = "reg_questionary_cysec_quiz_4_q4_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER2 = "reg_questionary_cysec_quiz_4_q4_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_4_Q4_ANSWER3 = "reg_questionary_cysec_quiz_4_q4_answer3";

    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER1 = "reg_questionary_cysec_quiz_5_q5_answer1";
    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER2 = "reg_questionary_cysec_quiz_5_q5_answer2";
    String REG_QUESTIONARY_CYSEC_QUIZ_5_Q5_ANSWER3 = "reg_questionary_cysec_quiz_5_q5_answer3";

    /**
     * The remaining fields are single keys with no sibling variants, except the paired
     * registration popup texts below.
     */
    String QUIZ_INCOMPLETE_MESSAGE_FIRST = "quiz_incomplete_message_first";

    String SPECIAL_OFFERS_TC = "special_offers_tc";

    /**
     * This value uses dots as separators, not underscores, so it cannot be produced by
     * generateLocalizationKeyWithPrefix.
     */
    String REGISTRATION_QUESTION_FUNDS_SOURCE_COUNTRY = "registration.question.funds_source_country";

    String RISK_CAUTION_MESSAGE = "risk_caution_message";
    String RISK_CAUTION_NOTE = "risk_caution_note";

    String MT4_FIRST_LOGIN_POPUP_MESSAGE = "mt4_first_login_popup_message";

    String LABEL_NUMBER_OF_LEVERAGE = "label_number_of_leverage";

    /**
     * The notify and confirm popup texts share a prefix and differ only in the middle words.
     */
    String REGISTRATION_POPUP_NOTIFY_COMPANY_CHANGED_TEXT = "registration_popup_notify_company_changed_text";
    String REGISTRATION_POPUP_CONFIRM_COMPANY_CHANGE_TEXT = "registration_popup_confirm_company_change_text";

    String REG_FIELD_LABEL_QUIZ_2 = "reg_field_label_quiz_2";

    String PLEASE_CONTACT_OUR_SUPPORT = "please_contact_our_support";

    /**
     * The value is split onto its own line only for length; it is still a single literal and a
     * compile-time constant.
     */
    String REGISTRATION_POPUP_CUSTOMER_SELECTED_COMPANY_TEXT =
            "registration_popup_customer_selected_company_text";

    String MA_AVAILABLE_FOR_TRANSFER = "ma_available_for_transfer";

    /**
     * This value lacks the "reg_questionary_cysec_" prefix, so it is a separate key from
     * REG_QUESTIONARY_CYSEC_QUIZ_2_Q2_ANSWER1.
     */
    String QUIZ_2_Q2_ANSWER1 = "quiz_2_q2_answer1";

    String MY_ACC_SPREAD_REBATE_S_TERMS = "my_acc_spread_rebate_s_terms";

    String QUIZ_FB_MARKETS = "quiz_fb_markets";

    /**
     * The value, "instrument_info_trading.trading_is_closed", does not match the constant name,
     * and it also contains a dot.
     */
    String TRADING_STATUS_TRADING_IS_CLOSED = "instrument_info_trading.trading_is_closed";

    /**
     * This is a format template, not a finished key: String.format(WITHDRAWAL_INSTRUMENT_TYPE,
     * "card") yields "withdrawal_instrument_type_card", and a caller that uses the raw value keeps
     * the literal "%s".
     */
    String WITHDRAWAL_INSTRUMENT_TYPE = "withdrawal_instrument_type_%s";

    String LEVERAGE_SELECT_UPDATE_WARNING_POPUP_TEXT = "leverage_select_update_warning_popup_text";

    /**
     * As a static interface method, this is called through the interface name and cannot be
     * overridden by implementing classes.
     */
    static String generateLocalizationKeyWithPrefix(final String prefix, final String key) {
        // String concatenation turns a null argument into the text "null", so passing a null
        // prefix with key "a" returns "null_a" instead of throwing. No separator is removed or
        // added beyond this single underscore.
        return prefix + "_" + key;
    }
}
