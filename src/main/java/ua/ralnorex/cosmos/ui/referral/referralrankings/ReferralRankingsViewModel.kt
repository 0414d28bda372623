/*
 * Loads the monthly referral ranking through an executor and publishes it as a nullable StateFlow.
 * loadRankings starts a coroutine that runs the request and stores the response data only on
 * SUCCESS. An EXCEPTION result writes nothing, so the flow keeps its last value.
 */
package ua.ralnorex.cosmos.ui.referral.referralrankings

import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

class ReferralRankingsViewModel(
    app: CosmosApplication,
    transportServiceManager: TransportServiceManager
) : CosmosViewModel() {

    /**
     * Null means no successful load yet, and it stays null after a failed first load.
     */
    private val mutableState: MutableStateFlow<MonthlyRankingResponse?> = MutableStateFlow(null)
    /**
     * The read-only view of the same flow means only this class can change the value.
     */
    val state: StateFlow<MonthlyRankingResponse?> = mutableState

    /**
     * Built once per view model from the injected application and transport manager.
     */
    val rankingExecutor: ReferralMonthlyRankingExecutor =
        ReferralMonthlyRankingExecutor(
            app,
            transportServiceManager
        )

    fun loadRankings() {
        // Runs off the main thread and is cancelled when the view model is cleared. Overlapping
        // calls each write their own result, so the last one to finish wins.
        viewModelScope.launch(Dispatchers.Default) {
            when (val response =
                rankingExecutor.execute(
                    RequestParams(this@ReferralRankingsViewModel)
                )) {
                is HttpRestResponse.SUCCESS -> {
                    // A StateFlow value can be set from any thread, and an equal value is not
                    // emitted again.
                    mutableState.value =
                        response.response.data
                }

                is HttpRestResponse.EXCEPTION -> {
                    // failures leave the current state unchanged
                }
            }
        }

    }
}
