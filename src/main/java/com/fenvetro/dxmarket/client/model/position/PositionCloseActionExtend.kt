/*
 * Builds a request to close a position for a quantity set by the caller. It fills a
 * PositionActionRequestTO with the position's account, instrument and code, and uses
 * customQuantity as the amount.
 */
package com.fenvetro.dxmarket.client.model.position

import com.fenvetro.dxmarket.api.position.PositionActionEnum
import com.fenvetro.dxmarket.api.position.PositionActionRequestTO
import com.fenvetro.dxmarket.api.position.PositionTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.mobtr.api.ChangeRequest
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener

class PositionCloseActionExtend(
    context: AtomicRequestContext?,
    listener: LiveObjectListener?,
    position: PositionTO?,
    private val customQuantity: Long = position?.quantity ?: 0L,
) : PositionCloseAction(context, listener, position) {
    override fun constructActionRequest(liveObject: LiveObject): ChangeRequest {
        // The cast throws ClassCastException if the live object returns some other request type.
        val actionRequest = liveObject.newChangeRequest() as PositionActionRequestTO
        actionRequest.action = PositionActionEnum.POSITION_CLOSE
        actionRequest.accountId = position.accountId
        actionRequest.instrument = position.instrument
        actionRequest.positionCode = position.code
        actionRequest.quantity = customQuantity
        return actionRequest
    }
}
