/*
 * Fetches a tool URL from the server once, when the view model is built, and publishes it as an
 * event. The request carries the tool name, the symbol and the current UI theme. The response is
 * cast to String and dispatched from an IO coroutine.
 */
package ua.ralnorex.cosmos.ui.web.tradingcentral

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.ralnorex.cosmos.ui.web.base.BaseWebViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.RestCallsRepository

open class TradingCentralWebViewModel(
  navAssistant: NavAssistant,
  deeplinkParser: DeeplinkParser,
  private val restCallsRepository: RestCallsRepository,
  private val uiConfigManager: UIConfigManager,
  private val toolName: String,
  private val instrumentSymbol: String,
) : BaseWebViewModel(
  navAssistant,
  deeplinkParser
) {

  private val liveData = CosmosLiveData<Event<String>>()

  /**
   * The request starts at construction, so the fragment only needs to observe.
   */
  init {
    loadInstrumentUrl()
  }

  fun getLiveData(): LiveData<Event<String>> = liveData

  private fun loadInstrumentUrl() {
    // Runs on the IO dispatcher and is cancelled with viewModelScope when the view model is
    // cleared.
    viewModelScope.launch(Dispatchers.IO) {
       // A non-String response throws ClassCastException inside the coroutine, and then nothing is
       // dispatched.
       liveData.dispatchValue(Event(
           restCallsRepository.postRestCall(
               "/dxmobile/tradingCentralInstrumentToolUrlCall",
               RestRequestParams(createParams(toolName, instrumentSymbol, uiConfigManager.getCurrentTheme()), TradingCentralWebViewModel::class.java.name)
           ) as String
       ))
    }
  }

}
