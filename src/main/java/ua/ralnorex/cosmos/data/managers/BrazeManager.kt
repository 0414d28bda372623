/*
 * Keeps the ids of seen cards in the user's shared preferences under "ViewedCards" and exposes a
 * viewed-cards list and a card count as LiveData. Logging out removes that key and resets both
 * LiveData to an empty list and zero. Recording an impression writes only to preferences and
 * leaves the LiveData as they are.
 */
package ua.ralnorex.cosmos.data.managers

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.client.localization.LogoutAware
import com.fenvetro.dxmobile.cosmos.CosmosApplication

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant

class BrazeManager(
    private val cosmosApplication: CosmosApplication,
    private val navAssistant: NavAssistant
) : DefaultLifecycleObserver, LogoutAware {
    /**
     * Typed List<Nothing>, so the only value it can ever hold is an empty list.
     */
    private val viewedCards = CosmosLiveData<List<Nothing>>(emptyList())
    private val cardsCount = CosmosLiveData(0)

    private fun clearViewedCards() {
        // The bare apply() inside this block is the editor's own asynchronous commit, not the
        // scope function.
        cosmosApplication.userSharedPreferences.edit().apply {
            remove("ViewedCards")
            apply()
        }
        resetCardState()
    }

    private fun resetCardState() {
        viewedCards.dispatchValue(emptyList())
        cardsCount.dispatchValue(0)
    }

    fun registerActivity(activity: Activity) {
    }

    fun unregisterActivity(activity: Activity) {
    }

    override fun onLogout() {
        clearViewedCards()
    }

    fun subscribe(group: String, isSubscribe: Boolean) {
    }

    fun startSession() {
    }

    fun endSession() {
    }
    /**
     * Records the card as seen in the "ViewedCards" set that logout clears; an id already stored is
     * not written again.
     */
    fun logCardImpression(cardId: String) {
        val preferences = cosmosApplication.userSharedPreferences
        val viewed = preferences.getStringSet("ViewedCards", emptySet()).orEmpty()
        if (cardId !in viewed) {
            // viewed + cardId builds a new set rather than modifying the one SharedPreferences
            // returned.
            preferences.edit().putStringSet("ViewedCards", viewed + cardId).apply()
        }
    }

    fun getViewedCardsLiveData(): LiveData<List<Nothing>> {
        return viewedCards
    }

    fun getCardsCountLiveData(): LiveData<Int> {
        return cardsCount
    }
}
