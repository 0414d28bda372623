/*
 * Exposes a Flow of PayByCardState as a Flow of UI states without any buffering. Every collect
 * call collects the source flow through a new converting collector, so each value is converted in
 * the collecting coroutine.
 */
package co.evvalio.android_sdk.presentation.pay_by_card

import co.evvalio.android_sdk.ui.pay_by_card.PayByCardConverter
import co.evvalio.android_sdk.ui.pay_by_card.state.PayByCardUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PayByCardUiStateFlow(
    private val flow: Flow<PayByCardState>,
    private val converter: PayByCardConverter,
) : Flow<PayByCardUiState> {

    /**
     * A new adapter per collection keeps separate collectors independent; the source flow decides
     * how values are shared between them.
     */
    override suspend fun collect(collector: FlowCollector<PayByCardUiState>) {
        flow.collect(
            PayByCardUiStateCollector(
                downstream = collector,
                converter = converter,
            )
        )
    }

}
