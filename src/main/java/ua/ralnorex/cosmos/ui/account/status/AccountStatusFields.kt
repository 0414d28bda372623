/*
 * Maps account status keys to numeric ids, with UNSUPPORTED as the fallback value.
 */
package ua.ralnorex.cosmos.ui.account.status

enum class AccountStatusFields(val key: String, val id: Int) {
    UNSUPPORTED(key ="", id = 0),
    REGISTRATION(key ="registration", id = 1),
    DEPOSIT(key ="deposit", id = 2),
    DOCUMENTS(key ="documents", id = 3),
    UNLIMITED_TRADING(key ="unlimited_trading", id = 4),
    GRACE(key ="grace", id = 5),
    DOCUMENTS_POR(key ="documents_por", id = 6),
    ;

    companion object {

        /**
         * Scans values() in order; a null key or a key that no entry has returns UNSUPPORTED.
         */
        fun findByKey(key: String?): AccountStatusFields {
            return values().find { it.key == key } ?: UNSUPPORTED
        }
    }
}
