/*
 * Lists action identifiers, grouped by feature area in the comments between entries: deposit,
 * sign-up, account states, positions, settings, withdrawal and my-account screens.
 */
package ua.gartevan.cosmos.old.features.connectors

/**
 * Entry order sets each constant's ordinal, so inserting a constant mid-list shifts the ordinals
 * of every later one.
 */
enum class CosmosBaseActionEnum {
    //Deposit
    DEPOSIT,
    DEPOSIT_AMOUNT,
    DEPOSIT_AMOUNTS,
    FIRST_DEPOSIT,
    FIRST_DEPOSIT_CYSEC,

    //SignUp
    SIGN_UP_RISK_CAUTION_ACCEPT,
    SIGN_UP_CONGRATULATIONS,
    SIGN_UP_LEVERAGE,
    SIGN_UP_SMS_VERIFICATION,

    //States
    FULL_REGISTRATION,
    SMS_VERIFICATION,
    PENDING_BONUS,

    //Positions
    POSITION_HISTORY,

    //Settings
    LEVERAGE,
    ACCOUNT_LEVEL_SETTINGS,
    SPREAD_REBATE,
    QUESTIONNAIRE,
    ELECTIVE_PROFESSIONAL_DESC,
    ACCOUNT_CLASSIFICATION,
    CHANGE_PASSWORD,
    FORCE_CHANGE_PASSWORD,
    LIVE_CHAT,
    FINAL_CONFIRMATION_FRAGMENT,

    //Withdrawal
    WITHDRAWAL,
    MANAGE_WITHDRAWAL,
    WITHDRAWAL_HISTORY,
    WITHDRAWAL_CHOOSE_METHOD,

    //MyAcc
    MANAGE_ACCOUNTS,
    NOTIFICATION_SETTINGS,
    TIME_ZONE,
    CUSTOMER_INFORMATION,
    MY_PROFILE,
    TRADING_SETTINGS,
}
