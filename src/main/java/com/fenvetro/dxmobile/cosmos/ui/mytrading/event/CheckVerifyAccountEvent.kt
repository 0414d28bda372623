/*
 * A UI event carrying a verification check type, which only a CosmosUIEventProcessor handles.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor
import ua.ralnorex.cosmos.ui.myaccounts.verification.VerificationCheckType

class CheckVerifyAccountEvent(
    source: Any?,
    val type: VerificationCheckType
) : AbstractUIEvent(source) {

    /**
     * Any other processor type makes the safe cast yield null, so the event reports false
     * (unhandled) without being dispatched.
     */
    override fun processBy(processor: UIEventProcessor) =
        (processor as? CosmosUIEventProcessor)?.process(this) ?: false
}
