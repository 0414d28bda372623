/*
 * Keeps the rows of a bet list screen and publishes them through betsFlowWrapper, and can also
 * stream bid prices for a set of symbols. Subclasses load rows with replaceBets and call
 * setSymbols to start a bid flow. When bid updates are wired in, they rewrite the third value of
 * every aggregation row and post the list again. collapseBetGroup moves rows into hiddenBets under
 * the id of the collapsed item, and expandBetGroup puts them back. The expanded flag for each
 * display name is saved as JSON in user preferences under the bet type name and reloaded at
 * construction.
 */
package ua.gartevan.cosmos.ui.bet

import android.content.SharedPreferences
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import com.fenvetro.mobtr.api.DiffableObject
import com.fenvetro.mobtr.api.LongDecimal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.android.R
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import ua.ralnorex.cosmos.core.livedata.SourceFlowLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.portfolio.buildBidPriceMap
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.TradingInstrumentsRepository
import ua.gartevan.cosmos.ui.bet.adapter.Bet
import ua.gartevan.cosmos.utils.FlowLiveDataWrapper
import ua.gartevan.cosmos.utils.TracePerformanceHelper

abstract class BetListViewModel(
    protected val cosmosApplication: CosmosApplication,
    protected val tracePerformanceHelper: TracePerformanceHelper,
    private val instrumentsRepository: TradingInstrumentsRepository,
    private val instrumentSuffix: String = ""
) : CosmosViewModel() {

    protected val grossNetPnLEnabled: Boolean =
        cosmosApplication.properties.isGrossNetPnLEnabled(cosmosApplication)
    /**
     * Symbols of the current bid flow; applySymbols compares against this so an unchanged list
     * does not restart the flow.
     */
    private var symbols: List<String> = emptyList()
    /**
     * Starts as an empty map, so observers get a value before the first bid arrives.
     */
    val bidsFlowLiveData = SourceFlowLiveData<Map<String, String>>(scope = viewModelScope).apply {
        setDefaultValue(mapOf())
    }

    private val loading = ObservableBoolean(true)
    private val hasBets = ObservableBoolean(false)
    private val eventsMutableLiveData = MutableLiveData<Event<Unit>>()
    private val betsMutableLiveData = MutableLiveData<Event<Int>>()
    protected val bets: MutableList<Bet> = ArrayList()
    /**
     * Key is the id of the collapsed item; value is every row removed with it, which
     * expandBetGroup restores.
     */
    protected val hiddenBets = mutableMapOf<Int, List<Bet>>()
    protected abstract val betType: Bet.BetType
    /**
     * Keyed by bet id; getTransportObject throws when a bet inside the list range has no entry
     * here.
     */
    protected val transportObjects = mutableMapOf<Int, DiffableObject>()
    protected abstract val betsFlowWrapper: FlowLiveDataWrapper<List<Bet>>
    /**
     * Keyed by instrument display name; mirrored to preferences by setExpandedState.
     */
    private val expandedItemsState: HashMap<String, Boolean> = hashMapOf()
    private val portfolioCurrentPriceEnabled: Boolean =
        cosmosApplication.properties.isPortfolioCurrentPriceEnabled
    private val preferences: SharedPreferences = cosmosApplication.userSharedPreferences

    init {
        // Bid emissions reach doOnBidsChanged only when a suffix is given and current prices are
        // enabled; otherwise the flow may still run but the rows are never updated.
        if (instrumentSuffix.isNotEmpty() && portfolioCurrentPriceEnabled) {
            trigger.addSource(bidsFlowLiveData, ::doOnBidsChanged)
        }

        // The preference read and JSON parsing run on IO, while the merge into the map is launched
        // back on viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            initExpandedAggregationItem()
        }
    }

    val eventsLiveData: LiveData<Event<Unit>>
        get() = eventsMutableLiveData

    val betsLiveData: LiveData<Event<Int>>
        get() = betsMutableLiveData

    val expandedItems: Map<String, Boolean>
        get() = expandedItemsState

    protected val isGrossNetPnLEnabled: Boolean
        get() = grossNetPnLEnabled

    protected val isPortfolioCurrentPriceEnabled: Boolean
        get() = portfolioCurrentPriceEnabled

    open fun getLoadingObservable(): ObservableBoolean {
        return loading
    }

    fun getHasBetsObservable(): ObservableBoolean {
        return hasBets
    }

    protected val betItems: MutableList<Bet>
        get() = bets

    protected val mutableBetsLiveData: MutableLiveData<Event<Int>>
        get() = betsMutableLiveData

    protected val expandedItemsMap: HashMap<String, Boolean>
        get() = expandedItemsState

    open val betsData: LiveData<List<Bet>>
        get() = betsFlowWrapper

    /**
     * Requests CUSTOM instruments for the symbols and suffix, and logs a trace event at start, on
     * each emission and on failure. An error is caught, so the flow just completes, and each list
     * is turned into a symbol-to-bid map.
     */
    private fun getBidsFlow(symbols: List<String>): Flow<Map<String, String>> {
        val type = TradingInstrumentsTypeEnum.CUSTOM
        return instrumentsRepository
            .getInstrumentsFlow(
                type,
                symbols,
                null,
                null,
                instrumentSuffix
            )
            .onStart { tracePerformanceHelper.logEvent(type.name) }
            .onEach { tracePerformanceHelper.logTimedEvent(type.name) }
            .catch { tracePerformanceHelper.logTimedEvent(type.name) }
            .map { buildBidPriceMap(it, false) }
            .flowOn(Dispatchers.Default)
    }

    /**
     * With no saved JSON for this bet type, the map stays empty.
     */
    private fun initExpandedAggregationItem() {
        val json = preferences.getString(betType.name, null)
        val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
        json?.let {
            val expandedMap: HashMap<String, Boolean> = Gson().fromJson(it, type)
            viewModelScope.launch { expandedItemsState.putAll(expandedMap) }
        }
    }

    private fun applySymbols(value: List<String>) {
        // List equality is structural, so the same symbols in the same order do not rebind.
        if (symbols != value) {
            symbols = value
            bindBids(value)
        }
    }

    /**
     * Aggregation rows are changed in place: only the third value is replaced, and rows whose
     * values are null are skipped.
     */
    private fun doOnBidsChanged(value: Map<String, String>) {
        this.betsFlowWrapper.value?.also { list ->
            val aggregation = list.filterIsInstance<Bet.Aggregation>()
            aggregation.forEach { item ->
                val bid = value[item.instrumentSymbol] ?: "-"
                item.values?.let { item.values = Triple(it.first, it.second, bid) }
            }
            // The posted list holds all items from the current value, with updated aggregations.
            this.betsFlowWrapper.postValue(list.toList())
        }
    }

    private fun bindBids(symbols: List<String>) {
        bidsFlowLiveData.setFlow(getBidsFlow(symbols))
    }

    /**
     * The loading flag is cleared before any early return.
     */
    protected fun replaceBets(bets: List<Bet>) {
        getLoadingObservable().set(false)
        // If any hidden group key matches an id in the new list, the update is dropped so
        // collapsed groups are kept; for example, hidden key 7 and an incoming bet with id 7 leave
        // the rows untouched.
        hiddenBets.filterKeys { bets.any { bet -> bet.id == it } }
            .also {
                if (it.isNotEmpty())
                    return
            }
        // Otherwise every hidden group is discarded, because the new list replaces the rows they
        // came from.
        hiddenBets.clear()
        hasBets.set(bets.isNotEmpty())
        this.bets.clear()
        this.bets.addAll(bets)

        betsFlowWrapper.postValue(bets)
    }

    protected fun collapseBetGroup(index: Int) {

        // Index 0, or an index at or above the list size, changes nothing and only posts an event.
        if (index <= 0 || this.bets.size <= index) {
            postEvent()
            return
        }

        // The neighbours decide whether the whole group or just this row is hidden.
        val previous = this.bets[index - 1]
        val next = this.bets.getOrNull(index + 1)

        val subList = mutableListOf<Bet>()

        // A header directly before this item and nothing but an aggregation after it:
        // the whole group (two items before it and the item itself) is hidden together.
        if (previous is Bet.Header && (next == null || next is Bet.Aggregation)) {
            // Example: a header at index 4 and a collapse at index 5 hide rows 3, 4 and 5.
            val betsToHide = (index - 2)..index
            for (indexToHide in betsToHide) {
                subList += this.bets[indexToHide]
            }
        } else {
            subList += this.bets[index]
        }
        // The group is stored under the id of the row at index, which is the id expandBetGroup
        // must receive.
        hiddenBets[this.bets[index].id] = subList
        // removeAll removes by equality, so any equal rows elsewhere in the list are removed too.
        this.bets.removeAll(subList)
        betsFlowWrapper.postValue(this.bets.toList())
        hasBets.set(this.bets.isNotEmpty())
    }

    fun postEvent() {
        eventsMutableLiveData.postValue(Event(Unit))
    }

    /**
     * An unknown id returns without posting anything.
     */
    protected fun expandBetGroup(itemId: Int) {
        val subList = hiddenBets.remove(itemId) ?: return
        // Restored rows are appended at the end, not at their old positions.
        this.bets.addAll(subList)
        // setValue on LiveData must be called on the main thread, unlike the postValue used when
        // collapsing.
        betsFlowWrapper.setValue(this.bets.toList())
        hasBets.set(this.bets.isNotEmpty())
        postEvent()
    }

    open fun setExpandedState(instrumentDisplayName: String, isExpanded: Boolean) {
        expandedItemsState[instrumentDisplayName] = isExpanded
        // The whole map is serialized on every change, and apply writes it asynchronously.
        val expandedItemsJson = Gson().toJson(expandedItemsState)
        preferences.edit().putString(betType.name, expandedItemsJson).apply()
    }

    protected fun setSymbols(symbols: List<String>) {
        applySymbols(symbols)
    }

    protected fun createAggregation(
        instrumentSymbol: String,
        instrumentDisplayName: String,
        totalBuy: Double,
        totalSell: Double,
        secondValue: Double,
        firstLabelKey: Int,
        secondLabelKey: Int,
        thirdLabelKey: Int?,
        thirdValue: String?
    ): Bet.Aggregation {
        // Example: totalBuy 10 and totalSell 25 give "15" with no decimals, prefixed below by the
        // sell label text.
        val netUnits =
            ValueFormatUtils.formatDouble(
                abs(totalBuy - totalSell), 0,
                ','
            )
        val totalValue = ValueFormatUtils.formatCurrency(
            LongDecimal.compose(secondValue),
            cosmosApplication.account.currencyFormatPattern,
            2, ','
        )
        // When buys and sells are equal, no side label is added.
        val units = if (totalBuy > totalSell) {
            cosmosApplication.localizationManager.getText(R.string.buy_label) + " "
        } else if (totalBuy < totalSell) {
            cosmosApplication.localizationManager.getText(R.string.sell_label) + " "
        } else {
            ""
        }

        return Bet.Aggregation(
            instrumentSymbol,
            instrumentDisplayName,
            Triple(firstLabelKey, secondLabelKey, thirdLabelKey),
            Triple(units + netUnits, totalValue, thirdValue)
        )
    }

    /**
     * Returns null when the index is at or past the list size.
     */
    protected fun getTransportObject(index: Int): DiffableObject? {
        if (betItems.size > index) {
            val bet = betItems[index]
            return transportObjects[bet.id]
                ?: throw NullPointerException("Transport object not found")
        }
        return null
    }
}
