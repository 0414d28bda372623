/*
 * Enumerates account stages, from guest through registration, KYC, first deposit and first trade,
 * to activated.
 */
package ua.ralnorex.cosmos.ui.home.items

enum class AccountStatus {
    GUEST,
    DEMO_ACCOUNT,
    INCOMPLETE_REGISTRATION,
    INCOMPLETE_KYC,
    INCOMPLETE_FIRST_DEPOSIT,
    INCOMPLETE_FIRST_TRADE,
    ACTIVATED
}
