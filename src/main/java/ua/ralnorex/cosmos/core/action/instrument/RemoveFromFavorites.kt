/*
 * Describes a request to unfavorite an instrument by symbol, with optional source and category;
 * name is passed up to FavAction as instrumentName.
 */
package ua.ralnorex.cosmos.core.action.instrument

class RemoveFromFavorites(
    val symbol: String,
    private val name: String,
    val sourceName: String? = null,
    private val category: String? = null,
): FavAction(instrumentName = name) {

    /**
     * Equal only to another RemoveFromFavorites whose four fields all match; reading the private
     * category of other is allowed inside this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveFromFavorites) {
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
     * Same 31-based fold as equals' fields, with a null counting as 0, so equal objects hash
     * alike.
     */
    override fun hashCode(): Int {

        var result = symbol.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (sourceName?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoveFromFavorites(symbol=$symbol, name=$name, sourceName=$sourceName, category=$category)"
    }
}
