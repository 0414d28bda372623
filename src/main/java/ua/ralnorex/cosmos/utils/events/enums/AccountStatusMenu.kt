/*
 * Account status menu steps, each paired with its snake_case event label.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class AccountStatusMenu(val value: String) {

    REGISTRATION("registration"),
    UPLOAD_ID("upload_id"),
    UPLOAD_RESIDENCE("upload_residence"),
    DEPOSIT_FUNDS("deposit_funds"),
    LIMITED_TRADING("limited_trading");
}
