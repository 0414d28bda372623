/*
 * Deposit entry points as event labels. AwardDialog's label differs from its constant name.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class DepositSources(val value: String) {
    ACCOUNT_SNAPSHOT("account_snapshot"),
    MY_ACCOUNTS("my_accounts"),
    ACCOUNT("account"),
    BANNER("banner"),
    INSUFFICIENT_FUNDS("insufficient_funds"),
    WITHDRAW("withdraw"),
    FIRST_DEPOSIT("first_deposit"),
    AwardDialog("poi_verify_complete")
}
