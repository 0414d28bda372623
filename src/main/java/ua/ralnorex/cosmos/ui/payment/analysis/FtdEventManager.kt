/*
 * Sends payment analytics events in the background and throttles some of them. The four names
 * listed in isFtdEvent are always sent. Any other name is dropped if that same name was sent less
 * than ten seconds earlier; otherwise its time is recorded. Each accepted event is built into an
 * FtdEventSendParam and handed to the executor inside a GlobalScope coroutine, so the caller never
 * waits.
 */
package ua.ralnorex.cosmos.ui.payment.analysis

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PaymentAnalysisExecutor

class FtdEventManager(
    private val cosmosApplication: CosmosApplication,
    private val paymentAnalysisExecutor: PaymentAnalysisExecutor
) {

    private companion object {
        /**
         * 10 * 1000 gives a throttle window of 10 000 ms for each event name.
         */
        private const val minimunDelayMs: Long = 10 * 1000
    }
    // 记录每个事件的最后发送时间。Record the last send time for each event.
    private val eventLastSent = mutableMapOf<String, Long>()

    @OptIn(DelicateCoroutinesApi::class)
    fun sendEvent(eventName: String, params: Map<String, Any> = hashMapOf()) {

        if (!isFtdEvent(eventName)) {
            val now = System.currentTimeMillis()
            val lastSent = eventLastSent[eventName] ?: 0L

            // Example: a name last sent at 1000 ms and seen again at 9000 ms gives 8000, which is
            // under 10000, so nothing is sent. A name never seen before reads 0 and passes.
            if (now - lastSent < minimunDelayMs) {
                return
            }
            // The time is recorded before the launch, so a send that fails still counts toward the
            // window.
            eventLastSent[eventName] = now
        }

        GlobalScope.launch {
            // The manager itself is passed in as the source for the request's params.
            val sendParam = FtdEventSendParam.create(cosmosApplication, eventName, params, this@FtdEventManager)
            paymentAnalysisExecutor.execute(sendParam)
        }
    }

    private fun isFtdEvent(eventName: String): Boolean =
        eventName == "ftd_enter_deposit_page"
                || eventName == "ftd_return_arrow_click"
                || eventName == "ftd_deposit_next_page"
                || eventName == "deposit_amount_enter"

}
