/*
 * Favorites-sync parameters carrying an account code and a Favorites snapshot. The force flag is
 * passed to RequestParams rather than kept here. Equality and hash combine the base class with the
 * account code and the favorites.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import ua.gartevan.cosmos.data.managers.Favorites
import ua.gartevan.cosmos.request.RequestParams

class FavoritesSyncParams(val accountCode: String,
                          val favorites: Favorites,
                          force: Boolean = false,
                          source: Any) : RequestParams(source, force) {

    // Utils

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The force flag and the source only take part through the base class comparison.
        if (!super.equals(other)) return false

        other as FavoritesSyncParams

        if (accountCode != other.accountCode) return false
        if (favorites != other.favorites) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + accountCode.hashCode()
        result = 31 * result + favorites.hashCode()
        return result
    }

    /**
     * The label reads FavoritesRequestParams, not the class name, so log searches should use that
     * text.
     */
    override fun toString(): String {
        return "FavoritesRequestParams(accountCode='$accountCode', favorites=$favorites) ${super.toString()}"
    }
}
