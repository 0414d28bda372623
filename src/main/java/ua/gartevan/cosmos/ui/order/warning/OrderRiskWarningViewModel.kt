/*
 * Shows the risk-warning signing step before an order is sent, with the required phrase chosen by
 * the user's score level. Typed text goes through onInputChanged, which updates errorMessage, and
 * proceed re-checks the signature before anything is submitted. On a match, proceed submits the
 * signature and refreshes user data in viewModelScope. It then runs the order submission and posts
 * dismissEvent on the main thread.
 */
package ua.gartevan.cosmos.ui.order.warning

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.GASubmitOrderEvent
import ua.gartevan.cosmos.data.managers.OrderDataManager
import ua.gartevan.cosmos.data.repositories.OrderRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

class OrderRiskWarningViewModel(
  private val app: CosmosApplication,
  private val repository: OrderRepository,
  private val userRepository: UserDataRepository,
  private val orderDataManager: OrderDataManager,
  private val analyticsManager: BaseAnalyticsManager
): ViewModel() {
  /**
   * Computed once at construction, so it reflects the score level at that moment, while
   * getExpectedTitle re-reads it on each call.
   */
  private val normalizedTitle = getExpectedTitle().replace(PATTERN_TO_REPLACE, "")

  private val mutableErrorMessage = MutableLiveData<String>()
  private val mutableDismissEvent = MutableLiveData<Unit>()

  val errorMessage: LiveData<String> = mutableErrorMessage
  val dismissEvent: LiveData<Unit> = mutableDismissEvent

  val localizationManager: LocalizationManager
    get() = app.localizationManager

  private val isHighScore: Boolean
    get() = repository.getUserInfo().scoreLevel == MarketsScoreLevelEnum.HIGH

  /**
   * Any score level other than HIGH gets the medium text.
   */
  fun getScoreText(highScoreTextId: Int, mediumScoreTextId: Int): Spanned {
    return Utils.fromHtml(localizationManager.getText(
      if (isHighScore) highScoreTextId else mediumScoreTextId)
    )
  }
  private fun submitOrder() {
    analyticsManager.trackEvent(GASubmitOrderEvent)
    val model: OrderEditorModel? = orderDataManager.getEditorModel()
    // The analytics event above is tracked even when no valid editor model exists and nothing is
    // sent.
    if (model != null && model.isOrderDataValid) {
      orderDataManager.sendEventsHubData()
      repository.refreshOrders()
    }
  }

  // Compares the signature with the expected phrase, ignoring punctuation and quotes
  private fun validateSignature(signatureText: String): Boolean {
    val signatureNormalized = signatureText.replace(PATTERN_TO_REPLACE, "")

    // A substring match, so extra words around the phrase still pass: with an expected phrase of
    // "A, b." the normalized title is "A b", and the input "ok a b" is accepted.
    return if (signatureNormalized.contains(normalizedTitle, ignoreCase = true)) {
      // An empty string means no error to display.
      mutableErrorMessage.value = ""
      true
    } else {
      mutableErrorMessage.value = app.getString(R.string.risk_warning_phrase_mismatch, getExpectedTitle())
      false
    }
  }

  fun onInputChanged(inputText: String) {
    // An exact match (ignoring case) clears the error without the normalized substring check.
    if (getExpectedTitle().equals(inputText, ignoreCase = true)) {
      mutableErrorMessage.value = ""
      return
    }

    validateSignature(inputText)
  }

  fun proceed(signature: String) {
    if (!validateSignature(signature)) {
      return
    }

    viewModelScope.launch {
      // Trims every character up to and including space, which covers control characters as well
      // as blanks.
      repository.submitSignature(signature.trim { it <= ' ' })
      userRepository.refresh()

      // LiveData.value must be set on the main thread.
      withContext(Dispatchers.Main) {
        submitOrder()
        mutableDismissEvent.value = Unit
      }
    }
  }

  private fun getExpectedTitle(): String {
    return getScoreText(R.string.risk_warning_phrase_high, R.string.risk_warning_phrase_medium).toString()
  }

  companion object {
    private val PATTERN_TO_REPLACE = "[.,\"“”«»„“]".toRegex()
  }
}
