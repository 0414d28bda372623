/*
 * Keeps the customer's chosen chart type in userSharedPreferences under
 * "<customerId>.selectedChartType" and reports each switch to analytics. The customer id is read
 * once at construction, and all later reads and writes use it. getChartTypes fixes the order that
 * selector positions refer to.
 */
package ua.gartevan.cosmos.data.managers

import androidx.core.content.edit
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.util.Locale
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.gartevan.cosmos.data.repositories.BaseDataRepository

class ChartSettingsManager(
    private val app: CosmosApplication,
    baseDataRepository: BaseDataRepository,
) {

    private val customerId = baseDataRepository.userInfo.customerId

    /**
     * With the old.chart.enabled feature on, every construction resets the choice to LIGHTWEIGHT.
     * Otherwise LIGHTWEIGHT is written only when nothing is stored.
     */
    init {
        if (app.properties.isFeatureEnabled("old.chart.enabled")) {
            app.userSharedPreferences.edit {
                putString("$customerId.selectedChartType", ChartType.LIGHTWEIGHT.name)
            }
        } else if (!app.userSharedPreferences.contains("$customerId.selectedChartType")) {
            app.userSharedPreferences.edit {
                putString("$customerId.selectedChartType", ChartType.LIGHTWEIGHT.name)
            }
        }
    }

    /**
     * Falls back to TRADINGVIEW when the key is absent, whereas isTradingViewSelected treats an
     * absent key as not TradingView.
     */
    private fun getSelectedChartType(): String {
        return app.userSharedPreferences.getString(
            "$customerId.selectedChartType",
            ChartType.TRADINGVIEW.name,
        ) ?: ChartType.TRADINGVIEW.name
    }

    enum class ChartType(
        val localizationKey: Int,
    ) {
        LIGHTWEIGHT(R.string.Oa),
        TRADINGVIEW(R.string.Va),
    }

    fun getChartTypes(): Array<ChartType> =
        arrayOf(
            ChartType.LIGHTWEIGHT,
            ChartType.TRADINGVIEW,
        )

    /**
     * Gives -1 if the stored name matches no listed type.
     */
    fun indexOfSelectedChartType(): Int = getChartTypes().indexOfFirst { it.name == getSelectedChartType() }

    fun isTradingViewSelected() =
        app.userSharedPreferences.getString("$customerId.selectedChartType", null) ==
            ChartType.TRADINGVIEW.name

    fun getSelectedChartLabel(): Int = if (isTradingViewSelected()) R.string.Ta else R.string.Ua

    /**
     * position indexes getChartTypes, so it must be 0 or 1. The old type is read before the write
     * so the event carries both, e.g. "lightweight" to "tradingview".
     */
    fun selectChartType(
        source: String,
        position: Int,
    ) {
        val oldChart = getSelectedChartType().lowercase(Locale.ROOT)
        app.userSharedPreferences.edit {
            putString("$customerId.selectedChartType", getChartTypes()[position].name)
        }
        sendChartSwitchEvent(oldChart, getChartTypes()[position].name.lowercase(Locale.ROOT), source)
    }

    private fun sendChartSwitchEvent(
        oldChart: String,
        newChart: String,
        place: String,
    ) {
        // Each param is a formatted string resource wrapping one value: the old chart, the new
        // chart and the source place.
        val params =
            arrayOf(
                app.getString(R.string.n90, oldChart),
                app.getString(R.string.p90, newChart),
                app.getString(R.string.o90, place),
            )
        app.vendorFactory.baseAnalyticsManager.trackEvent(
            createCategoryEvent(R.string.JN, R.string.SB, R.string.X2, params.toList()),
        )
    }

    fun toggleChartType(source: String) {
        selectChartType(
            source = source,
            position =
                if (isTradingViewSelected()) {
                    getChartTypes().indexOf(ChartType.LIGHTWEIGHT)
                } else {
                    getChartTypes().indexOf(ChartType.TRADINGVIEW)
                },
        )
    }

    companion object
}
