/*
 * Describes a request to favorite an instrument by symbol, with optional source and category; name
 * is passed up to FavAction as instrumentName.
 */
package ua.ralnorex.cosmos.core.action.instrument

class AddToFavorites(
    val symbol: String,
    private val name: String,
    val sourceName: String? = null,
    val category: String? = null,
): FavAction(instrumentName = name) {
    /**
     * Two instances are equal only when symbol, name, sourceName and category all match; a
     * RemoveFromFavorites never equals one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddToFavorites) {
            return false
        }
        if (symbol != other.symbol) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (sourceName != other.sourceName) {
            return false
        }
        if (category != other.category) {
            return false
        }
        return true
    }

    /**
     * Folds the same four fields as equals with multiplier 31, counting a null as 0, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddToFavorites(symbol=$symbol, name=$name, sourceName=$sourceName, category=$category)"
    }
}
