/*
 * Declares lookups over a set of symbols: load and emptiness checks, membership, normalization and
 * cached prices per tag.
 */
package ua.ralnorex.cosmos.data.managers.common.categories

import ua.gartevan.cosmos.data.db.dbo.PriceCacheDBO

interface SymbolProvider {

    fun isLoaded(): Boolean

    fun contains(symbol: String): Boolean

    fun normalizeSymbol(symbol: String): String?

    fun isEmpty(): Boolean

    fun getPriceCache(tag: String, symbol: String): PriceCacheDBO?
}
