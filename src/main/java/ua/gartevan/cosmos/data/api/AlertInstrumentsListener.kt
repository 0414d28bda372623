/*
 * Bridges a live-object update to a suspended coroutine: on a data change it resumes the
 * continuation with the response's instrument alerts, each cast to InstrumentAlertsTO.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlin.Result
import kotlin.coroutines.Continuation

class AlertInstrumentsListener(private val continuation: Continuation<List<InstrumentAlertsTO>>) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject?) {
        // A null live object or null current value throws at the !! below instead of resuming.
        val response = liveObject?.current as InstrumentAlertsResponse?
        continuation.resumeWith(Result.success(response!!.instrumentAlertsList.map { it as InstrumentAlertsTO }))
    }

}
