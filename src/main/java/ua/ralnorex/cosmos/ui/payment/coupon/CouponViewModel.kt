/*
 * Computes which coupons apply to a payment and what they are worth, and exposes the results to
 * the screen through StateFlow and LiveData. Coroutines started in init gather the account
 * currency, the coupon currency and the base currency into rateStateFlow, and once the needed
 * currency pairs are known, refreshCouponRate fills in the exchange rates. Two combine pipelines
 * then recalculate. One rebuilds the sorted, preselected coupon list for the typed amount and
 * pushes the selection to CouponRepository. The other computes cash and bonus values for each
 * deposit tier. A third combine turns the selection and a one-time maximum estimate into the
 * summary text in eventLiveData, while UI taps go through updateCouponSelection, which applies the
 * sharing rules before publishing the list.
 */
package ua.ralnorex.cosmos.ui.payment.coupon

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponCalculate
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponRateState
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputAmountState
import ua.ralnorex.cosmos.ui.payment.coupon.entity.InputCalculate
import ua.ralnorex.cosmos.ui.payment.data.CouponDataState
import ua.ralnorex.cosmos.ui.payment.data.CouponMaxState
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.payment.data.RateRepo
import ua.ralnorex.cosmos.ui.payment.data.UpToMax
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.data.param.DiscountMethod
import ua.ralnorex.cosmos.ui.payment.entity.CouponItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItem
import ua.ralnorex.cosmos.ui.payment.entity.DepositItemCoupon
import ua.gartevan.cosmos.utils.getColorCompat
import ua.gartevan.cosmos.utils.launchWithCatch
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.isTrue

/**
 * Holds the coupon screen state for one CouponParam. Its condition (Trade or Deposit) decides
 * which rates must be present, how coupons are filtered, and whether amounts are shown back in the
 * base currency or the account currency. cosmosApp supplies the account and colors, and
 * localization supplies the displayed texts.
 */
class CouponViewModel(
    private val couponParam: CouponParam,
    private val cosmosApp: CosmosApplication,
    private val localization: LocalizationManager,
    private val couponRepository: CouponRepository,
    private val rateRepository: RateRepo
) : ViewModel() {

    /**
     * Starts true. It is set false when the fetched coupon list is empty, when the fetch ends in
     * Error, when the rate request fails, or after an input calculation finishes without throwing.
     */
    private val loadingStatus = CosmosLiveData(true)

    val loadingStatusLiveData: LiveData<Boolean> = loadingStatus

    /**
     * The repository's fetched coupons. filterValidCoupons and buildCouponItems read its current
     * value directly, so they see whatever the latest fetch produced.
     */
    private val couponDataFlow: StateFlow<CouponDataState> = couponRepository.state
    /**
     * The repository's list of confirmed selections, which this class sends to it through
     * updateCouponsAndConfirm. It feeds the deposit-tier pipeline and monitorSelectChange, and it
     * is read as the previous selection in triggerInputCouponCalculation.
     */
    private val selectedCouponsFlow: StateFlow<List<CouponItem>> = couponRepository.coupons
    /**
     * Begins with only the condition id and symbol. The three currencies and both rates are filled
     * in later by initActiveAccount, updateCouponCurrency, updateBaseCurrency and
     * refreshCouponRate. The calculation filters treat an empty currency or a zero rate as not
     * ready yet.
     */
    private val rateStateFlow = MutableStateFlow(CouponRateState(couponParam.condition.id, couponParam.symbol))
    /**
     * Typed amount, spread and couponTag. Within this class it is written only by
     * updateInputValue.
     */
    private val inputAmountFlow = MutableStateFlow(InputAmountState())
    /**
     * Deposit tiers set by updateDepositItemList. While it is empty, isDepositInputValid blocks
     * the deposit-tier pipeline.
     */
    private val depositItemsFlow = MutableStateFlow<List<DepositItem>>(emptyList())

    /**
     * The coupon list shown on screen. It is replaced wholesale through publishCouponList so that
     * couponListLive stays consistent with it.
     */
    private val couponListFlow = MutableStateFlow<List<CouponItem>>(emptyList())
    /**
     * True while at least one listed coupon is selected. It starts true before any list has been
     * published.
     */
    private val couponListLive = MutableLiveData(true)
    val couponListLiveData: LiveData<Boolean> = couponListLive
    /**
     * Pair of a styled title and a plain amount text, produced by calculateDepositCoupons inside
     * monitorSelectChange.
     */
    private val eventLiveData = CosmosLiveData<Pair<SpannableString, String>>()
    val eventLiveDataPublic: LiveData<Pair<SpannableString, String>> = eventLiveData


    /**
     * One (cash, bonus) pair per deposit item, in the same order as depositItemsFlow, written by
     * triggerDepositItemsCouponCalculation.
     */
    private val couponsFlow = MutableStateFlow<List<Pair<BigDecimal, BigDecimal>>>(emptyList())

    val couponsStateFlow: StateFlow<List<Pair<BigDecimal, BigDecimal>>> = couponsFlow.asStateFlow()
    private val depositItemCouponsFlow = MutableStateFlow<List<DepositItemCoupon>>(emptyList())

    /** Each deposit tier's coupon rewards, for the merge of the tier rewards. */
    val loadingFlow: StateFlow<List<DepositItemCoupon>> = depositItemCouponsFlow.asStateFlow()

    /**
     * Incremented after each deposit-tier calculation that completes without throwing.
     */
    private val updateCounterFlow = MutableStateFlow(0L)

    private val updateCounter: StateFlow<Long> = updateCounterFlow.asStateFlow()
    /**
     * Stays Initial until calculateCouponMax runs on the first calculable input, then becomes
     * Loaded. No shown code resets it, so the maximum estimate is computed once.
     */
    private val couponMaxFlow = MutableStateFlow<CouponMaxState>(CouponMaxState.Initial)
    private val couponMaxStateFlow: StateFlow<CouponMaxState> = couponMaxFlow.asStateFlow()
    /**
     * Sorts the selected and unselected groups separately in buildCouponItems.
     */
    private val couponComparator: Comparator<CouponItem> = Comparator { a, b -> compareCoupons(a, b) }

    val couponListStateFlow: StateFlow<List<CouponItem>>
        get() = couponListFlow.asStateFlow()

    /**
     * Starts six independent coroutines. Their completion order is not fixed, so each pipeline
     * relies on its filter, or on the empty-string checks in refreshCouponRateIfReady, to wait
     * until currencies, rates and coupons are all present.
     */
    init {
        launchWithCatch {
            initActiveAccount()
        }
        launchWithCatch {
            fetchCoupons()
        }
        launchWithCatch {
            monitorCouponChange()
        }
        launchWithCatch {
            monitorSelectChange()
        }
        launchWithCatch {
            triggerCalculationInputCoupon()
        }
        launchWithCatch {
            triggerCalculationDepositItemsCoupon()
        }

    }


    /**
     * Files a coupon under its activityId in either the shared map or the unshared map, depending
     * on sharedWithOther. Called once per valid coupon from splitCouponsByShare.
     */
    private fun distributeShareState(
        shareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        unShareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        couponItem: CouponRespItem
    ) {
        if (couponItem.sharedWithOther.isTrue(true)) {
            //可以和其他券使用
            addCouponToShared(shareActivityToCoupons, couponItem.activityId, couponItem.id)
        } else {
            addCouponToUnshared(unShareActivityToCoupons, couponItem.activityId, couponItem.id)
        }
    }

    private fun refreshCouponRate(listOf: List<Pair<String, String>>) {
        logDebug(this, "lumo ->refreshCouponRate currencyList=$listOf")
        viewModelScope.launch(Dispatchers.Default) {
            // on failure, loading ends
            runCatching {
                val map = rateRepository.fetchRatesForPairs(listOf)
                withContext(Dispatchers.Main) {
                    rateStateFlow.update { state ->
                        state.copy(
                            exchangeRate = map["${state.baseCurrency}/${state.couponCurrency}"]?.rate
                                ?.let { CashierCalculateUtils.toBigDecimal(it.toDouble()) } ?: state.exchangeRate,
                            baseToAccountRate = map["${state.baseCurrency}/${state.accountCurrency}"]?.rate
                                ?.let { CashierCalculateUtils.toBigDecimal(it.toDouble()) } ?: state.baseToAccountRate
                        )
                    }
                }
            }.onFailure { e ->
                logError("lumo refreshCouponRate error=${e.message}")
                // On failure only the loading flag is cleared. The rate state is left as it was,
                // so zero rates keep both calculation filters closed.
                viewModelScope.launch(Dispatchers.Main) {
                    loadingStatus.setValueIfChanged(false)
                }
            }

        }
    }

    /**
     * Requests rates only once the pairs it needs have both currencies. Trade also needs the
     * base/account pair. Deposit skips that check, yet still sends the base/account pair, which
     * may then carry an empty account currency. Called after each change to a currency in the rate
     * state.
     */
    private fun refreshCouponRateIfReady() {
        val couponRateState = rateStateFlow.value
        val couponBasePair = Pair(couponRateState.baseCurrency, couponRateState.couponCurrency)
        val basePayPair = Pair(couponRateState.baseCurrency, couponRateState.accountCurrency)
        val couponReady = couponBasePair.first.isNotEmpty() && couponBasePair.second.isNotEmpty()
        val basePayReady = when (couponParam.condition) {
            CouponCondition.Trade -> {
                basePayPair.first.isNotEmpty() && basePayPair.second.isNotEmpty()
            }

            CouponCondition.Deposit -> {
                true
            }
        }
        if (basePayReady && couponReady) {
            //refresh coupon
            refreshCouponRate(listOf(couponBasePair, basePayPair))
        }
    }


    /**
     * Converts the typed amount into coupon currency. For example, input 100 at rate 0.9 gives
     * 90.0. The spread is converted only for Trade and is zero otherwise.
     */
    private fun calculateAmounts(
        inputAmount: InputAmountState,
        rateState: CouponRateState
    ): Pair<BigDecimal, BigDecimal> {
        val exchangeRate = rateState.exchangeRate
        return Pair(
            inputAmount.inputAmount.multiply(exchangeRate),
            if (rateState.condition == CouponCondition.Trade.id) inputAmount.spread.multiply(exchangeRate) else BigDecimal.ZERO
        )
    }

    /**
     * Parses the tier's amount string and converts it into coupon currency, e.g. "100" at 0.9
     * gives 90.0.
     */
    private fun convertDepositAmount(depositAmount: String, exchangeRate: BigDecimal): BigDecimal {
        return CashierCalculateUtils.parseDecimal(depositAmount).multiply(exchangeRate)
    }

    /**
     * Builds the summary pair for eventLiveData: a title with the number of selected coupons, and
     * their total converted back for display. With no fetched coupons it shows the no-bonus text.
     * With no selection, or while the needed rate is still zero, it shows the maximum estimate
     * instead.
     */
    private fun calculateDepositCoupons(
        depositCoupons: List<CouponRespItem>,
        selectCoupons: List<CouponItem>,
        calcState: CouponRateState
    ): Pair<SpannableString, String> {
        val exchangeRate = calcState.exchangeRate
        val baseToAccountRate = calcState.baseToAccountRate
        logDebug(this, "lumo calculateDepositCoupons exchangeRate=$exchangeRate   baseToAccountRate=$baseToAccountRate ")
        // calculating is true while the rate needed for the conversion below is still zero.
        // Deposit divides by exchangeRate and Trade multiplies by baseToAccountRate.
        val calculating = when (couponParam.condition) {
            CouponCondition.Deposit -> {
                calcState.exchangeRate == BigDecimal.ZERO
            }

            CouponCondition.Trade -> {
                calcState.baseToAccountRate == BigDecimal.ZERO
            }
        }
        if (depositCoupons.isEmpty()) {
            return Pair(SpannableString(localization.getText(R.string.ZL)), "")
        } else {
            // Falling back here also keeps the Deposit branch below from dividing by a zero
            // exchangeRate.
            if (selectCoupons.isEmpty() || calculating) {
                return calculateCouponMaxText()
            }
            // Deposit converts back to the base currency, e.g. a total of 18.5 at rate 0.925 gives
            // 20.00, shown as "20" followed by baseCurrency. Trade converts to the account
            // currency, e.g. 10 × 1.2345 = 12.345, rounded HALF_UP to "12.35". The one-coupon and
            // many-coupon branches produce the same figure.
            val exchangeAmount = when (selectCoupons.size == 1) {
                true -> {
                    val singleCouponAmount = selectCoupons[0].calculateAmount
                    when (couponParam.condition) {
                        CouponCondition.Deposit -> singleCouponAmount.divide(
                            calcState.exchangeRate,
                            2,
                            RoundingMode.HALF_UP
                        ).stripTrailingZeros().toPlainString() + " " + calcState.baseCurrency

                        CouponCondition.Trade -> singleCouponAmount.multiply(calcState.baseToAccountRate)
                            .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " " + calcState.accountCurrency
                    }
                }

                false -> {
                    var totalAmount = BigDecimal.valueOf(0L)
                    for (coupon in selectCoupons) {
                        totalAmount = totalAmount.add(coupon.calculateAmount)
                    }
                    when (couponParam.condition) {
                        CouponCondition.Deposit -> totalAmount.divide(
                            calcState.exchangeRate,
                            2,
                            RoundingMode.HALF_UP
                        ).stripTrailingZeros().toPlainString() + " " + calcState.baseCurrency

                        CouponCondition.Trade -> totalAmount.multiply(
                            calcState.baseToAccountRate
                        )
                            .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " " + calcState.accountCurrency
                    }
                }
            }
            // The first element highlights the selected count inside string Ks. The second
            // prefixes the amount with "≈".
            return Pair(
                highlightBonus(cosmosApp, R.string.Ks, selectCoupons.size.toString()),
                "≈$exchangeAmount"
            )
        }
    }

    /**
     * Recomputes deposit-tier values whenever rates, coupon data, tiers, typed amount or selection
     * change. The filter drops emissions until the state is complete. Because the collector
     * suspends, a new emission waits until the current calculation ends.
     */
    private suspend fun triggerCalculationDepositItemsCoupon() {
        combine(
            rateStateFlow,
            couponDataFlow,
            depositItemsFlow,
            inputAmountFlow,
            selectedCouponsFlow
        )
        { rateState, couponData, depositItems, inputAmountState, selectCoupons ->
            CaculateDepositItemState(
                rateState,
                couponData,
                depositItems,
                inputAmountState,
                selectCoupons
            )
        }
            .filter {
                // Lets through only Deposit screens that have both currencies and both rates, a
                // Success coupon state and at least one tier.
                isDepositInputValid(it)
            }
            .collect { (rateState, couponData, depositItems, inputAmountState, selectCoupons) ->
                logDebug(this, "lumo monitorTriggerDepositItemsCalculation ")
                triggerDepositItemsCouponCalculation(
                    rateState,
                    couponData,
                    depositItems,
                    inputAmountState,
                    selectCoupons
                )
            }
    }

    /**
     * Rebuilds the selectable coupon list whenever rates, coupon data or the typed amount change,
     * once isInputCalculable accepts the combination. The selection flow is not an input, so a
     * selection change alone does not rebuild the list.
     */
    private suspend fun triggerCalculationInputCoupon() {

        combine(
            rateStateFlow, couponDataFlow, inputAmountFlow,
        )
        { rateState, couponState, inputAmount ->
            Triple(rateState, couponState, inputAmount)
        }.filter {
            val (rateState, couponState, inputAmount) = it
            isInputCalculable(rateState, couponState, inputAmount)
        }.collect {
            val (rateState, couponState, inputAmount) = it
            logDebug(this, "lumo triggerCalculation2")
            triggerInputCouponCalculation(rateState, couponState, inputAmount)
        }
    }

    /**
     * Reacts to fetch results. An empty success list or an Error ends loading. A non-empty list
     * sets the coupon currency, which may in turn start the rate request.
     */
    private suspend fun monitorCouponChange() {
        couponDataFlow.collect { state ->
            if (state is CouponDataState.Success) {
                val coupons = state.coupons
                if (coupons.isEmpty()) {
                    loadingStatus.setValueIfChanged(false)
                } else {
                    // The first coupon's currency is taken as the coupon currency for the whole
                    // list.
                    updateCouponCurrency(coupons.firstOrNull()?.currency)
                }
            } else if (state is CouponDataState.Error) {
                loadingStatus.setValueIfChanged(false)
            }
        }
    }

    /**
     * Refreshes the summary text when the selection, the coupon data or the maximum estimate
     * changes. The rate state is read as a snapshot, so a rate change alone does not refresh it.
     * couponMax is combined only so that its Loaded result triggers an update.
     */
    private suspend fun monitorSelectChange() {
        combine(
            selectedCouponsFlow, couponDataFlow, couponMaxStateFlow
        ) { selectCoupons, couponData, couponMax ->
            Triple(selectCoupons, couponData, couponMax)
        }.collect { (selectCoupons, couponData, _) ->
            eventLiveData.setValueIfChanged(
                calculateDepositCoupons(couponData.coupons, selectCoupons, rateStateFlow.value)
            )
        }
    }

    /**
     * Starts the repository fetch. The results arrive through couponDataFlow, not through a return
     * value.
     */
    private suspend fun fetchCoupons() {
        logDebug(this, "lumo fetchCoupons start $couponParam ")
        couponRepository.fetchCoupons(couponParam.symbol, couponParam.condition)
    }

    /**
     * Destructures by position: the third component is the deposit items list. All conditions must
     * hold, including the account currency and baseToAccountRate, even on a Deposit screen.
     */
    private fun isDepositInputValid(state: CaculateDepositItemState): Boolean {
        val (rateState, couponData, sourceList) = state
        return with(rateState) {
            symbol.isNotEmpty() &&
                    baseCurrency.isNotEmpty() &&
                    couponCurrency.isNotEmpty() &&
                    accountCurrency.isNotEmpty() &&
                    exchangeRate != BigDecimal.ZERO &&
                    baseToAccountRate != BigDecimal.ZERO &&
                    condition == CouponCondition.Deposit.id &&
                    couponData is CouponDataState.Success &&
                    sourceList.isNotEmpty()
        }
    }

    /**
     * Shared requirements are currencies, the coupon rate, a non-zero typed amount and a non-empty
     * Success list. Trade also needs a non-zero spread, an account currency and baseToAccountRate.
     */
    private fun isInputCalculable(
        rateState: CouponRateState,
        couponState: CouponDataState,
        inputAmount: InputAmountState
    ): Boolean {

        val rateValid = with(rateState) {
            symbol.isNotEmpty() &&
                    baseCurrency.isNotEmpty() &&
                    couponCurrency.isNotEmpty() &&
                    exchangeRate != BigDecimal.ZERO &&
                    inputAmount.inputAmount != BigDecimal.ZERO &&
                    couponState is CouponDataState.Success &&
                    couponState.coupons.isNotEmpty()
        }
        return when (rateState.condition) {
            CouponCondition.Trade.id -> {
                rateValid && inputAmount.spread != BigDecimal.ZERO &&
                        rateState.accountCurrency.isNotEmpty() &&
                        rateState.baseToAccountRate != BigDecimal.ZERO
            }

            else -> {
                rateValid
            }
        }
    }

    /**
     * Computes one (cash, bonus) pair per tier on a background dispatcher. Then it publishes the
     * pairs both raw and wrapped in DepositItemCoupon. Any exception is logged, and the flows keep
     * their previous values.
     */
    private suspend fun triggerDepositItemsCouponCalculation(
        rateState: CouponRateState,
        couponDataState: CouponDataState,
        depositItems: List<DepositItem>,
        inputAmountState: InputAmountState,
        selectCoupons: List<CouponItem>
    ) {
        logDebug(this, "lumo amountChange rateState=$rateState depositItems=$depositItems")
        try {
            val newList = withContext(Dispatchers.Default) {
                // A tier whose amount equals the typed amount, compared numerically so that "100"
                // matches 100.00, shows the totals of the user's current selection. Every other
                // tier gets its own best-coupon estimate. With no selection, every tier uses the
                // estimate.
                depositItems.map { depositItem ->
                    if (selectCoupons.isNotEmpty() &&
                        CashierCalculateUtils.parseDecimal(depositItem.depositAmount)
                            .compareTo(inputAmountState.inputAmount) == 0
                    ) {
                        calculateDepositTotals(rateState, selectCoupons)
                    } else {
                        calculateDepositItemCoupons(depositItem, rateState)
                    }
                }

            }
            couponsFlow.value = newList
            // zip keeps the tier order. The first element of each pair becomes couponCash and the
            // second becomes couponBonus.
            depositItemCouponsFlow.value = depositItems.zip(newList) { item, (cash, bonus) ->
                DepositItemCoupon(item.itemId, item.crmBonus, couponBonus = bonus, couponCash = cash)
            }
            updateCounterFlow.value += 1L

        } catch (e: Throwable) {
            logError("lumo amountChange error=${e.message}")

        }
    }

    /**
     * Rebuilds the coupon list for the typed amount on a background dispatcher, then publishes it,
     * sends the selection to the repository and ends loading. Errors are logged and swallowed, so
     * a failed pass leaves the old list and loading state in place.
     */
    private suspend fun triggerInputCouponCalculation(
        rateState: CouponRateState,
        couponDataState: CouponDataState,
        inputAmount: InputAmountState,
    ) {
        logDebug(this, "lumo amountChange rateState=$rateState inputAmount=$inputAmount")
        try {
            val couponItems = withContext(Dispatchers.Default) {
                // The previous selection is read first, before the repository's clearCoupons call
                // and the recalculation. A non-empty previous selection is carried over instead of
                // picking the best coupons again.
                val lastSelectList = selectedCouponsFlow.value
                // Runs the one-time maximum estimate on the first calculable input. It returns at
                // once on later calls.
                calculateCouponMax(inputAmount, rateState)
                val input = calculateAmounts(
                    inputAmount,
                    rateState
                )
                logDebug(this, "lumo amountChange input=${input.first.toPlainString()} spread=${input.second.toPlainString()}")
                couponRepository.clearCoupons()
                val validCoupons = filterValidCoupons(
                    couponParam,
                    input.first
                )
                pickCouponsForInput(
                    validCoupons,
                    lastSelectList,
                    input,
                    couponParam.condition
                )
            }
            // Publishing first, then sending the selected items, keeps the repository's selection
            // consistent with the list just shown.
            publishCouponList(couponItems)
            updateCouponsAndConfirm()
            loadingStatus.setValueIfChanged(false)

        } catch (e: Throwable) {
            logError("lumo amountChange error=${e.message}")

        }

    }

    /**
     * Estimates the most a user could get by pretending the input is Int.MAX_VALUE (2147483647).
     * This clears every requirement threshold, so the best coupons are picked with no prior
     * selection. Their amounts are summed and formatted the same way as calculateDepositCoupons,
     * then stored as Loaded along with the typed couponTag.
     */
    private fun calculateCouponMax(inputAmount: InputAmountState,
                                   rateState: CouponRateState) {
        if (couponMaxFlow.value is CouponMaxState.Initial) {
            val max = inputAmount.copy(inputAmount = BigDecimal(Int.MAX_VALUE))
            val inputMax = calculateAmounts(max, rateState)
            logDebug(this, "lumo amountChange input=${inputMax.first.toPlainString()} spread=${inputMax.second.toPlainString()}")
            couponRepository.clearCoupons()
            val validCoupons = filterValidCoupons(
                couponParam,
                inputMax.first
            )
            val lastSelectList = emptyList<CouponItem>()
            val maxCouponList = pickCouponsForInput(
                validCoupons,
                lastSelectList,
                inputMax,
                couponParam.condition
            )
            // Only the coupons picked by the best-coupon search count toward the maximum.
            // Unselected valid coupons are ignored.
            val selectedMaxCoupons = maxCouponList.filter { it.selected }
            var totalAmount = BigDecimal.valueOf(0L)
            for (coupon in selectedMaxCoupons) {
                totalAmount = totalAmount.add(coupon.calculateAmount)
            }

            val amountText = when (couponParam.condition) {
                CouponCondition.Deposit -> totalAmount.divide(
                    rateState.exchangeRate,
                    2,
                    RoundingMode.HALF_UP
                ).stripTrailingZeros().toPlainString() + " " + rateState.baseCurrency

                CouponCondition.Trade -> totalAmount.multiply(
                    rateState.baseToAccountRate
                )
                    .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " " + rateState.accountCurrency
            }
            logDebug(this, "lumo calculateCouponMax amountText=$amountText")
            couponMaxFlow.update {
                CouponMaxState.Loaded(
                    UpToMax(amountText, selectedMaxCoupons.isNotEmpty(), inputAmount.couponTag)
                )
            }
        }
    }

    /**
     * Sends the currently selected list items to the repository. Besides the input calculation, UI
     * code can call it to confirm a manual selection.
     */
    fun updateCouponsAndConfirm() {
        val newList = couponListStateFlow.value.filter { it.selected }
        logDebug(this, "lumo newList=$newList")
        couponRepository.updateCoupons(newList)

    }

    /**
     * Copies the map, appends the id to that activity's list and assigns a new map. An id added
     * twice appears twice in the list.
     */
    private fun addCouponToShared(
        shareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        activityId: String,
        id: String
    ) {
        val currentState = shareActivityToCoupons.value
        val mutableState = currentState.toMutableMap()

        val currentList = mutableState[activityId] ?: emptyList()
        mutableState[activityId] = currentList + id
        shareActivityToCoupons.value = mutableState.toMap()
    }

    /**
     * A null or blank currency falls back to "USD". The rate request is retried afterwards because
     * the coupon pair has changed.
     */
    private fun updateCouponCurrency(couponCurrency: String?) {

        val currency = couponCurrency.takeIf { !it.isNullOrBlank() } ?: "USD"
        logDebug(this, "lumo updateCouponCurrency=$currency")
        rateStateFlow.update {
            it.copy(
                couponCurrency = currency,
            )
        }
        refreshCouponRateIfReady()
    }

    /**
     * Same copy-append-assign step as addCouponToShared, for coupons that cannot be combined.
     */
    private fun addCouponToUnshared(
        unShareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        activityId: String,
        id: String
    ) {
        val currentState = unShareActivityToCoupons.value
        val mutableState = currentState.toMutableMap()

        val currentList = mutableState[activityId] ?: emptyList()
        mutableState[activityId] = currentList + id
        unShareActivityToCoupons.value = mutableState.toMap()
    }

    /**
     * With a previous selection, those ids stay selected and no best-coupon search runs. Without
     * one, the best coupon per shared activity plus the single best unshared coupon are
     * preselected.
     */
    private fun pickCouponsForInput(
        validCoupons: List<CouponRespItem>,
        lastSelectList: List<CouponItem>,
        input: Pair<BigDecimal, BigDecimal>,
        condition: CouponCondition = couponParam.condition
    ): List<CouponItem> {
        return if (lastSelectList.isNotEmpty()) {
            val lastIds = lastSelectList.map { it.couponId }.toList()
            buildCouponItems(
                condition,
                validCoupons,
                lastIds,
                emptyMap(),
                null,
                input
            )
        } else {
            val (shareCheckList, unShareCheckList) = splitCouponsByShare(
                validCoupons,
                condition,
                input
            )

            buildCouponItems(
                condition,
                validCoupons,
                emptyList(),
                shareCheckList,
                unShareCheckList,
                input
            )
        }
    }

    /**
     * Replaces the list and recomputes the confirm flag. Every list change goes through here.
     */
    private fun publishCouponList(list: List<CouponItem>) {
        couponListFlow.value = list
        couponListLive.value = isConfirmEnabled(list)
    }

    private fun syncInputCalculate(inputAmountState: InputCalculate) {
        if (couponParam.condition == CouponCondition.Deposit) {
            couponRepository.setCouponResult(inputAmountState)
        }
    }

    /**
     * Writing the typed amount, spread and tag restarts both the input pipeline and the deposit
     * pipeline. couponTag later selects the layout in calculateCouponMaxText.
     */
    fun updateInputValue(value: BigDecimal, spread: BigDecimal, couponTag: String = "") {
        logDebug(this, "lumo updateValueChange=$value")
        inputAmountFlow.update {
            it.copy(
                inputAmount = value,
                spread = spread,
                couponTag = couponTag
            )
        }
    }

    /**
     * A valid (optional) coupon gets its discount computed by CashierCalculateUtils for this input
     * and the remaining activity bonus. A coupon that failed filtering shows its parsed face
     * amount.
     */
    private fun calculateCouponAmount(
        optional: Boolean,
        couponItem: CouponRespItem,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>
    ): BigDecimal {

        val calculateAmount = when (optional) {
            true -> {
                CashierCalculateUtils.calculateCouponDiscount(
                    couponItem,
                    condition,
                    input,
                    couponItem.remainingActivityBonus
                )
            }

            false -> {
                CashierCalculateUtils.parseDecimal(couponItem.amount)
            }
        }

        return calculateAmount
    }

    /**
     * Sums the selected coupons by cardType: "1" goes into the first value and "2" into the
     * second, and other types are skipped. Both sums are divided back by exchangeRate to two
     * decimals, e.g. 9 at 0.9 gives 10.00. Any exception yields (0, 0).
     */
    private fun calculateDepositTotals(
        rateState: CouponRateState,
        selectCoupons: List<CouponItem>
    ): Pair<BigDecimal, BigDecimal> {
        try {
            var totalAmount = when (selectCoupons.isEmpty()) {
                true -> {
                    Pair(BigDecimal.ZERO, BigDecimal.ZERO)
                }

                false -> {
                    var shareAmount = BigDecimal.ZERO
                    var unShareAmount = BigDecimal.ZERO
                    for (filterCoupon in selectCoupons.filter {
                        it.cardType == "1"
                                || it.cardType == "2"
                    }) {
                        if (filterCoupon.cardType == "1") {
                            shareAmount = shareAmount.add(filterCoupon.calculateAmount)
                        } else {
                            unShareAmount = unShareAmount.add(filterCoupon.calculateAmount)
                        }
                    }
                    Pair(shareAmount, unShareAmount)
                }
            }
            logDebug(this, "lumo calculateDepositCoupons totalAmount=$totalAmount")
            val exchangeRate = rateState.exchangeRate
            logDebug(this, "lumo calculateDepositCoupons exchangeRate=$exchangeRate")

            if (exchangeRate.compareTo(BigDecimal.ZERO) == 0) {
                // 计算过程中多次有除数exchangeRate可能是0，统一做判断
                return Pair(BigDecimal.ZERO, BigDecimal.ZERO)
            } else {
                totalAmount = Pair(
                    totalAmount.first.divide(exchangeRate, 2, RoundingMode.HALF_UP),
                    totalAmount.second.divide(exchangeRate, 2, RoundingMode.HALF_UP)
                )
            }

            return totalAmount
        } catch (e: Throwable) {
            logError("lumo calculateDepositCoupons error=${e.message}")
            logError("lumo calculateDepositCoupons error")
            return Pair(BigDecimal.ZERO, BigDecimal.ZERO)
        }
    }

    /**
     * Estimates one tier without user input. It converts the tier amount, keeps the coupons valid
     * for it, takes the best per shared activity plus the single best unshared coupon, sums cash
     * ("1") and discount ("2") amounts, and converts them back. For example, "100" at 0.9 gives 90
     * in coupon currency; cash coupons worth 9 then show as 10.00.
     */
    private fun calculateDepositItemCoupons(item: DepositItem, rateState: CouponRateState): Pair<BigDecimal, BigDecimal> {
        val depositAmount = convertDepositAmount(item.depositAmount, rateState.exchangeRate)
        val validCoupons = filterValidCoupons(
            couponParam,
            depositAmount
        )
        val input = Pair(depositAmount, BigDecimal.ZERO)
        val (shareCheckList, unShareCheckList) = splitCouponsByShare(
            validCoupons,
            couponParam.condition,
            input
        )
        // Shared picks are split by cardType. Picks of any other type are counted in neither
        // total.
        val cashCoupons = shareCheckList.filter { it.value.first.cardType == "1" }.map { (_, value) ->
            val (coupon, _) = value
            buildCouponItemFromResp(coupon, calculateCouponAmount(true, coupon, couponParam.condition, input))
        }
        val discountCoupons = shareCheckList.filter { it.value.first.cardType == "2" }.map { (_, value) ->
            val (coupon, _) = value
            buildCouponItemFromResp(coupon, calculateCouponAmount(true, coupon, couponParam.condition, input))
        }
        // The unshared winner is added below to whichever total its cardType names. A type other
        // than "1" or "2" is dropped.
        val unShareCoupon = unShareCheckList?.let { (_, coupon, _) ->
            buildCouponItemFromResp(coupon, calculateCouponAmount(true, coupon, couponParam.condition, input))
        }
        val calculate = CouponCalculate(
            rateState.baseCurrency,
            rateState.couponCurrency,
            rateState.exchangeRate,
            unShareCoupon,
            cashCoupons,
            discountCoupons
        )
        var cashAmount = calculate.cashCoupons?.let { coupons ->
            var total = BigDecimal.valueOf(0L)
            for (coupon in coupons) {
                total = total.add(coupon.calculateAmount)
            }
            total
        } ?: BigDecimal.ZERO
        var discountAmount = calculate.discountCoupons?.let { coupons ->
            var total = BigDecimal.valueOf(0L)
            for (coupon in coupons) {
                total = total.add(coupon.calculateAmount)
            }
            total
        } ?: BigDecimal.ZERO
        val calculatedUnShare = calculate.unShareCoupon
        if (calculatedUnShare != null) {
            when (calculatedUnShare.cardType) {
                "1" -> cashAmount = cashAmount.add(calculatedUnShare.calculateAmount)
                "2" -> discountAmount = discountAmount.add(calculatedUnShare.calculateAmount)
            }
        }
        val exchangeRate = rateState.exchangeRate
        // Guards the division below. A zero rate gives (0, 0) instead of an ArithmeticException.
        if (exchangeRate.compareTo(BigDecimal.ZERO) == 0) {
            return Pair(BigDecimal.ZERO, BigDecimal.ZERO)
        }
        return Pair(
            cashAmount.divide(exchangeRate, 2, RoundingMode.HALF_UP),
            discountAmount.divide(exchangeRate, 2, RoundingMode.HALF_UP)
        )
    }

    /**
     * Groups valid coupons into shared and unshared activity maps plus an id lookup, then returns
     * the best per shared activity and the single best unshared coupon. The MutableStateFlow maps
     * are local and live only for this call.
     */
    private fun splitCouponsByShare(
        validCoupons: List<CouponRespItem>,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>
    ): Pair<Map<String, Pair<CouponRespItem, BigDecimal>>, Triple<String, CouponRespItem, BigDecimal>?> {
        val shareActivityToCoupons = MutableStateFlow<Map<String, List<String>>>(mapOf())
        val unShareActivityToCoupons = MutableStateFlow<Map<String, List<String>>>(mapOf())
        val idToCoupons = hashMapOf<String, CouponRespItem>()
        for (couponItem in validCoupons) {
            distributeShareState(
                shareActivityToCoupons,
                unShareActivityToCoupons,
                couponItem
            )
            // Coupons with the same id overwrite each other here, so the last one wins the lookup.
            idToCoupons[couponItem.id] = couponItem
        }
        return findBestCoupons(
            shareActivityToCoupons,
            unShareActivityToCoupons,
            idToCoupons,
            condition,
            input
        )
    }

    /**
     * Pairs the two searches so that callers can destructure shared and unshared results together.
     */
    private fun findBestCoupons(
        shareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        unShareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        idToCoupons: HashMap<String, CouponRespItem>,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>
    ): Pair<Map<String, Pair<CouponRespItem, BigDecimal>>, Triple<String, CouponRespItem, BigDecimal>?> {
        return Pair(
            findShareMaxCoupons(shareActivityToCoupons, idToCoupons, condition, input),
            findUnShareMaxCoupons(unShareActivityToCoupons, idToCoupons, condition, input)
        )
    }

    // per activity: the coupon with the largest discount, the earliest end time on a tie
    private fun findShareMaxCoupons(
        shareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        idToCoupons: HashMap<String, CouponRespItem>,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>
    ): Map<String, Pair<CouponRespItem, BigDecimal>> {
        // Activities whose ids resolve to no coupon are dropped by mapNotNull. The first
        // resolvable coupon always becomes the starting candidate, even if its discount is zero or
        // negative.
        return shareActivityToCoupons.value.mapNotNull { (activityId, couponIds) ->
            var maxAmount = BigDecimal.ZERO
            var maxCoupon: CouponRespItem? = null
            var earliestEnd = Long.MAX_VALUE
            for (couponId in couponIds) {
                val coupon = idToCoupons[couponId] ?: continue
                val amount = CashierCalculateUtils.calculateCouponDiscount(
                    coupon,
                    condition,
                    input,
                    coupon.remainingActivityBonus
                )
                // An endTime that is not a number counts as Long.MAX_VALUE, so it loses every tie
                // against a parsed time.
                val endTime = coupon.endTime.toLongOrNull() ?: Long.MAX_VALUE
                if (maxCoupon == null || amount > maxAmount || (amount == maxAmount && endTime < earliestEnd)) {
                    maxAmount = amount
                    maxCoupon = coupon
                    earliestEnd = endTime
                }
            }
            // The result is keyed by activityId with the winning coupon and its computed discount.
            // Callers later look winners up by coupon id.
            maxCoupon?.let { activityId to Pair(it, maxAmount) }
        }.toMap()
    }

    /**
     * Picks the best coupon per unshared activity in the same way as the shared search, then keeps
     * only one winner across all activities. An empty map gives null.
     */
    private fun findUnShareMaxCoupons(
        unShareActivityToCoupons: MutableStateFlow<Map<String, List<String>>>,
        idToCoupons: HashMap<String, CouponRespItem>,
        condition: CouponCondition,
        input: Pair<BigDecimal, BigDecimal>
    ): Triple<String, CouponRespItem, BigDecimal>? {
        val candidates = unShareActivityToCoupons.value.mapNotNull { (activityId, couponIds) ->
            var maxAmount = BigDecimal.ZERO
            var earliestEnd = Long.MAX_VALUE
            var maxCoupon: CouponRespItem? = null
            for (couponId in couponIds) {
                val coupon = idToCoupons[couponId] ?: continue
                val amount = CashierCalculateUtils.calculateCouponDiscount(
                    coupon,
                    condition,
                    input,
                    coupon.remainingActivityBonus
                )
                val endTime = coupon.endTime.toLongOrNull() ?: Long.MAX_VALUE
                if (maxCoupon == null || amount > maxAmount || (amount == maxAmount && endTime < earliestEnd)) {
                    maxCoupon = coupon
                    maxAmount = amount
                    earliestEnd = endTime
                }
            }
            maxCoupon?.let { Triple(activityId, it, maxAmount) }
        }
        if (candidates.isEmpty()) {
            return null
        }
        // The larger discount wins. On equal discounts the negated end time makes the earlier
        // expiry larger, e.g. endTimes 100 and 200 give -100 > -200, so 100 wins. An unparseable
        // end becomes -Long.MAX_VALUE and loses.
        return candidates.maxWithOrNull(
            compareBy<Triple<String, CouponRespItem, BigDecimal>> { it.third }
                .thenBy { -(idToCoupons[it.second.id]?.endTime?.toLongOrNull() ?: Long.MAX_VALUE) }
        )
    }

    /**
     * A coupon is valid when the converted input is at least its parsed requirement and its status
     * is "1". Trade adds a symbol check. Input is compared with compareTo semantics, so 50 and
     * 50.00 both meet a "50" requirement.
     */
    private fun filterValidCoupons(param: CouponParam, inputDecimal: BigDecimal): List<CouponRespItem> {
        return couponDataFlow.value.coupons.filter { coupon ->
            val meetsRequirement = inputDecimal >= CashierCalculateUtils.parseDecimal(coupon.requirement)
            val isActive = coupon.status == "1"
            when (param.condition) {
                CouponCondition.Trade -> {
                    // A null or empty symbols list means the coupon fits every symbol. Otherwise
                    // the list must contain the screen's symbol.
                    val symbolMatched = coupon.symbols?.let { it.isEmpty() || it.contains(param.symbol) } ?: true
                    meetsRequirement && isActive && symbolMatched
                }

                else -> meetsRequirement && isActive
            }
        }
    }

    /**
     * Decides the new selected flag of uiItem after the user taps selectItem. Non-optional items
     * become unselected on any tap. The tapped item toggles. When the tap selects something, an
     * already selected item is dropped if both can share and they belong to the same activity, or
     * if neither can share. Example: A (shareable, activity X) selected, tap B (shareable, X)
     * drops A; tap C (shareable, Y) keeps A.
     */
    private fun isCouponSelectable(uiItem: CouponItem, selectItem: CouponItem): Boolean {
        if (!uiItem.optional) return false
        if (uiItem.couponId == selectItem.couponId) {
            //是自己 已选取->取消，未选取-> 选取
            return !uiItem.selected
        } else {
            //不是自己
            if (!selectItem.selected && uiItem.selected) {
                // selectItem.selected is its state before the tap, so a false value here means the
                // tap is selecting it.
                val curCanShare = selectItem.sharedWithOther.isTrue(true)
                val uiCanShare = uiItem.sharedWithOther.isTrue(true)
                val curHasSelected = curCanShare && uiCanShare && selectItem.activityId == uiItem.activityId
                if (curHasSelected) {
                    return false
                } else if (!curCanShare && !uiCanShare) {
                    return false
                }
            }
        }
        return uiItem.selected
    }

    /**
     * Used for couponListLive: true when at least one item is selected.
     */
    private fun isConfirmEnabled(list: List<CouponItem>): Boolean {
        val selectCount = list.filter { it.selected }.size
        logDebug(this, "lumo checkConfirmEnable=${selectCount > 0}")
        return selectCount > 0
    }

    /**
     * Optional coupons sort before non-optional ones. Among optional coupons, the larger amount
     * comes first, then the earlier end time. Among non-optional coupons, the later distribution
     * time comes first, then Fix before other methods, then the larger amount. Unparseable times
     * count as Long.MAX_VALUE.
     */
    private fun compareCoupons(a: CouponItem, b: CouponItem): Int {
        if (a.optional && !b.optional) return -1
        if (!a.optional && b.optional) return 1

        if (a.optional && b.optional) {
            val amountCompare = b.calculateAmount.compareTo(a.calculateAmount)
            if (amountCompare != 0) return amountCompare
            val expiryCompare = parseTimeMillis(a.endTime).compareTo(parseTimeMillis(b.endTime))
            return expiryCompare
        }
        // Descending order, so an unparseable distribution time (Long.MAX_VALUE) sorts first among
        // non-optional coupons.
        val getTimeComparator = parseTimeMillis(b.distributionTime).compareTo(parseTimeMillis(a.distributionTime))
        if (getTimeComparator != 0) return getTimeComparator
        val aMethod = DiscountMethod.fromId(a.discountMethod)
        val bMethod = DiscountMethod.fromId(b.discountMethod)
        if (aMethod != bMethod) {
            return if (aMethod == DiscountMethod.Fix) -1 else 1
        }
        return b.calculateAmount.compareTo(a.calculateAmount)
    }

    /**
     * Builds an item for every fetched coupon, not just the valid ones. Validity becomes the
     * optional flag, and membership in either best map or in the previous ids becomes the selected
     * flag. Selected items come first, each group sorted by couponComparator.
     */
    private fun buildCouponItems(
        condition: CouponCondition,
        validCoupons: List<CouponRespItem>,
        lastSelectList: List<String>,
        shareCheckList: Map<String, Pair<CouponRespItem, BigDecimal>>,
        unShareCheckList: Triple<String, CouponRespItem, BigDecimal>?,
        input: Pair<BigDecimal, BigDecimal>
    ): List<CouponItem> {
        val couponCheckSet = validCoupons.map { it.id }.toSet()
        val pickCoupons = mutableListOf<CouponItem>()
        val unPickCoupons = mutableListOf<CouponItem>()
        val shareCheckMap = shareCheckList.entries.associate { it.value.first.id to it.value.second }
        val unShareCheckMap: Map<String, BigDecimal> = when (unShareCheckList) {
            null -> emptyMap()
            else -> mapOf(unShareCheckList.second.id to unShareCheckList.third)
        }

        couponDataFlow.value.coupons.forEach {
            val itemId = it.id
            // optional means the coupon passed filterValidCoupons for the current input.
            val optional = couponCheckSet.contains(itemId)
            // A previously selected id stays selected even when it no longer passes the filter. It
            // then has optional false, so its amount is the face amount.
            val selected = shareCheckMap.containsKey(itemId) ||
                    unShareCheckMap.containsKey(itemId) ||
                    lastSelectList.contains(itemId)
            val calculateAmount = calculateCouponAmount(optional, it, condition, input)
            val uiTitle = formatCouponDiscount(it)
            val couponType = formatCouponType(condition)
            val couponExpire = formatCouponExpire(it.endTime)
            val uiDistributeTime: String = it.distributionTime.toLongOrNull()?.let { timeMills ->
                CashierCalculateUtils.formatDateTime(timeMills)
            } ?: ""
            val couponItem = buildCouponItem(
                it,
                itemId,
                calculateAmount,
                uiTitle,
                couponType,
                couponExpire,
                selected,
                optional,
                uiDistributeTime
            )
            if (couponItem.selected) {
                pickCoupons.add(couponItem)
            } else {
                unPickCoupons.add(couponItem)
            }
        }
        // Sorting the two groups separately keeps every selected item above every unselected one,
        // whatever compareCoupons says.
        val sortedPickCoupons = pickCoupons.sortedWith(couponComparator)
        val sortedUnPickCoupons = unPickCoupons.sortedWith(couponComparator)
        return sortedPickCoupons + sortedUnPickCoupons
    }

    /**
     * Wraps one response coupon for display. canShare is true only for a coupon that both allows
     * sharing and is currently valid.
     */
    private fun buildCouponItem(
        couponItem: CouponRespItem,
        id: String,
        calculateAmount: BigDecimal,
        uiTitle: String,
        couponType: String,
        couponExpire: String,
        isSelected: Boolean,
        optional: Boolean,
        uiDistributeTime: String
    ): CouponItem {
        val canShare = couponItem.sharedWithOther.isTrue(true) && optional
        // Arguments are positional, so their order must match CouponItem's constructor.
        return CouponItem(
            id,
            couponItem.activityId,
            couponItem.sharedWithOther,
            canShare,
            calculateAmount,
            uiTitle,
            couponItem.name,
            couponType,
            couponItem.description,
            couponExpire,
            couponItem.rules,
            couponItem.rulesRichText,
            optional,
            isSelected,
            couponItem.discountMethod,
            couponItem.requirement,
            couponItem.amount,
            couponItem.currency,
            couponItem.startTime,
            couponItem.endTime,
            couponItem.distributionTime,
            uiDistributeTime,
            couponItem.cardType,
            couponItem.remainingActivityBonus
        )
    }

    /**
     * Used only for tier estimates. Items are marked optional and selected, and canShare depends
     * only on sharedWithOther.
     */
    private fun buildCouponItemFromResp(coupon: CouponRespItem, calculate: BigDecimal): CouponItem {
        val uiDistributeTime: String = coupon.distributionTime.toLongOrNull()?.let { timeMills ->
            CashierCalculateUtils.formatDateTime(timeMills)
        } ?: ""
        return CouponItem(
            coupon.id,
            coupon.activityId,
            coupon.sharedWithOther,
            coupon.sharedWithOther.isTrue(true),
            calculate,
            formatCouponDiscount(coupon),
            coupon.name,
            formatCouponType(couponParam.condition),
            coupon.description,
            formatCouponExpire(coupon.endTime),
            coupon.rules,
            coupon.rulesRichText,
            true,
            true,
            coupon.discountMethod,
            coupon.requirement,
            coupon.amount,
            coupon.currency,
            coupon.startTime,
            coupon.endTime,
            coupon.distributionTime,
            uiDistributeTime,
            coupon.cardType,
            coupon.remainingActivityBonus
        )
    }

    /**
     * Re-marks the shown list so that exactly the ids in the repository selection are selected.
     * Other fields, such as amounts and order, stay as they are.
     */
    fun updateCouponListSelection() {
        val couponList = couponListFlow.value
        val selectList = selectedCouponsFlow.value
        val selectIds = selectList.map { it.couponId }
        val newList = couponList.map {
            it.copy(
                selected = it.couponId in selectIds
            )
        }
        publishCouponList(newList)
    }

    /**
     * Zeroing exchangeRate closes both calculation filters until refreshCouponRate returns a rate
     * for the new base pair. baseToAccountRate keeps its old value until then.
     */
    fun updateBaseCurrency(baseCurrency: String) {
        logDebug(this, "lumo updateBaseCurrency=$baseCurrency")
        rateStateFlow.update {
            it.copy(
                baseCurrency = baseCurrency,
                exchangeRate = BigDecimal.ZERO
            )
        }
        refreshCouponRateIfReady()
    }



    /**
     * Writing the tiers restarts the deposit-tier pipeline.
     */
    fun updateDepositItemList(list: List<DepositItem>) {
        logDebug(this, "lumo dd1 updateDepositItemList")
        depositItemsFlow.value = list
    }



    /**
     * Applies isCouponSelectable to every item for a single tap, then publishes. The repository is
     * not updated here.
     */
    fun updateCouponSelection(selectItem: CouponItem) {
        val newList = couponListFlow.value.map {
            it.copy(selected = isCouponSelectable(it, selectItem))
        }
        publishCouponList(newList)
    }

    /**
     * Changes only the clicked item's expand flag. Publishing also recomputes the confirm flag,
     * which stays the same.
     */
    fun setCouponExpanded(clickItem: CouponItem, expand: Boolean) {
        val couponList = couponListFlow.value
        val newList = couponList.map {
            if (clickItem.couponId == it.couponId) {
                it.copy(expand = expand)
            } else it
        }
        publishCouponList(newList)
    }

    /**
     * Colors the whole text from index 0 to its length with one foreground span.
     */
    fun highlightText(text: String, highlightColor: Int): SpannableString {
        val spannable = SpannableString(text)
        val red = ForegroundColorSpan(highlightColor)
        spannable.setSpan(red, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Unparseable or empty text gives Long.MAX_VALUE. The sorting in compareCoupons relies on
     * this.
     */
    fun parseTimeMillis(time: String): Long {
        return time.toLongOrNull() ?: Long.MAX_VALUE
    }

    /**
     * Formats a numeric end time into string Hs. A non-numeric time, or a null localized text,
     * gives "".
     */
    private fun formatCouponExpire(time: String): String {
        time.toLongOrNull()?.let {
            val couponExpire = CashierCalculateUtils.formatDateTime(it)
            logDebug(this, "lumo couponExpire=$couponExpire")
            localization.getText(R.string.Hs, couponExpire)?.let {
                return it
            }
        }
        return ""
    }

    /**
     * Fix shows the amount and currency joined with no space, e.g. "10" and "USD" give "10USD".
     * Ratio passes the amount into string ro.
     */
    private fun formatCouponDiscount(couponItem: CouponRespItem): String {
        val uiTitle = when (DiscountMethod.fromId(couponItem.discountMethod)) {
            DiscountMethod.Fix -> "${couponItem.amount}${couponItem.currency}"
            DiscountMethod.Ratio -> localization.getText(R.string.ro, couponItem.amount)
        }
        return uiTitle
    }

    private fun formatCouponType(condition: CouponCondition): String {
        val couponType = when (condition) {
            CouponCondition.Trade -> localization.getText(R.string.ae0)
            CouponCondition.Deposit -> localization.getText(R.string.Js)
        }
        return couponType
    }

    /**
     * Before the estimate is loaded, or when it found no coupons, the no-bonus text is shown.
     * Otherwise the two couponTag values listed below put "Up to" inside the highlighted title and
     * leave the second text empty. Any other tag highlights only the label and puts "Up to …" in
     * the second text.
     */
    private fun calculateCouponMaxText(): Pair<SpannableString, String> {
        val state = couponMaxFlow.value
        if (state is CouponMaxState.Loaded) {
            if (state.max.couponsAvailable) {
                //Up to amount
                val couponsAvailableText = state.max.value
                val couponAvailableStr = localization.getText(R.string.v30)
                val textColor = cosmosApp.getColorCompat(R.color.n)
                return if (state.max.couponTag == "TAG_InstrumentDetailsTradeFragment" || state.max.couponTag == "TAG_BasePaymentFragment") {
                    Pair(highlightText("$couponAvailableStr — Up to $couponsAvailableText", textColor), "")
                } else {
                    Pair(highlightText(couponAvailableStr, textColor), "Up to $couponsAvailableText")
                }

            } else {
                //No bonus
                val bonusCouponStr = localization.getText(R.string.ZL)
                return Pair(SpannableString(bonusCouponStr), "")
            }
        } else {
            val bonusCouponStr = localization.getText(R.string.ZL)
            return Pair(SpannableString(bonusCouponStr), "")
        }

    }

    /**
     * Reads the account's currency off the main thread, stores it in the rate state and retries
     * the rate request, which Trade needs before it can ask for the base/account pair.
     */
    private suspend fun initActiveAccount() {
        val accountCurrency = withContext(Dispatchers.Default) {
            val account = cosmosApp.account
            ManageAccountUtils.getCurrencyTO(
                cosmosApp,
                account.accountCode
            ).currencyName
        }
        rateStateFlow.update {
            it.copy(accountCurrency = accountCurrency)
        }
        refreshCouponRateIfReady()
    }

}
