/*
 * Keeps the bet tour's state for the proxy screen by reading and writing a boolean in the
 * application's default shared preferences and exposing it as LiveData. tourActive tells the
 * fragment whether the next screen swap should fade. tourSkipPending lets an explicit startTour
 * win over the asynchronous preference read that follows it.
 */
package ua.gartevan.cosmos.ui.bet.proxy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BetProxyViewModel(
    private val app: CosmosApplication
) : ViewModel() {

    private var tourActive = false

    private var tourSkipPending = false

    private val tourCompleteState: MutableLiveData<Boolean> = MutableLiveData()

    fun stopTour() {
        tourActive = false
    }

    fun startTour() {
        tourActive = true
        // Example: startTour emits false, the next checkTourComplete reads a stored true and drops
        // it once, so the tour stays shown.
        tourSkipPending = true
        tourCompleteState.value = false
    }

    fun isTourActive(): Boolean {
        return tourActive
    }

    fun checkTourComplete() {
        // Reads on IO, then updates on the main thread; a missing key reads as not complete.
        viewModelScope.launch {
            val isComplete = withContext(Dispatchers.IO) {
                val sharedPreferences = app.defaultSharedPreferences
                sharedPreferences.getBoolean(BET_TOUR_COMPLETE_KEY, false)
            }
            // A tour started explicitly skips one stored-state check
            if (tourSkipPending) {
                tourSkipPending = false
                return@launch
            }
            tourCompleteState.value = isComplete
        }
    }

    fun getTourCompleteState(): LiveData<Boolean> {
        return tourCompleteState
    }

    fun completeTour() {
        // Raised so that the swap to the bet screen triggered by the emit below fades in.
        tourActive = true
        val sharedPreferences = app.defaultSharedPreferences
        // apply writes to disk asynchronously, so a read that follows immediately may still see
        // the old value on disk, although the in-memory preferences are already updated.
        sharedPreferences.edit()
            .putBoolean(BET_TOUR_COMPLETE_KEY, true)
            .apply()
        // postValue hands the value to the main thread, so this works from any caller thread, but
        // observers get it later rather than during this call.
        tourCompleteState.postValue(true)
    }

    companion object {
        private const val BET_TOUR_COMPLETE_KEY = "bet_tour_complete_key"
    }
}
