/*
 * Favorites-subscription parameters whose equality and hash cover the account, the symbols and the
 * clear flag, plus whatever RequestParams compares.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import ua.gartevan.cosmos.request.RequestParams

class FavoriteInstrumentsSubscriptionParams(val accountCode: String,
                                            val symbols: Collection<String>,
                                            val clear: Boolean = false,
                                            source: Any) : RequestParams(source) {
    // Utils

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Folds in the base class fields, so two params with equal own fields still differ if
        // their RequestParams state differs.
        if (!super.equals(other)) return false

        other as FavoriteInstrumentsSubscriptionParams

        if (accountCode != other.accountCode) return false
        // Relies on the collection's own equals, so a list and a set holding the same symbols may
        // not compare equal.
        if (symbols != other.symbols) return false
        if (clear != other.clear) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same fields as equals, so equal params hash alike.
        var result = super.hashCode()
        result = 31 * result + accountCode.hashCode()
        result = 31 * result + symbols.hashCode()
        result = 31 * result + clear.hashCode()
        return result
    }
}
