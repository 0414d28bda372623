/*
 * Drives the instrument search screen: setting searchText saves the query to the repository, whose
 * watchlist flow returns results through searchResults. Each result list runs finishSearch first,
 * then becomes SearchItem rows with favorite flags. A change in favorite symbols rebuilds the rows
 * from the last results without a new search.
 */
package ua.gartevan.cosmos.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.mobtr.api.ListTO
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.data.managers.FavoritesDataManager
import ua.gartevan.cosmos.data.repositories.SearchRepository
import ua.gartevan.cosmos.ui.search.adapter.SearchItem
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val favoritesDataManager: FavoritesDataManager,
    private val tracePerformanceHelper: TracePerformanceHelper
) : CosmosViewModel() {

	val loading = CosmosLiveData(false)
	val emptyState = CosmosLiveData(false)
	private val _searchItems = CosmosLiveData<List<SearchItem>>()
	val searchItems: LiveData<List<SearchItem>>
		get() = _searchItems
	private val _searchEnabled = MutableLiveData<Boolean>()
	val searchEnabled: LiveData<Boolean>
		get() = _searchEnabled
	/**
	 * Runs performSearch on every assignment, even when the new value equals the old one.
	 */
	var searchText: String by Delegates.observable("") { _, _, newValue ->
		performSearch(newValue)
	}
	/**
	 * onEach runs finishSearch before the new list reaches observers, so finishSearch still sees
	 * the earlier items.
	 */
	private val searchResults = SourceFlowLiveData(
		searchRepository.getWatchlist()
			.onEach { finishSearch(it) },
		viewModelScope,
		Dispatchers.Main
	)

	init {
		trigger.apply {
			addSource(searchResults, ::doOnSearchResultsChanged)
			// Rebuild the items so their favorite flags follow the favorites list
			addSource(favoritesDataManager.getFavoriteSymbolsLiveData()) {
				// Skips until the first results arrive, then reuses the last list so only the
				// favorite flags change.
				val instruments = searchResults.value
				if (instruments != null) {
					doOnSearchResultsChanged(instruments)
				}
			}
		}
	}

	private fun doOnSearchResultsChanged(instruments: ListTO) {
		viewModelScope.launch(Dispatchers.Main) {
			_searchItems.dispatchValue(instruments.toSearchItems())
		}
	}

	private fun ListTO.toSearchItems(): List<SearchItem> =
		map { item ->
			val instrument = item as InstrumentTO
			SearchItem(
				instrument.hashCode().toLong(),
				CosmosUtils.getInstrumentDisplayName(instrument),
				instrument.symbol,
				favoritesDataManager.isFavorite(instrument.symbol)
			)
		}

	private fun finishSearch(instruments: ListTO) {
		loading.setValueIfChanged(false)
		// True only for an empty list once items and the enabled flag have each been set; an empty
		// first result stays false.
		emptyState.setValueIfChanged(
			instruments.isEmpty() &&
					_searchItems.value != null &&
					_searchEnabled.value != null
		)
		tracePerformanceHelper.logTimedEvent("search_results")
	}

	private fun performSearch(searchText: String) {
		// "a" disables search and saves nothing, while "ab" enables it, shows loading and saves
		// the text.
		val searchEnabled = searchText.length >= 2
		_searchEnabled.postValue(searchEnabled)

		emptyState.setValueIfChanged(false)

		if (searchEnabled) {
			loading.setValueIfChanged(true)
			tracePerformanceHelper.logEvent("search_results")
			searchRepository.saveSearchText(searchText)
		}
	}

	fun toggleFavorite(symbol: String) {
		viewModelScope.launch(Dispatchers.Main) {
			favoritesDataManager.toggleFavorite(symbol)
		}
	}

	override fun onCleared() {
		super.onCleared()
		// Closes the timed trace and resets the shared state so observers see no loading, no empty
		// state and an empty list.
		tracePerformanceHelper.logTimedEvent("search_results")
		emptyState.setValueIfChanged(false)
		loading.setValueIfChanged(false)
		_searchItems.value = ArrayList()
	}

	companion object
}
