/*
 * Row model for a filter reset control, holding the sink that receives reset events and an
 * observable reset status; equality and hash use only the base item and the id.
 */
package ua.ralnorex.cosmos.ui.filter.container.items

import androidx.lifecycle.LiveData

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.gartevan.cosmos.core.livedata.Event
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem

class FilterResetItem(id: Long, val resetLiveData: CosmosLiveData<in Event<Unit>>, val resetStatusLiveData: LiveData<Boolean>) :
        BaseDiffItem(id) {
    /**
     * Never matches any other item, even one with the same id.
     */
    override fun isItemTheSame(otherItem: BaseDiffItem): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this.javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FilterResetItem

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
