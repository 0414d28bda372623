/*
 * Lets a collector of UI states receive PayByCardState values: each value is passed through the
 * converter, and the converted UI state is emitted downstream, suspending until it is accepted.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState

import kotlinx.coroutines.flow.FlowCollector

internal class PayByCardUiStateCollector(
    private val downstream: FlowCollector<PayByCardUiState>,
    private val converter: PayByCardConverter,
) : FlowCollector<PayByCardState> {

    override suspend fun emit(value: PayByCardState) {
        val uiState = converter.invoke(value)
        downstream.emit(uiState)
    }

}
