/*
 * Loads the news feed once when the view model is created and exposes the outcome through three
 * read-only LiveData streams plus a bindable loading flag. fetchNewsList runs on the IO dispatcher
 * in viewModelScope. It starts a trace, calls the repository, and posts the data, the empty
 * message or the error message depending on the status. postValue is used because the coroutine
 * runs off the main thread. The timed "news" trace event is logged when the fetch ends and again
 * when the model is cleared.
 */
package ua.gartevan.cosmos.ui.feeds.news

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

class OldNewsViewModel(
    private val repository: FeedsRepository,
    private val tracePerformanceHelper: TracePerformanceHelper,
    analyticsManager: BaseAnalyticsManager,
) : ViewModel() {

    /**
     * These hold localization keys, not display text; the fragment turns them into text.
     */
    private val errorMessages = MutableLiveData<Event<String>>()
    private val emptyMessages = MutableLiveData<Event<String>>()
    private val newsList = MutableLiveData<List<FeedItemModel>>()

    /**
     * Bound from the layout; it is set to true only while the fetch coroutine is running.
     */
    val loadingState = ObservableBoolean(false)

    /**
     * Runs once per view model instance, so recreating the fragment view neither refetches nor
     * tracks the screen again.
     */
    init {
        fetchNewsList()
        analyticsManager.trackEvent(OldFeedsScreenEvent("news"))
    }

    val emptyMessageEvents: LiveData<Event<String>>
        get() = emptyMessages

    val errorMessageEvents: LiveData<Event<String>>
        get() = errorMessages

    val newsListData: LiveData<List<FeedItemModel>>
        get() = newsList

    private fun fetchNewsList() {
        viewModelScope.launch(Dispatchers.IO) {
            tracePerformanceHelper.logEvent("news", "Source" to "Financial")
            loadingState.set(true)
            val newsListResult = repository.getFeeds()
            when (newsListResult.status) {
                RestResult.RestStatus.SUCCESS -> {
                    // A status with null data or a null message posts nothing, so observers keep
                    // the previous list and see no message.
                    newsListResult.data?.let { newsList.postValue(it) }
                }
                RestResult.RestStatus.EMPTY -> {
                    newsListResult.message?.let { emptyMessages.postValue(Event(it)) }
                }
                RestResult.RestStatus.ERROR -> {
                    newsListResult.message?.let { errorMessages.postValue(Event(it)) }
                }
            }
            // Reached after every status branch, so loading is cleared on success, empty and error
            // alike.
            loadingState.set(false)
            tracePerformanceHelper.logTimedEvent("news")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Logs the timed "news" event when the scope ends; clearing also cancels any fetch still
        // in progress.
        tracePerformanceHelper.logTimedEvent("news")
    }
}
