/*
 * Runs the deletion of one instrument's alerts in the given scope on the IO dispatcher and
 * publishes the outcome through two LiveData holders. Loading is set true before the coroutine
 * starts. The result and then the loading reset are dispatched on the main dispatcher. The result
 * always describes the last request made: whether it had a response and its error. Each request
 * also produces one analytics event.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts.delete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum
import com.fenvetro.dxmarket.api.pricealerts.AlertTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AlertDeleteResultEvent
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertResultDto
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFiledValues
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AlertsRepository

/**
 * Deletes the alerts of one instrument, one DELETE request per alert, and reports one result for
 * the whole list: the first error stops the deletion and is the result.
 */
class DeleteAlertStateController(
    trigger: MediatorLiveData<*>,
    private val alertsRepository: AlertsRepository,
    private val coroutineScope: CoroutineScope,
    private val analyticsManager: BaseAnalyticsManager,
) : StateController(trigger), DeleteAlertViewState, DeleteAlertStateEditor {

    /**
     * Starts false; it is true from a deleteAlerts call until its result has been dispatched.
     */
    private val loadingData = CosmosLiveData(false)
    /**
     * No initial value, so observers receive nothing until the first delete finishes.
     */
    private val resultData = CosmosLiveData<Event<AlertResultDto>>()

    override val loadingLiveData: LiveData<Boolean>
        get() = loadingData

    override val resultLiveData: LiveData<Event<AlertResultDto>>
        get() = resultData

    override fun deleteAlerts(instrumentSymbol: String, alerts: List<AlertTO>) {
        // Set before the launch, so loading is on before any request goes out.
        loadingData.dispatchValue(true)
        coroutineScope.launch(Dispatchers.IO) {
            // These defaults are the result for an empty list: no request is sent, and the result
            // is hasResult true with ErrorTO.EMPTY.
            var error: ErrorTO = ErrorTO.EMPTY
            var hasResult = true
            for (alert in alerts) {
                val response = alertsRepository.updateAlert(ActionTypeEnum.DELETE, instrumentSymbol, alert)
                // A null response gives hasResult false and resets error to EMPTY; for example, if
                // the second of three alerts gets null, the loop stops with (false, EMPTY) and the
                // third is never sent.
                hasResult = response != null
                error = response?.error ?: ErrorTO.EMPTY
                // One event per request sent, the failing one included; success needs both a
                // response and an EMPTY error.
                analyticsManager.trackEvent(
                    AlertDeleteResultEvent(
                        symbol = instrumentSymbol,
                        success = hasResult && error == ErrorTO.EMPTY,
                        source = FullStoryActionFiledValues.PORTFOLIO.value,
                        type = alert.type.name,
                    )
                )
                if (!hasResult || error != ErrorTO.EMPTY) break
            }
            // Switches back to the main dispatcher for the LiveData updates; the result goes out
            // before loading clears, so the dialog sees the result while the confirm button is
            // still disabled.
            withContext(Dispatchers.Main.immediate) {
                resultData.dispatchValue(Event(AlertResultDto(hasResult, error)))
                loadingData.dispatchValue(false)
            }
        }
    }
}
