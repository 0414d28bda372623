/*
 * Row model for instrument search results. Row identity is the id alone, while content equality
 * covers all twelve fields, so a diff can match rows by id and redraw only when something shown
 * has changed. equals and hashCode check the same fields in the same order, which keeps equal
 * items hashing equally. favAction is mutable and takes part in both, so changing it after the
 * item is stored in a hashed collection changes its hash.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import androidx.databinding.ObservableBoolean
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

class ShortcutInstrumentItem(
    val id: Long,
    val symbol: String,
    val iconUrl: String,
    val name: String,
    val description: String,
    val inputText: String,
    val price: String,
    val priceChange: String,
    val priceChangePositive: Boolean,
    val favorite: ObservableBoolean,
    var favAction: FavAction,
    val navAction: NavAction,
) : DiffItem<ShortcutInstrumentItem> {

    /**
     * Example: two items with id 7 and prices "1.10" and "1.20" count as the same row whose
     * content changed, so the row is updated rather than replaced.
     */
    override fun isItemTheSame(otherItem: ShortcutInstrumentItem): Boolean {
        return id == otherItem.id
    }

    /**
     * Lists every field so logs show the full state of the item.
     */
    override fun toString(): String {
        return "ShortcutInstrumentItem(id=$id, symbol=$symbol, iconUrl=$iconUrl, name=$name, description=$description, inputText=$inputText, price=$price, priceChange=$priceChange, priceChangePositive=$priceChangePositive, favorite=$favorite, favAction=$favAction, navAction=$navAction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class and so returns false. The class is final, so the check
        // only matches exact ShortcutInstrumentItem instances.
        if (javaClass != other?.javaClass) return false

        other as ShortcutInstrumentItem

        // iconUrl and inputText are compared too. Items that differ only in those fields count as
        // different content.
        if (id != other.id) return false
        if (symbol != other.symbol) return false
        if (iconUrl != other.iconUrl) return false
        if (inputText != other.inputText) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (priceChange != other.priceChange) return false
        if (priceChangePositive != other.priceChangePositive) return false
        // favorite is compared through the equals that ObservableBoolean itself defines.
        if (favorite != other.favorite) return false
        if (favAction != other.favAction) return false
        if (navAction != other.navAction) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold over the fields that equals compares, so equal items always
        // give equal hashes.
        var result = id.hashCode()
        result = 31 * result + symbol.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + inputText.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + priceChange.hashCode()
        result = 31 * result + priceChangePositive.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + favAction.hashCode()
        result = 31 * result + navAction.hashCode()
        return result
    }


}
