/*
 * Holds the account statement screen's state: the selected period, the stored custom range, the
 * rows built from them and whether the selection can be requested. Every change to the selected
 * period flows through the trigger source registered in init to doOnPeriodChanged, which rebuilds
 * rows and validity through the transformer. Row taps arrive as actions in onPeriodAction.
 * fetchReport sends the chosen range to the statement request, then either opens the returned link
 * in a browser or shows the transformer's error dialog.
 */
package ua.ralnorex.cosmos.ui.account.statement

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.MobStatementEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveEvent
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.statement.adapter.PeriodItem
import ua.gartevan.cosmos.request.rest.account.statement.AccountStatementRequestExecutor
import ua.gartevan.cosmos.request.rest.account.statement.AccountStatementRequestParams

class AccountStatementViewModel(
    private val transformer: AccountStatementTransformer,
    private val converter: AccountStatementConverter,
    private val analyticsManager: BaseAnalyticsManager,
    private val app: CosmosApplication,
) : CosmosViewModel() {

    /**
     * Built from the application; its progress state is exposed as progressLiveData.
     */
    private val requestExecutor = AccountStatementRequestExecutor(app)

    private val selectedPeriodData = CosmosLiveData<AccountStatementPeriod>(CurrentMonth).apply {
        setDefaultValue(CurrentMonth)
    }

    private val periodItemsData = CosmosLiveData<List<PeriodItem>>()

    /**
     * Starts with both bounds at Long.MIN_VALUE, so a custom selection is unavailable until
     * setCustomRange stores a range.
     */
    private var customPeriod: CustomPeriod = CustomPeriod()

    /**
     * Stays false until the first period change is processed.
     */
    private val periodValidityData = CosmosLiveData(false)

    val periodValidity: LiveData<Boolean> get() = periodValidityData

    val periodItems: LiveData<List<PeriodItem>> get() = periodItemsData

    val progressLiveData: ProgressLiveData get() = requestExecutor.progressLiveData

    val navigationEvents = CosmosLiveEvent<NavAction>()

    fun onPeriodAction(action: AccountStatementPeriodAction) {
        when (action) {
            is SelectCustomRangeAction -> {
                // Selects a new CustomPeriod built from the tapped bounds without updating
                // customPeriod, so the custom row keeps showing the stored range.
                setSelectedPeriod(
                    CustomPeriod(
                        startInGMT = action.start, endInGMT = action.end
                    )
                )
            }
            is SelectPeriodAction -> {
                setSelectedPeriod(action.period)
            }
            else -> { }
        }
    }

    fun setCustomRange(startInGMT: Long, endInGMT: Long) {
        // The range is stored before it is selected so that the rebuilt rows read it; since
        // CustomPeriod is a data class, ranges with equal bounds compare equal.
        customPeriod = CustomPeriod(startInGMT = startInGMT, endInGMT = endInGMT)
        selectedPeriodData.setValueIfChanged(customPeriod)
    }

    private fun setSelectedPeriod(period: AccountStatementPeriod) {
        selectedPeriodData.setValueIfChanged(period)
    }

    private fun doOnPeriodChanged(period: AccountStatementPeriod) {
        // createPeriodList receives both the new selection and the stored customPeriod.
        periodItemsData.setValueIfChanged(transformer.createPeriodList(period, customPeriod))
        periodValidityData.setValueIfChanged(transformer.isPeriodAvailable(period))
    }

    init {
        val trigger = trigger
        // Registers doOnPeriodChanged on the selected period so rows and validity follow every
        // selection change.
        trigger.addSource(selectedPeriodData, ::doOnPeriodChanged)
    }

    fun fetchReport() {
        // The analytics event is sent before the launch, so it fires even when the null check
        // below ends the request.
        analyticsManager.trackEvent(MobStatementEvent(selectedPeriodData.peekValue().description))

        viewModelScope.launch {
            if (selectedPeriodData.currentValue == null) return@launch
            // Start and end come from the converter for the selected period, and the class name is
            // passed as the last request parameter.
            val response = requestExecutor.execute(
                AccountStatementRequestParams(
                    converter.getStartMillis(selectedPeriodData.peekValue()),
                    converter.getEndMillis(selectedPeriodData.peekValue()),
                    this@AccountStatementViewModel.javaClass.simpleName
                )
            )
            val link = response.data?.url
            // Missing data or a null or empty URL leads to the transformer's error dialog.
            if (!link.isNullOrEmpty()) {
                navigationEvents.dispatchEventIfChanged(OpenExternalBrowser(link))
            } else {
                navigationEvents.dispatchEventIfChanged(transformer.navigationAction)
            }
        }
    }
}
