/*
 * Loads the commentary feed from FeedsRepository and exposes the outcome as LiveData for the
 * fragment to observe. The list is requested once, when the view model is created, while details
 * are fetched on demand by item id. Both paths map a RestResult status onto the same channels, so
 * empty and error messages from either arrive through emptyLiveData and errorLiveData. Work runs
 * on Dispatchers.IO inside viewModelScope, which is why results go out through postValue and why
 * pending requests end when the view model is cleared.
 */
package ua.gartevan.cosmos.ui.feeds.commentary

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldFeedsScreenEvent
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.FeedsRepository
import ua.gartevan.cosmos.ui.feeds.FeedItemModel
import ua.gartevan.cosmos.utils.TracePerformanceHelper

class CommentaryViewModel(
    private val repository: FeedsRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    analyticsManager: BaseAnalyticsManager
) : ViewModel() {

    private val mutableErrorLiveData = MutableLiveData<Event<String>>()
    val errorLiveData: LiveData<Event<String>>
        get() = mutableErrorLiveData

    private val mutableEmptyLiveData = MutableLiveData<Event<String>>()
    val emptyLiveData: LiveData<Event<String>>
        get() = mutableEmptyLiveData

    private val mutableItemsLiveData = MutableLiveData<List<FeedItemModel>>()
    val itemsLiveData: LiveData<List<FeedItemModel>>
        get() = mutableItemsLiveData

    private val mutableDetailsLiveData = MutableLiveData<Event<FeedItemModel>>()
    val detailsLiveData: LiveData<Event<FeedItemModel>>
        get() = mutableDetailsLiveData

    /**
     * Shared by both fetches; it is set from the IO thread and read by the bound layout.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Runs once per view model instance, so a recreated fragment reuses the loaded list instead of
     * fetching it again.
     */
    init {
        fetchCommentaryList()
        analyticsManager.trackEvent(OldFeedsScreenEvent("commentary"))
    }

    private fun fetchCommentaryList() {
        viewModelScope.launch(Dispatchers.IO) {
            // This event is started here and closed by logTimedEvent with the same "news" key,
            // bracketing the refresh.
            tracePerformanceHelper.logEvent("news", "Source" to "Commentary")
            loading.set(true)
            val result = repository.refresh()
            when (result.status) {
                RestResult.RestStatus.SUCCESS -> {
                    // A SUCCESS with null data posts nothing and leaves the previous list in
                    // place. Likewise, EMPTY or ERROR without a message posts nothing.
                    result.data?.let {
                        mutableItemsLiveData.postValue(it)
                    }
                }
                // Messages are passed on unchanged; the fragment treats them as localization keys.
                RestResult.RestStatus.EMPTY -> result.message?.let { mutableEmptyLiveData.postValue(Event(it)) }
                RestResult.RestStatus.ERROR -> result.message?.let { mutableErrorLiveData.postValue(Event(it)) }
            }
            loading.set(false)
            tracePerformanceHelper.logTimedEvent("news")
        }
    }

    fun fetchCommentaryDetails(newsItemId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.set(true)
            val result = repository.getFeed(newsItemId)
            when (result.status) {
                RestResult.RestStatus.SUCCESS -> {
                    result.data?.let {
                        // The item is wrapped in Event because the fragment consumes it through
                        // EventObserver to navigate.
                        mutableDetailsLiveData.postValue(Event(it))
                    }
                }
                RestResult.RestStatus.EMPTY -> result.message?.let { mutableEmptyLiveData.postValue(Event(it)) }
                RestResult.RestStatus.ERROR -> result.message?.let { mutableErrorLiveData.postValue(Event(it)) }
            }
            loading.set(false)
        }
    }
}
