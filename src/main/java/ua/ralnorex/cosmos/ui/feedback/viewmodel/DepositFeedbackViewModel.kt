/*
 * Loads deposit feedback into LiveData and submits user feedback, reporting each submit outcome as
 * a one-shot Boolean event through a channel-backed flow. A successful submit also hides the
 * loaded feedback by replacing it with a copy whose visible is false. Both calls run in
 * viewModelScope, so work is cancelled when the ViewModel is cleared.
 */
package ua.ralnorex.cosmos.ui.feedback.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.ui.feedback.data.DepositFeedbackResponse
import ua.ralnorex.cosmos.ui.feedback.data.SubmitFeedbackParams
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackQueryExecutor
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.DepositFeedbackSubmitExecutor
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

class DepositFeedbackViewModel(
    private val application: CosmosApplication,
    private val queryExecutor: DepositFeedbackQueryExecutor,
    private val submitExecutor: DepositFeedbackSubmitExecutor
) : ViewModel() {

    /**
     * Holds the last successfully fetched feedback; stays null until a fetch succeeds.
     */
    private val feedbackLiveData = MutableLiveData<DepositFeedbackResponse>()
    val feedbackData: LiveData<DepositFeedbackResponse> = feedbackLiveData

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the value, and
     * with receiveAsFlow each result reaches only one collector.
     */
    private val submitChannel = Channel<Boolean>()
    val submitResults: Flow<Boolean> = submitChannel.receiveAsFlow()

    private val submitStatusLiveData = MutableLiveData<Boolean>()
    private val submitStatusData: LiveData<Boolean> = submitStatusLiveData

    fun fetchDepositFeedback() {
        viewModelScope.launch {
            // The launched coroutine's scope is passed in RequestParams; on EXCEPTION nothing
            // changes, so observers keep any earlier value.
            when (val response = queryExecutor.execute(RequestParams(this))) {
                is HttpRestResponse.EXCEPTION -> { /* NO-OP */
                }
                is HttpRestResponse.SUCCESS -> {
                    feedbackLiveData.value = response.response.data
                }
            }
        }
    }

    fun submitFeedback(params: SubmitFeedbackParams) {
        viewModelScope.launch {
            when (submitExecutor.execute(params)) {
                is HttpRestResponse.SUCCESS -> {
                    // If nothing was fetched yet, the value is null and stays null.
                    feedbackLiveData.value =
                        feedbackLiveData.value?.copy(visible = false)
                    // State changes before sending, so a collector reacting to true already sees
                    // visible false.
                    submitChannel.send(true)
                }
                is HttpRestResponse.EXCEPTION -> {
                    // On failure the feedback keeps its current visibility.
                    submitChannel.send(false)
                }
            }
        }
    }

}
