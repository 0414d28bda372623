/*
 * Computes the rewards that a coupon's activities give, both for a typed amount and for each
 * preset deposit tier, and publishes them as state flows. The rate state holds the symbol, the
 * base, activity and account currencies, and two exchange rates. The account lookup, the activity
 * response and updateBaseCurrency fill it in, and each currency change asks RateRepo for fresh
 * rates. Two combine pipelines watch the rate state and the activity state, together with either
 * the input amount or the deposit item list. Each pipeline calculates only once every required
 * field is filled, and writes its result to calculationStateFlow or
 * depositItemActivitiesStateFlow.
 */
package ua.ralnorex.cosmos.ui.payment.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.calculateActivities
import ua.ralnorex.cosmos.ui.payment.buildExchangedInput
import ua.ralnorex.cosmos.ui.payment.splitShareAmounts
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.ActivityState
import ua.ralnorex.cosmos.ui.payment.data.RateRepo
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItemActivity
import ua.gartevan.cosmos.utils.launchWithCatch
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

/**
 * couponParam supplies the condition id and symbol that seed the rate state and the activity
 * fetch. Its condition also decides whether the account-currency pair must be filled before rates
 * are fetched.
 */
class ActivitiesViewModel(
    private val couponParam: CouponParam,
    private val cosmosApplication: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val activitiesRepository: ActivitiesRepository,
    private val rateRepository: RateRepo,
) : ViewModel() {

    /**
     * Starts true and is cleared on the first Success or Error activity state; nothing here sets
     * it back to true.
     */
    private val loadingData: CosmosLiveData<Boolean> = CosmosLiveData(true)
    val loading: LiveData<Boolean> = loadingData

    /**
     * Shared source for both calculation pipelines and monitorActivitiesChange; fetchCoupons
     * triggers its loading.
     */
    private val activityStateFlow = activitiesRepository.getActivity()

    /**
     * Seeded with only the condition id and symbol, leaving the other fields at their defaults.
     * initActiveAccount, monitorActivitiesChange, updateBaseCurrency and refreshCouponRate fill
     * them in later.
     */
    private val rateStateFlow = MutableStateFlow(
        ActivityRateState(
            couponParam.condition.id,
            couponParam.symbol
        )
    )

    /**
     * Passed straight through from the repository; nothing here transforms it.
     */
    val activityHistoryFlow = activitiesRepository.getRewardsExpired()

    /**
     * Amount typed by the user; while it equals BigDecimal.ZERO the input pipeline emits nothing.
     */
    private val valueChangeFlow = MutableStateFlow(BigDecimal.ZERO)
    /**
     * While empty, the deposit pipeline emits nothing.
     */
    private val depositItemsFlow = MutableStateFlow<List<DepositItem>>(emptyList())

    /**
     * Incremented after each successful tier calculation, so every finished run yields a new value
     * even when the resulting list equals the previous one.
     */
    private val activitiesChangeVersion = MutableStateFlow(0L)

    /**
     * Null until the first input calculation succeeds; it keeps the last result when later input
     * fails the guards or throws.
     */
    private val calculationFlow = MutableStateFlow<ActivityCalculate?>(null)
    val calculationStateFlow = calculationFlow.asStateFlow()

    /**
     * Per-tier results, in the same order as the deposit items they came from.
     */
    private val depositItemActivitiesFlow = MutableStateFlow<List<DepositItemActivity>>(emptyList())
    val depositItemActivitiesStateFlow = depositItemActivitiesFlow.asStateFlow()

    /** Each deposit tier's activity rewards, for the merge of the tier rewards. */
    fun emitNextStep(): StateFlow<List<DepositItemActivity>> = depositItemActivitiesStateFlow

    /**
     * The five jobs run concurrently, each in its own launchWithCatch coroutine. No job waits for
     * another, so the pipelines rely on their guards rather than on start order.
     */
    init {
        launchWithCatch {
            initActiveAccount()
        }
        launchWithCatch {
            fetchCoupons()
        }
        launchWithCatch {
            monitorActivitiesChange()
        }
        launchWithCatch {
            triggerCalculationInputActivity()
        }
        launchWithCatch {
            triggerCalculationDepositItemsActivity()
        }
    }

    private suspend fun fetchCoupons() {
        logDebug("fifi fetchCoupons start $couponParam ")
        activitiesRepository.fetchActivities(couponParam.symbol, couponParam.condition)
    }

    /**
     * Reads the account currency on the IO dispatcher, then stores it. It then retries the rate
     * fetch, because the base-to-account pair may only now be complete.
     */
    private suspend fun initActiveAccount() {
        // 异步获取账户币别信息
        val accountCurrency = withContext(Dispatchers.IO) {
            val account = cosmosApplication.account.accountCode
            val currency = ManageAccountUtils.getCurrencyTO(cosmosApplication, account)
            currency.currencyName
        }

        rateStateFlow.update { old ->
            old.copy(accountCurrency = accountCurrency)
        }
        refreshCouponRateIfValid()
    }

    /**
     * Guard for the tier calculation. Unlike canCalculateInput, it also needs accountCurrency and
     * a non-empty item list, while the amounts come from the items themselves.
     */
    private fun canCalculateDeposit(
        calcState: ActivityRateState,
        activityState: ActivityState,
        depositItemList: List<DepositItem>
    ): Boolean {
        return calcState.symbol.isNotEmpty()
                && calcState.baseCurrency.isNotEmpty()
                && calcState.activityCurrency.isNotEmpty()
                && calcState.accountCurrency.isNotEmpty()
                && calcState.exchangeRate != BigDecimal.ZERO
                && calcState.baseToAccountRate != BigDecimal.ZERO
                && depositItemList.isNotEmpty()
                && activityState is ActivityState.Success
    }

    /**
     * Guard for the typed-amount calculation. accountCurrency is not checked here, and an input
     * equal to BigDecimal.ZERO stops it.
     */
    private fun canCalculateInput(
        calcState: ActivityRateState,
        activityState: ActivityState,
        input: BigDecimal
    ): Boolean {
        return calcState.symbol.isNotEmpty()
                && calcState.baseCurrency.isNotEmpty()
                && calcState.activityCurrency.isNotEmpty()
                && calcState.exchangeRate != BigDecimal.ZERO
                && calcState.baseToAccountRate != BigDecimal.ZERO
                && input != BigDecimal.ZERO
                && activityState is ActivityState.Success
    }

    /**
     * Turns activity states into loading and currency updates; runCatching keeps one bad response
     * from ending the collection.
     */
    private suspend fun monitorActivitiesChange() {
        activityStateFlow.collect {
            runCatching {
                // Only Success and Error clear loading; any other state leaves it as it is.
                if (it is ActivityState.Success) {
                    val resp = it.activityResp
                    loadingData.setValueIfChanged(false)
                    // Takes the currency of the first scheme of the first activity; if any link in
                    // that chain is missing, the fallback is USD.
                    val scheme =
                        resp.activityList?.firstOrNull()?.schemeList?.firstOrNull()?.currency
                    updateActivityCurrency(scheme ?: "USD")
                } else if (it is ActivityState.Error) {
                    loadingData.setValueIfChanged(false)
                }
            }.onFailure {
                logError("fifi monitorActivitiesChange=${it.message}")
            }
        }
    }

    private val activitiesChangeVersionFlow = activitiesChangeVersion.asStateFlow()

    /**
     * Fetches the given pairs on the IO dispatcher and writes the rates back on Main. Example:
     * base EUR, activity USD and account GBP give the pairs [EUR to USD, EUR to GBP], read from
     * rateMap under the keys "EUR/USD" and "EUR/GBP".
     */
    private fun refreshCouponRate(currencyList: List<Pair<String, String>>) {
        logDebug("fifi ->refreshCouponRate currencyList=$currencyList")
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val rateMap = rateRepository.fetchRatesForPairs(currencyList)

                withContext(Dispatchers.Main) {
                    // The comparison only matches a two-pair list in exactly this order, which is
                    // the list refreshCouponRateIfValid builds.
                    val currentState = rateStateFlow.value
                    // A response for pairs that no longer match the state is dropped.
                    if (currencyList != listOf(
                            currentState.baseCurrency to currentState.activityCurrency,
                            currentState.baseCurrency to currentState.accountCurrency
                        )
                    ) return@withContext
                    val exchangeRateStr =
                        "${currentState.baseCurrency}/${currentState.activityCurrency}"
                    val baseToAccountRateStr =
                        "${currentState.baseCurrency}/${currentState.accountCurrency}"

                    // A pair missing from the response is stored as
                    // CashierCalculateUtils.toBigDecimal(0.0).
                    val exchangeRate = rateMap[exchangeRateStr]?.rate?.toDouble() ?: 0.0
                    val baseToAccountRate = rateMap[baseToAccountRateStr]?.rate?.toDouble() ?: 0.0

                    rateStateFlow.update { state ->
                        state.copy(
                            exchangeRate = CashierCalculateUtils.toBigDecimal(exchangeRate),
                            baseToAccountRate = CashierCalculateUtils.toBigDecimal(baseToAccountRate)
                        )
                    }
                }
            }.onFailure {
                logError("fifi refreshCouponRate error=${it.message}")
            }
        }
    }

    /**
     * Every condition needs both the base and the activity currency, and Trade also needs the
     * account currency. Both pairs are sent either way, so for other conditions an empty account
     * currency still reaches the repository inside a pair.
     */
    private fun refreshCouponRateIfValid() {
        val rateState = rateStateFlow.value
        val currencyList =
            listOf(rateState.baseCurrency to rateState.activityCurrency)
        val valEntry = currencyList.first().let {
            it.first.isNotEmpty() &&
                    it.second.isNotEmpty()
        }
        val conversionList =
            listOf(rateState.baseCurrency to rateState.accountCurrency)
        val cond = couponParam.condition
        // Trade coupons also need the base-to-account rate
        val valid = if (cond == CouponCondition.Trade) {
            val validConversion = conversionList.first().let {
                it.first.isNotEmpty() &&
                        it.second.isNotEmpty()
            }
            valEntry && validConversion
        } else {
            valEntry
        }
        if (valid) {
            refreshCouponRate(currencyList + conversionList)
        }
    }

    /**
     * A failing guard becomes null and filterNotNull drops it, so the tier calculation only sees
     * complete input. The collector suspends while each calculation runs.
     */
    private suspend fun triggerCalculationDepositItemsActivity() {
        combine(
            rateStateFlow, activityStateFlow, depositItemsFlow
        ) { calcState, activityState, depositItemList ->
            if (canCalculateDeposit(
                    calcState, activityState, depositItemList
                )
            ) {
                Triple(calcState, activityState, depositItemList)
            } else {
                null
            }
        }.filterNotNull().collect { (calcState, activityState, depositItemList) ->
            logDebug("fifi DepositItemsCalculation")
            triggerDepositItemsActivityCalculation(calcState, activityState, depositItemList)
        }
    }

    /**
     * Works like the deposit pipeline but is keyed on the typed amount. The amount itself is read
     * again inside triggerInputActivityCalculation.
     */
    private suspend fun triggerCalculationInputActivity() {
        combine(
            rateStateFlow, activityStateFlow, valueChangeFlow
        ) { calcState, activityState, valueChange ->
            if (canCalculateInput(
                    calcState, activityState, valueChange
                )
            ) {
                Triple(calcState, activityState, valueChange)
            } else {
                null
            }
        }.filterNotNull().collect { (calcState, activityState, _) ->
            logDebug("fifi ActivitiesViewModel InputCalculation")
            triggerInputActivityCalculation(calcState, activityState)
        }
    }

    /**
     * Runs calculateActivities once per deposit tier on the IO dispatcher. Each result is reduced
     * to the bonus and cash that are not shared, then divided by the exchange rate.
     */
    private suspend fun triggerDepositItemsActivityCalculation(
        calcState: ActivityRateState,
        activityState: ActivityState,
        depositItems: List<DepositItem>
    ) {
        logDebug("wwyy triggerDepositItemsCalculation")
        val exchangeRate = calcState.exchangeRate
        try {
            logDebug("fifi dd11 calculate depositItems activity ")
            val depositItemActivities = withContext(Dispatchers.IO) {
                val result = mutableListOf<DepositItemActivity>()
                // map serves only as a loop here; each entry is added to result.
                depositItems.map { depositItem ->
                    val depositAmountBigDecimal =
                        CashierCalculateUtils.parseDecimal(depositItem.depositAmount)
                    // buildExchangedInput turns the parsed amount into the base and conversion
                    // pair that calculateActivities takes.
                    val (base, conversion) = buildExchangedInput(depositAmountBigDecimal, exchangeRate)
                    logDebug("fifi amountChange triggerDeposit=${base.toPlainString()}")
                    val calculate = calculateActivities(calcState, activityState, base to conversion)
                    // FTD items with discountType "2" count toward the bonus side, and those with
                    // "3" count toward the cash side.
                    val fttInfo = calculate.ftdActivityList.filter { it.discountType == "2" }
                    val ftdBonus = fttInfo.fold(BigDecimal.valueOf(0)) { acc, item ->
                        acc.add(item.bonusCashMax)
                    }
                    val ftdCashInfo = calculate.ftdActivityList.filter { it.discountType == "3" }
                    val ftdCashBonus = ftdCashInfo.fold(BigDecimal.valueOf(0)) { acc, item ->
                        acc.add(item.bonusCashMax)
                    }
                    val kycBonus = calculate.kycBonus
                    val fttBonus = calculate.fttBonus
                    val registrationBonus = calculate.registrationBonus
                    val shareBonusVal = calculate.shareBonusActivityItems.fold(BigDecimal.valueOf(0)) { acc, item ->
                        acc.add(item.bonusCashMax)
                    }
                    // The bonus side sums the shared bonus items, the FTD bonus items, and the
                    // KYC, FTT and registration bonuses.
                    val shareBonus = shareBonusVal.add(ftdBonus).add(kycBonus).add(fttBonus).add(registrationBonus)
                    val shareCashBonus = calculate.shareCashActivityItems.fold(BigDecimal.valueOf(0)) { acc, item ->
                        acc.add(item.bonusCashMax)
                    }
                    val shareCash = shareCashBonus.add(ftdCashBonus)
                    val unShareActivity = calculate.unShareActivityItem
                    val exchangeRate = calcState.exchangeRate
                    // Passes the unshared activity's type and bonusCashMax, or zero when there is
                    // none, together with the shared totals. The call returns the bonus and cash
                    // pair.
                    val (unShareBonus, unShareCash) = splitShareAmounts(
                        unShareActivity?.discountType, unShareActivity?.bonusCashMax ?: BigDecimal.ZERO,
                        shareBonus, shareCash
                    )

                    // Divided to two places, rounding half up. Example: an unShareBonus of 150 at
                    // an exchangeRate of 1.5 gives 100.00, and 10 at a rate of 3 gives 3.33.
                    val unShareBonusDecimal = unShareBonus.divide(exchangeRate, 2, RoundingMode.HALF_UP)
                    val unShareCashDecimal = unShareCash.divide(exchangeRate, 2, RoundingMode.HALF_UP)
                    result.add(
                        DepositItemActivity(
                            itemId = depositItem.itemId,
                            crmBonus = depositItem.crmBonus,
                            activityBonus = unShareBonusDecimal,
                            activityCash = unShareCashDecimal
                        )
                    )
                }
                result
            }
            // Written only after every tier has succeeded; a throw in any tier leaves the previous
            // list and version in place.
            depositItemActivitiesFlow.value = depositItemActivities
            activitiesChangeVersion.value += 1
            logDebug("wwyy triggerDepositItemsCalculation activitiesChangeVersion=${activitiesChangeVersion.value}")
        } catch (e: Throwable) {
            logError("fifi amountChange error=${e.message}")
        }
    }

    private suspend fun triggerInputActivityCalculation(
        calcState: ActivityRateState,
        activityState: ActivityState,
    ) {
        logDebug("fifi amountChange calcState=$calcState")
        val exchangeRate = calcState.exchangeRate
        try {
            val calculate = withContext(Dispatchers.IO) {
                // Reads the latest value rather than the one combine passed in, so an amount that
                // changed while this was waiting is the one used.
                val valueChangeBig = valueChangeFlow.value
                val input = buildExchangedInput(valueChangeBig, exchangeRate)
                logDebug("fifi amountChange input=${input.first.toPlainString()}")
                calculateActivities(calcState, activityState, input)
            }
            calculationFlow.value = calculate
        } catch (e: Throwable) {
            logError("fifi amountChange error=${e.message}")
        }
    }

    /**
     * A null or blank currency becomes USD, matching the fallback in monitorActivitiesChange.
     */
    private fun updateActivityCurrency(activityCurrency: String?) {
        val currency = if (activityCurrency.isNullOrBlank()) "USD" else activityCurrency
        logDebug("fifi updateActivityCurrency=$currency")
        rateStateFlow.update { rateState ->
            rateState.copy(activityCurrency = currency)
        }
        refreshCouponRateIfValid()
    }

    /**
     * Clearing exchangeRate makes both guards fail until rates for the new base arrive.
     * baseToAccountRate keeps its old value in the meantime.
     */
    fun updateBaseCurrency(baseCurrency: String) {
        logDebug("fifi updateBaseCurrency=$baseCurrency")
        rateStateFlow.update { rateState ->
            rateState.copy(baseCurrency = baseCurrency, exchangeRate = BigDecimal.ZERO)
        }
        refreshCouponRateIfValid()
    }

    /**
     * Each new list re-triggers the tier pipeline once the other guards hold.
     */
    fun updateDepositItemList(items: List<DepositItem>) {
        logDebug("fifi wwyy updateDepositItemList=$depositItemsFlow")
        depositItemsFlow.value = items
    }

    /**
     * Only a value that is not BigDecimal.ZERO makes the input pipeline run.
     */
    fun updateValueChange(value: BigDecimal) {
        logDebug("fifi updateValueChange=${valueChangeFlow.value}")
        valueChangeFlow.value = value
    }
}
