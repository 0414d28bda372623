/*
 * Maps the tab strings of an account deep link to the screens parseMyAccount chooses between, with
 * UNDEFINED as the fallback.
 */
package ua.ralnorex.cosmos.deeplink

enum class MyAccountTab(val tab: String) {
    UNDEFINED(""),
    FUNDS_TRANSFER("funds-transfer"),
    CREATE_ACCOUNT("create-account"),
    LEVERAGE_CHANGE("leverage-change"),
    METATRADER_LINKS("metatrader-links");

    companion object {
        /**
         * Matches case-sensitively; a null, empty or unknown tab gives UNDEFINED.
         */
        fun findByTab(tab: String?): MyAccountTab =
            MyAccountTab.values().firstOrNull { it.tab == tab } ?: UNDEFINED
    }
}
