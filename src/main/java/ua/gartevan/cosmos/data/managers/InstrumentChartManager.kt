/*
 * Keeps the chart's chosen instrument (symbol, display name, aggregation period, manual flag) as
 * one JSON string in user shared preferences and publishes it as a StateFlow of ChartConfig. With
 * nothing saved, the fallback is the first instrument of the "trending_now.popular" category,
 * captured by a forever observer once categoriesManager reports completion, and otherwise
 * "EUR/USD". saveInstrumentArgs is the only path that changes the config flow: it writes the
 * preferences, replaces symbolDetails with a new random id, clears the auto-save flag and emits a
 * config read back from storage.
 */
package ua.gartevan.cosmos.data.managers

import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum
import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.quote.SymbolDetailsParamsTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class InstrumentChartManager(
    private val app: CosmosApplication,
    private val categoriesManager: CategoriesTreeDataManager
) {
    private var selectedInstrument: InstrumentTO? = null

    /**
     * Built during construction while selectedInstrument is still null, so with nothing saved the
     * first config is "EUR/USD"; the categories observer does not update this flow.
     */
    private val _configFlow = MutableStateFlow(
        ChartConfig(
            symbol = this.getSavedSymbol(),
            name = this.getSavedDisplayName(),
            period = this.getSavedPeriod()
        )
    )
    val configFlow: StateFlow<ChartConfig> = _configFlow

    var symbolDetails: SymbolDetailsParamsTO = createDefaultSymbolDetails()

    /**
     * True only when no args were saved at construction; the first save turns it false and nothing
     * here sets it true again.
     */
    private val _autoSaveFlag: MutableStateFlow<Boolean> = MutableStateFlow(!hasSavedArgs())
    val autoSaveFlag: StateFlow<Boolean>
        get() = _autoSaveFlag

    private fun hasSavedArgs(): Boolean = getSavedArgs() != null

    private fun getSavedArgs(): JSONObject? {
        val argsStr = app.userSharedPreferences.getString(INSTRUMENT_ARGS_KEY, null)
        // A missing or blank string gives null; a string that is not JSON makes the JSONObject
        // constructor throw.
        return if (argsStr.isNullOrBlank()) null else JSONObject(argsStr)
    }

    private fun createDefaultSymbolDetails(): SymbolDetailsParamsTO {
        return SymbolDetailsParamsTO().apply {
            // Random.nextInt() may be negative, so the id can begin with a minus sign.
            id = Random.nextInt().toString()
        }
    }

    private val observerCategories = Observer<Boolean> {
        if (it) {
            // Only a true completion value with a non-empty popular list changes the choice; if
            // the first entry is not an InstrumentTO, the as? cast stores null.
            if (!categoriesManager.getCategoryItem("trending_now.popular").instruments.isNullOrEmpty()) {
                selectedInstrument =
                    categoriesManager.getCategoryItem("trending_now.popular").instruments.first() as? InstrumentTO
            }
        }

    }

    /**
     * Runs after observerCategories is initialised, because initializers and init blocks execute
     * in declaration order; the observer is not removed anywhere here.
     */
    init {
        categoriesManager.completeLiveData.observeForever(observerCategories)
    }

    private fun refreshSymbolDetails(): Unit {
        symbolDetails = createDefaultSymbolDetails()
    }

    fun clearSavedArgs() {
        app.userSharedPreferences
            .edit()
            .remove(INSTRUMENT_ARGS_KEY)
            .apply()
    }

    fun getSavedSymbol(): String {
        // The fallbacks apply only when no args are saved; a saved object without "symbol" makes
        // getString throw instead of falling back.
        return getSavedArgs()?.getString("symbol") ?: selectedInstrument?.symbol ?: "EUR/USD"
    }

    fun getSavedDisplayName(): String {
        return getSavedArgs()?.getString("name") ?: selectedInstrument?.displayName ?: "EUR/USD"
    }

    fun getSavedPeriod(): ChartAggregationPeriodEnum? {
        val argsObj = getSavedArgs() ?: return null
        // A null period is never stored, since JSONObject.put with a null value drops the key, so
        // optString returns "" and this gives null.
        val periodStr = argsObj.optString("period")
        return if (periodStr.isNullOrBlank()) null else ChartAggregationPeriodEnum.valueOf(periodStr)
    }

    fun isManually(): Boolean {
        val argsObj = getSavedArgs() ?: return false
        // optBoolean gives false when the key is absent.
        return argsObj.optBoolean("manually")
    }

    suspend fun saveInstrumentArgs(
        symbol: String,
        displayName: String,
        period: ChartAggregationPeriodEnum? = null,
        manually: Boolean = false
    ) {
        val argsObj = JSONObject().apply {
            put("symbol", symbol)
            put("name", displayName)
            // Stored as period.name(), the string that valueOf turns back into a period in
            // getSavedPeriod.
            put("period", period?.name())
            put("manually", manually)
        }
        // apply() updates the in-memory preferences at once, so the getSaved calls below already
        // read these values.
        app.userSharedPreferences
            .edit()
            .putString(INSTRUMENT_ARGS_KEY, argsObj.toString())
            .apply()
        refreshSymbolDetails()
        // Emits false only once, on the first save made while the flag is still true.
        if (hasSavedArgs() && autoSaveFlag.value) {
            _autoSaveFlag.emit(false)
        }
        _configFlow.emit(
            ChartConfig(
                symbol = this.getSavedSymbol(),
                name = this.getSavedDisplayName(),
                period = this.getSavedPeriod()
            )
        )
    }

    companion object {
        private const val INSTRUMENT_ARGS_KEY = "instrument_args"
    }
}
