/*
 * Home-screen item exposing pl and margin-level text as LiveData, with hand-written equality and
 * hashing over those two fields and the loading flag.
 */
package ua.ralnorex.cosmos.ui.home.items

import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class PlAndMarginLevelHomeItem protected constructor() : HomeItem() {

    private var showLoadingLiveData: CosmosLiveData<Boolean>? = null

    var pl: LiveData<String>? = null
        private set
    var marginLevel: LiveData<String>? = null
        private set

    /**
     * Compares pl, marginLevel and showLoadingLiveData with their own equals, the same three
     * fields hashCode mixes in, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlAndMarginLevelHomeItem) return false
        if (pl != other.pl) return false
        if (marginLevel != other.marginLevel) return false
        if (showLoadingLiveData != other.showLoadingLiveData) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: field hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020, and a null field contributes
        // 0.
        return ((pl?.hashCode() ?: 0) * 31 + (marginLevel?.hashCode() ?: 0)) * 31 +
            (showLoadingLiveData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PlAndMarginLevelHomeItem(pl=$pl, marginLevel=$marginLevel, showLoadingLiveData=$showLoadingLiveData)"
    }

}
