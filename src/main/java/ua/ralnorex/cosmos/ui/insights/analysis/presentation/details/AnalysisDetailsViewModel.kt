/*
 * Loads one analysis article's details and exposes them to the screen as LiveData, together with a
 * loading flag, an error empty state and a live trade panel. initWithParams must be called first,
 * because it sets analysisModel, which the load reads. The load clears the old state, fetches the
 * details by id and maps them into the UI model. It then keeps collecting trade panel updates for
 * the article's instruments in the same coroutine. On failure, an empty state offers a retry that
 * reruns the whole load. Language changes go out as Unit events on flow, and the click trackers
 * read the current title from uiModel.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LanguageChangeStreamOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.localization.doOnLanguageChange
import com.ralmetro.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleInstrumentClickEvent
import ua.ralnorex.cosmos.analytics.events.AnalysisArticleOrderClickEvent
import ua.ralnorex.cosmos.common.graph.nav.params.AnalysisParams
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.deeplink.TradeSide
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisModel
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisRepository
import ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper.AnalysisDetailsMapper
import ua.ralnorex.cosmos.ui.insights.emptystate.EmptyResultsModel
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelComponentModel
import ua.ralnorex.cosmos.ui.insights.tradepanel.TradePanelModel

class AnalysisDetailsViewModel(
  private val repository: AnalysisRepository,
  private val mapper: AnalysisDetailsMapper,
  private val tradePanelModel: TradePanelComponentModel,
  private val analyticsManager: BaseAnalyticsManager,
  private val localizationManager: LocalizationManager,
  languageChangeStreamOwner: LanguageChangeStreamOwner,
) : CosmosViewModel() {

  // Emits each time the app language changes
  private val channel = Channel<Unit>()
  /**
   * The channel has no buffer, so each send suspends until a collector of flow takes the event,
   * and receiveAsFlow hands each event to only one collector.
   */
  val flow = channel.receiveAsFlow()

  /**
   * Reading this before initWithParams throws UninitializedPropertyAccessException.
   */
  private lateinit var analysisModel: AnalysisModel

  private val mutableUiModel = MutableLiveData<AnalysisDetailsUiModel?>()
  val uiModel: LiveData<AnalysisDetailsUiModel?>
    get() = mutableUiModel

  private val mutableEmptyState = MutableLiveData<EmptyResultsModel?>()
  val emptyState: LiveData<EmptyResultsModel?>
    get() = mutableEmptyState

  private val mutableLoading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean>
    get() = mutableLoading

  private val mutableTradePanel = MutableLiveData<TradePanelModel>()
  val tradePanel: LiveData<TradePanelModel>
    get() = mutableTradePanel

  init {
    doOnLanguageChange(languageChangeStreamOwner) { channel.send(Unit) }
  }

  fun initWithParams(params: AnalysisParams) {
    analysisModel = params.analysis
    getAnalysisDetails()
  }

  private fun getAnalysisDetails() {
    viewModelScope.launch {
      // Every state is reset before the fetch, so a first load or a retry starts from a blank
      // screen with the loading flag on.
      runCatching {
        mutableLoading.value = true
        mutableEmptyState.value = null
        mutableUiModel.value = null
        mutableTradePanel.value = tradePanelModel.getEmptyTradePanelModel()
        // The fetched details become the success value passed to onSuccess.
        repository.getAnalysisById(analysisModel.id)
      }
        .onFailure {
          mutableLoading.value = false

          mutableEmptyState.value = EmptyResultsModel(
            imageRes = R.drawable.img_error,
            titleText = localizationManager.getText(R.string.error_header),
            subtitleText = localizationManager.getText(R.string.retry),
            buttonClick = { getAnalysisDetails() },
          )
        }
        .onSuccess { details ->
          mutableLoading.value = false
          mutableUiModel.value = mapper.toUiModel(analysisModel, details)

          // collect suspends while the stream emits, so this coroutine keeps updating the panel
          // until the stream completes or viewModelScope is cancelled.
          tradePanelModel.getTradePanelModelStream(analysisModel.instruments).collect {
            mutableTradePanel.value = it
          }
        }
    }
  }

  fun trackInstrumentClick(symbol: String) {
    // uiModel is null while loading or after a failure, so the event then carries an empty title.
    val title = uiModel.value?.title?.text.orEmpty()
    analyticsManager.trackEvent(AnalysisArticleInstrumentClickEvent(symbol, title))
  }

  fun trackOrderClick(tradeType: TradeSide, symbol: String) {
    val title = uiModel.value?.title?.text.orEmpty()
    analyticsManager.trackEvent(
      AnalysisArticleOrderClickEvent(
        clickOn = tradeType.sideName,
        symbol = symbol,
        title = title,
      ),
    )
  }
}
