package com.moengage.cards.ui.internal.repository.local

import androidx.lifecycle.LiveData
import com.moengage.cards.core.model.CardData

/**
 * Abstract definition defining all the operations available
 * with local source
 */
interface LocalRepository {
    /**
     * Returns a [LiveData] object which will indicate sync status
     * You can observe this [LiveData] object to get notified
     * when the sync completes
     */
    fun getCards(): LiveData<Boolean>

    /**
     * Method to return category data associated with a tab
     *
     * @return [CardData] containing all information associated with a category in that tab
     */
    fun getCardData(category: String): CardData?
}
