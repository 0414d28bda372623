/*
 * Feeds order-editor updates into a producer channel: every data change offers the live object's
 * current value, cast to OrderEditorResponse, through offerSafely.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.api.editor.OrderEditorResponse
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject
import kotlinx.coroutines.channels.ProducerScope
import ua.gartevan.cosmos.utils.offerSafely

class OrderEditorLiveObjectListener(
    private val scope: ProducerScope<OrderEditorResponse>
) : SimpleLiveObjectListener() {

    override fun dataChanged(liveObject: LiveObject) {
        scope.offerSafely(liveObject.current as OrderEditorResponse)
    }

}
