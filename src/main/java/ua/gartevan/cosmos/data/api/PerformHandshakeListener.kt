/*
 * Handles a handshake response by applying it to the application and the service, and then sending
 * it to the coroutine producer.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class PerformHandshakeListener(private val impl: TransportApiServiceImpl,
                               private val scope: ProducerScope<HandshakeResponseTO>) : SimpleLiveObjectListener() {

    @ExperimentalCoroutinesApi
    override fun dataChanged(liveObject: LiveObject) {
        // This is an unchecked cast, so a current value of any other type throws
        // ClassCastException.
        val response = liveObject.current as HandshakeResponseTO
        // The events hub and the service state are set up before the response is sent, so they are
        // already applied by the time it is emitted.
        impl.application.initEventsHub(response)
        impl.applyHandshakeResponse(response)
        scope.offerSafely(response)
    }

}
