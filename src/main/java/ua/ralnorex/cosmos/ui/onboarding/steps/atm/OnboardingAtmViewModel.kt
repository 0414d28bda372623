/*
 * Runs the ATM deposit step of onboarding. At start it loads the allowed deposit amounts and turns
 * them into at most six selectable options plus a prefilled amount field. Tapping an option or
 * typing updates the field, which the min and max validators check against the loaded bounds.
 * Continue, from the button or the keyboard Go action, asks the funnel repository for a deposit
 * URL and emits it as a one-shot event. Deposit-later goes out through a channel.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.atm

import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.api.deposit.DepositAmountsResponse
import com.fenvetro.dxmobile.markets.api.wrap.IntTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.DepositWindowOpenedEvent
import ua.ralnorex.cosmos.analytics.events.StepViewEvent
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.validation.text.TextValueMaxValidator
import ua.ralnorex.cosmos.core.validation.text.TextValueMinValidator
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingCompleteStepUseCase
import ua.ralnorex.cosmos.ui.onboarding.usecase.OnboardingNavigationUseCase
import ua.ralnorex.cosmos.ui.onboarding.view.BaseOnboardingViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.utils.KeyboardUtils

@StabilityInferred(parameters = 0)
class OnboardingAtmViewModel(
  app: CosmosApplication,
  navigationUseCase: OnboardingNavigationUseCase,
  completeStepUseCase: OnboardingCompleteStepUseCase,
  private val authorizedUserRepository: AuthorizedUserRepository,
  private val funnelDataRepository: FunnelDataRepository,
  private val analyticsManager: BaseAnalyticsManager,
  accountRepository: AccountRepository,
) : BaseOnboardingViewModel(navigationUseCase, completeStepUseCase) {
  
  private val amountsResponse = MutableLiveData<DepositAmountsResponse>()
  val amountsLiveData: LiveData<DepositAmountsResponse>
    get() = amountsResponse

  val amountOptions = MutableLiveData<List<AtmSelectAmountModel>>()
  val currencySymbol = MutableLiveData<String>()
  /**
   * Created without a capacity, so this is a rendezvous channel: each send waits until a collector
   * of depositLaterFlow takes it, and each value reaches only one collector.
   */
  private val depositLaterChannel = Channel<Unit>()
  val depositLaterFlow: Flow<Unit> = depositLaterChannel.receiveAsFlow()
  private val depositUrlData = MutableLiveData<Event<String>>()
  val depositUrlEvent: LiveData<Event<String>>
    get() = depositUrlData
  val selectedAmount = CosmosLiveData<String>()

  /**
   * Together these flags feed the manual field of the deposit analytics event. The text observer
   * consumes userAmountChanged, and defaultAmountSelected stays false only for the text change
   * that consumed it.
   */
  private var userAmountChanged = false
  private var defaultAmountSelected = true
  val inProgress = MutableLiveData(false)
  
  private val maxAmountValidator = TextValueMaxValidator()
  private val minAmountValidator = TextValueMinValidator()
  val amountInput = OnboardingInputModel(listOf(maxAmountValidator, minAmountValidator))
  
  override val isBackNavigable: Boolean
    get() = inProgress.value == true

  init {
    currencySymbol.value = ManageAccountUtils.getAccountCurrencySymbol(app, accountRepository.account?.accountCode)
    fetchDepositAmounts()
    // Registered with observeForever, so it runs on every text change, whether from typing,
    // applyAmount or the loaded default, and revalidates against the current bounds.
    amountInput.text.observeForever {
      amountInput.validate()
      defaultAmountSelected = true
      if (userAmountChanged) {
        userAmountChanged = false
        defaultAmountSelected = false
      }
    }
    amountInput.action.observeForever { inputAction ->
      // keyboard "Go" action
      if (inputAction.actionId == EditorInfo.IME_ACTION_GO) {
        KeyboardUtils.hideKeyboardForView(inputAction.view)
        onContinueClick()
      }
    }
  }
  
  private fun fetchDepositAmounts() {
    viewModelScope.launch(Dispatchers.IO) {
      // A null response ends the load quietly: no options, no prefill, and the validators keep
      // their initial bounds.
      val response = authorizedUserRepository.getDepositAmounts() ?: return@launch
      amountsResponse.postValue(response)
      // The bounds are set from the IO thread as soon as the response arrives, before the field is
      // prefilled on Main.
      maxAmountValidator.maxValue = response.maxAmount
      minAmountValidator.minValue = response.minAmount
      val defaultAmount = response.defaultAmount
      var selectedAmountIndex = -1
      // Non-integer entries are dropped, then duplicates removed and the rest sorted. For example,
      // 500, 100, 250, 100 with default 0 gives 100, 250, 500, and index 1 (250) is selected. A
      // default of 250 also selects 250.
      val amounts = response.depositAmounts
        .asSequence()
        .mapNotNull { (it as? IntTO)?.value }
        .distinct()
        .sorted()
        .mapIndexed { index, amount ->
          val isSelected = defaultAmount == amount || defaultAmount == 0 && index == 1
          if (isSelected) {
            selectedAmountIndex = index
          }
          AtmSelectAmountModel(
            amount = amount.toString(),
            currencySign = currencySymbol.value ?: "",
            isSelected = isSelected,
            onClick = { applyAmount(amount.toString()) },
          )
        }.take(6)
        .toList()
      
      // Switches to Main so that the field text and the options are set on the main thread, in
      // this order.
      withContext(Dispatchers.Main) {
        val amountInputValue = when {
          selectedAmountIndex != -1 -> amounts[selectedAmountIndex].amount
          // A default not among the options, for example 300, still fills the field, but no option
          // is shown as selected.
          defaultAmount != 0 -> defaultAmount.toString()
          else -> ""
        }
        amountInput.text.value = amountInputValue
        amountOptions.value = amounts
      }

    }
  }
  
  private fun applyAmount(amount: String) {
    amountInput.text.value = amount
    userAmountChanged = true
    // Marks only the option whose text equals the tapped amount, so at most one option stays
    // selected.
    amountOptions.value = amountOptions.value?.map { model -> model.copy(isSelected = model.amount == amount) }
    selectedAmount.setValueIfChanged(amount)
  }
  
  /**
   * Also called from the keyboard Go action in init.
   */
  fun onContinueClick() {
    viewModelScope.launch {
      requestInProgress.setValueIfChanged(true)
      // The text of the amount field is what is passed to getDepositUrl. A missing URL becomes an
      // empty string in the event.
      val account = amountInput.text.value ?: ""
      val funnelData = funnelDataRepository.getDepositUrl(account)
      val safechargeUrl = funnelData.depositUrl.orEmpty()
      depositUrlData.postValue(Event(safechargeUrl))
    }
    // Tracked at once, without waiting for the URL request, so it fires even if that request
    // fails.
    analyticsManager.trackEvent(
      DepositWindowOpenedEvent(
        amount = amountInput.text.value ?: "",
        currency = currencySymbol.value ?: "",
        manual = defaultAmountSelected.toString(),
      ),
    )
  }
  
  fun onDepositLaterClick() {
    viewModelScope.launch {
      depositLaterChannel.send(Unit)
    }
    // Logged right after the send is launched, without waiting for a collector to receive it.
    analyticsManager.trackEvent(StepViewEvent("poi_main"))
  }
}
