/*
 * Loads data from AccountRepository when the view model is built and exposes it to the UI as a
 * mapped FeedbackModel plus a loading flag. The repository call runs on the IO dispatcher, and the
 * LiveData updates happen back on the main dispatcher. Both run inside viewModelScope, so the work
 * is cancelled when the view model is cleared.
 */
package ua.ralnorex.cosmos.ui.account.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.feedback.model.FeedbackModel
import ua.ralnorex.cosmos.ui.account.feedback.model.mapper.FeedbackMapper
import ua.ralnorex.cosmos.ui.account.feedback.request.dto.FeedbackResponse
import ua.gartevan.cosmos.data.repositories.AccountRepository

class FeedbackViewModel constructor(
    private val feedbackMapper: FeedbackMapper,
    private val repository: AccountRepository
) : CosmosViewModel() {

    private val _feedbackData = CosmosLiveData<FeedbackModel>()
    val feedbackData: LiveData<FeedbackModel>
        get() = _feedbackData

    /**
     * Starts as true so observers show a loading state until the first fetch started in init
     * completes and sets it to false.
     */
    private val _loading = CosmosLiveData(true)
    val loading: LiveData<Boolean>
        get() = _loading

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch(Dispatchers.Main) {
            // The async call with an immediate await only moves the repository call onto IO; the
            // coroutine suspends here and resumes on Main before it touches any LiveData.
            val response = async(Dispatchers.IO) { repository.fetchAccountList() }.await()
            _feedbackData.setValueIfChanged(feedbackMapper.map(response as FeedbackResponse?))
            _loading.setValueIfChanged(false)
        }
    }
    fun uploadData(inputText: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = async(Dispatchers.IO) { repository.fetchAccountList() }.await()
            _feedbackData.setValueIfChanged(feedbackMapper.map(response as FeedbackResponse?))
            _loading.setValueIfChanged(false)
        }
    }
}
