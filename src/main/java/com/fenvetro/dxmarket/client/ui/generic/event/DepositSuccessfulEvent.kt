/*
 * Deposit-success UI event that hands itself to the processor's matching process overload.
 */
package com.fenvetro.dxmarket.client.ui.generic.event

class DepositSuccessfulEvent(source: Any?, val actionResult: Int = 12294) : AbstractUIEvent(source) {
    override fun processBy(processor: UIEventProcessor): Boolean = processor.process(this)
}
