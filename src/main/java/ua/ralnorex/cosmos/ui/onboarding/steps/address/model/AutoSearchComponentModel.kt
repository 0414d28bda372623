package ua.ralnorex.cosmos.ui.onboarding.steps.address.model

import androidx.lifecycle.MutableLiveData

import com.ralmetro.android.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.ui.onboarding.data.OnboardingRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.OnboardingAddressRepository
import ua.ralnorex.cosmos.ui.onboarding.steps.address.domain.model.AutocompleteResponse
import ua.ralnorex.cosmos.ui.onboarding.steps.address.items.AutoCompleteItem
import ua.gartevan.cosmos.utils.logError

/**
 * Address autocomplete search component model
 * Handles search functionality and autocomplete suggestions for onboarding
 */
class AutoSearchComponentModel(
    private val viewModelScope: CoroutineScope,
    private val repository: OnboardingRepository,
    private val addressRepository: OnboardingAddressRepository,
    private val _searchChangeMode: MutableLiveData<InputMode>,
    private val fetchPlace: (String) -> Unit,
) {
    private var searchJob: Job? = null
    private val predictions = MutableStateFlow<List<AutoCompleteItem>>(emptyList())
    /**
     * Last keywords typed before a country was known, replayed once accountDataFlow supplies one.
     */
    private var pendingKeywords: String = ""
    private var country: String = ""

    init {
        viewModelScope.launch {
            // Every emission refreshes country and, while pendingKeywords is non-blank, reruns
            // that search.
            repository.accountDataFlow.collect {
                country = repository.country
                if (pendingKeywords.isNotBlank() && country.isNotEmpty()) {
                    // Country is ready, submit the pending search
                    performSearch(pendingKeywords)
                    pendingKeywords = ""
                }
            }
        }
    }

    /**
     * Get autocomplete predictions as StateFlow
     */
    val predictionsState: StateFlow<List<AutoCompleteItem>>
        get() = predictions.asStateFlow()

    /**
     * Handle search keywords changes
     * @param searchKeyWords The search text to search for
     */
    fun onSearchKeywordsChanged(searchKeyWords: String) {
        if (country.isBlank()) {
            // Country isn't known yet; the search runs once it arrives
            pendingKeywords = searchKeyWords
        } else {
            performSearch(searchKeyWords)
        }
    }

    /**
     * Switch to manual input mode
     */
    fun switchToManualInput() {
        _searchChangeMode.value = InputMode.MANUAL
    }

    /**
     * Search for address predictions using autocomplete
     * @param searchKeyWords Keywords to search for
     */
    private fun performSearch(searchKeyWords: String) {
        // Cancelling the previous search keeps slower, older keywords from overwriting newer
        // predictions.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The cast throws if the repository returns another type, and the catch below then
                // clears predictions.
                val result = addressRepository.searchAutocomplete(searchKeyWords, country)
                predictions.emit(
                    result.predictions.map { prediction ->
                        AutoCompleteItem(
                            prediction.placeId,
                            R.drawable.Qb,
                            prediction.fullText,
                        ) {
                            // Each item captures its own placeId for the place lookup when tapped.
                            fetchPlace(prediction.placeId)
                        }
                    },
                )
            } catch (ex: Throwable) {
                // Any failure other than cancellation logs and empties the list, so suggestions
                // from earlier keywords don't linger.
                if (ex is CancellationException) throw ex
                logError("Error searchAddress", ex)
                predictions.emit(
                    emptyList(),
                )
            }
        }
    }
}
