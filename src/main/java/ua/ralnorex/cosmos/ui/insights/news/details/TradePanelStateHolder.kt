/*
 * Gathers the trade panel's live values, with trading starting disabled and separate holders for
 * the buy and sell buttons.
 */
package ua.ralnorex.cosmos.ui.insights.news.details

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

class TradePanelStateHolder {
    val tradeEnabled: CosmosLiveData<Any?> = CosmosLiveData(false)
    val description: CosmosLiveData<Any?> = CosmosLiveData()
    val message: CosmosLiveData<Any?> = CosmosLiveData()
    val buyButtonState: ButtonStateHolder = ButtonStateHolder()
    val sellButtonState: ButtonStateHolder = ButtonStateHolder()
}
