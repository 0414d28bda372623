/*
 * Keeps one TradingView chart configuration per customer and theme as JSON files in app storage,
 * and caches the text of the active file in memory. loadTradingViewConfig picks the file for the
 * current theme, rewrites both theme files from default settings when needed, and reads the chosen
 * file into the cache. saveConfig writes the cache back to that file. createConfig replaces the
 * cache with a new entry and emits it on a shared flow for chart listeners, and getConfigId reads
 * the id back from the cache.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.google.gson.Gson
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.instrument.details.chart.trading.builders.TradingViewDefaultSettingsBuilder
import ua.gartevan.cosmos.data.api.TransportApiService
import ua.gartevan.cosmos.utils.waitForNetworkState

class TradingViewFileManager(
    private val application: CosmosApplication,
    private val transportApiService: TransportApiService,
    private val preferences: SharedPreferencesManager,
    private val uiConfigManager: UIConfigManager
) {
    companion object {}

    /**
     * Carries the Gson-encoded strings from createConfig; a MutableSharedFlow built with no
     * arguments has no replay, so a value emitted while nothing collects is lost.
     */
    private val configFlow = MutableSharedFlow<String>()
    private var lightSettingsBuilder: TradingViewDefaultSettingsBuilder? = null
    private var darkSettingsBuilder: TradingViewDefaultSettingsBuilder? = null
    /**
     * Holds the file for the theme in use after the last load; loadTradingViewConfig checks its
     * name to decide whether to return early.
     */
    private var configFile: File? = null
    private var configJson: String? = null

    /**
     * Clearing configFile makes the next loadTradingViewConfig run in full instead of returning
     * early.
     */
    fun clearCache() {
        configFile = null
        configJson = null
        lightSettingsBuilder = null
    }

    fun getConfigId(): Int {
        // A null or blank cache becomes an empty object, which has no data entry and so yields -1.
        val json = configJson?.takeIf { it.isNotBlank() } ?: "{}"
        try {
            return JSONObject(json).optJSONObject("data")?.optInt("id", -1) ?: -1
        } catch (throwable: Throwable) {
            ErrorLogger.logThrowable(throwable, json)
        }

        return -1
    }

    fun getConfigJson(): String? = configJson

    fun getConfigFlow(): SharedFlow<String> = configFlow

    suspend fun createConfig(newConfig: String, resultId: ((Int) -> Unit)?) {
        // extract parameters
        val dataObj = JSONObject()
        // Throws if the input is not a JSON object or lacks any of the four keys read below.
        val newConfig = JSONObject(newConfig)
        val name = newConfig.getString("name")
        val content = newConfig.getString("content")
        val symbol = newConfig.getString("symbol")
        val resolution = newConfig.getString("resolution")
        // The id is generated here on the device, and resultId receives it before the emit.
        val id = Random.nextInt()

        // compile the response
        val response = JSONObject().apply {
            put("name", name)
            put("content", content)
            put("symbol", symbol)
            put("resolution", resolution)
            put("id", id)
        }

        dataObj.put("data", response)

        // return the original object to the cache
        configJson = dataObj.toString()

        // build json object for the TradingView application.
        response.put("content", JSONObject("{\"place_holder\":\"stub\"}"))
        dataObj.put("data", response)

        // insert the previously extracted content into the request before sending it to the client.
        val responseStr = dataObj.toString().replace("{\"place_holder\":\"stub\"}", content)
        resultId?.invoke(id)
        // send the data to the stream
        configFlow.emit(Gson().toJson(responseStr))
    }

    fun getConfigFile(userInfo: UserInfoResponse, darkTheme: Boolean): File {
        val name = getThemeName(darkTheme)
        // For example, customerId 42 with darkTheme true gives
        // filesDir/TradingViewConfig_42_theme_dark_new.
        return File(application.filesDir, "TradingViewConfig_${userInfo.customerId}_$name")
    }

    fun getThemeName(darkTheme: Boolean) = if (darkTheme) "theme_dark_new" else "theme_light_new"

    suspend fun loadTradingViewConfig() {
        // This is true when the current file already matches the active theme, and then the cached
        // JSON is kept and no network call is made; a null configFile gives false.
        val prevDarkTheme = configFile?.name?.endsWith(getThemeName(uiConfigManager.isDarkTheme())) ?: false
        if (prevDarkTheme) return

        // Suspends until the network is available, then refreshes the user data and fetches the
        // profile, whose customerId selects the file.
        waitForNetworkState(application)
        transportApiService.updateUserData()
        val userInfo = transportApiService.fetchProfile() as UserInfoResponse
        configFile = getConfigFile(userInfo, uiConfigManager.isDarkTheme())

        val isDefaultColors = preferences.isTradingViewHasDefaultColors()
        // Both theme files are rewritten from defaults when the current file is missing, or in the
        // new design while the default-colours flag is unset; setting the flag afterwards stops
        // later rewrites unless a file goes missing.
        if ((!isDefaultColors && uiConfigManager.isNewDesign()) || (configFile?.exists() != true)) {
            val lightConfigFile = getConfigFile(userInfo, false)
            val darkConfigFile = getConfigFile(userInfo, true)
            lightSettingsBuilder = TradingViewDefaultSettingsBuilder(uiConfigManager, false)
            darkSettingsBuilder = TradingViewDefaultSettingsBuilder(uiConfigManager, true)
            val lightJson = lightSettingsBuilder?.buildDefaultSettings(application) ?: ""
            val darkJson = darkSettingsBuilder?.buildDefaultSettings(application) ?: ""
            lightConfigFile.writeText(lightJson)
            darkConfigFile.writeText(darkJson)
            preferences.setTradingViewHasDefaultColors(true)
        }

        // The cache becomes null if the file still does not exist.
        configJson = if (configFile?.exists() == true) configFile!!.readText() else null
    }

    suspend fun saveConfig() {
        // Does nothing if no config is cached or if no load has chosen a file yet.
        configJson?.let { json -> configFile?.writeText(json) }
    }
}
