/*
 * Caches instrument lists, favorites and heat-ranking entries as Gson JSON through SPStaticUtils.
 * Each reader returns an empty list for a missing key. On any parse failure it removes the key and
 * returns empty, so a bad entry fails only once. Writers share a 30-second in-memory throttle, and
 * writes inside the window are discarded, not queued.
 */
package ua.ralnorex.cosmos.ui.home.storage

import com.blankj.utilcode.util.SPStaticUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.ralnorex.cosmos.ui.search.data.Category
import ua.ralnorex.cosmos.ui.search.data.HeatRankingEntry
import ua.gartevan.cosmos.utils.logDebug

object InstrumentsDataStorage {

    private const val KEY_FAVORITES = "sp_favorites_key"
    private const val KEY_HEAT_RANKING = "sp_heat_ranking_key"



    fun getCachedInstruments(spKey: String): List<InstrumentsDTO> {
        val json = SPStaticUtils.getString(spKey, null) ?: return emptyList()
        return try {
            // The anonymous TypeToken keeps the element type, so Gson builds InstrumentsDTO items
            // rather than maps.
            val type = object : TypeToken<List<InstrumentsDTO>>() {}.type

            logDebug(this@InstrumentsDataStorage, "InstrumentsDataStorage getCachedInstruments spKey=$spKey json=$json")

            // orEmpty covers JSON that parses to null. The map rebuild makes null fields throw
            // inside the try.
            Gson().fromJson<List<InstrumentsDTO>>(json, type).orEmpty().map{it.toInstrumentDto()}
        } catch (e: Exception) {
            logDebug(this@InstrumentsDataStorage, "InstrumentsDataStorage getCachedInstruments spKey=$spKey exception=$e")
            SPStaticUtils.remove(spKey)
            emptyList()
        }
    }

    fun getCachedFavorites(): List<InstrumentsDTO> {
        val json = SPStaticUtils.getString(KEY_FAVORITES, null) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<InstrumentsDTO>>() {}.type
            logDebug(this@InstrumentsDataStorage, "InstrumentsDataStorage getCachedFavorites json=$json")
            Gson().fromJson<List<InstrumentsDTO>>(json, type).orEmpty().map{it.toInstrumentDto()}
        } catch (e: Exception) {
            logDebug(this@InstrumentsDataStorage, "InstrumentsDataStorage getCachedFavorites  exception=$e")
            SPStaticUtils.remove(KEY_FAVORITES)
            emptyList()
        }
    }

    internal fun getCachedHeatRanking(): List<HeatRankingEntry> {
        val json = SPStaticUtils.getString(KEY_HEAT_RANKING, null) ?: return emptyList()
        return try {
            // Entries are read as the private CachedHeatRankingEntry and converted to
            // HeatRankingEntry one by one below.
            val type = object : TypeToken<List<CachedHeatRankingEntry>>() {}.type
            val cached = Gson().fromJson<List<CachedHeatRankingEntry>>(json, type)
            cached ?: return emptyList()
            buildList {
                for (entry in cached) {
                    val instruments = entry.instruments.map { it.toInstrumentDto() }
                    if (instruments.isEmpty() && entry.instruments.isNotEmpty()) continue
                    add(HeatRankingEntry(category = entry.category, instruments = instruments))
                }
            }
        } catch (e: Exception) {
            SPStaticUtils.remove(KEY_HEAT_RANKING)
            emptyList()
        }
    }

    /**
     * Only the stored JSON is removed. lastFavoritesWriteTime is left as it is, so a save within
     * 30 s of the previous one is still dropped.
     */
    fun clearFavorites() {
        SPStaticUtils.remove(KEY_FAVORITES)
    }

    fun saveFavorites(instruments: List<InstrumentsDTO>) {
        val currentTime = System.currentTimeMillis()
        // Example: saves at t=100000 ms and t=120000 ms differ by 20000 < 30000, so the second
        // list is never written. The first call passes because the timestamp starts at 0.
        if (currentTime - lastFavoritesWriteTime < WRITE_THROTTLE_MS) return
        lastFavoritesWriteTime = currentTime
        SPStaticUtils.put(KEY_FAVORITES, Gson().toJson(instruments))
    }

    internal fun saveHeatRanking(heatRankingEntryList: List<HeatRankingEntry>) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastHeatRankingWriteTime < WRITE_THROTTLE_MS) return
        lastHeatRankingWriteTime = currentTime
        SPStaticUtils.put(KEY_HEAT_RANKING, Gson().toJson(heatRankingEntryList))
    }

    /**
     * Per-key timestamps used only by saveInstruments. A key seen for the first time reads as 0
     * and passes.
     */
    private val lastWriteTimes = mutableMapOf<String, Long>()
    private var lastFavoritesWriteTime = 0L
    private var lastHeatRankingWriteTime = 0L
    private const val WRITE_THROTTLE_MS = 30_000L

    fun saveInstruments(spKey: String, instruments: List<InstrumentsDTO>) {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastWriteTimes[spKey] ?: 0L
        if (currentTime - lastTime < WRITE_THROTTLE_MS) return
        lastWriteTimes[spKey] = currentTime
        SPStaticUtils.put(spKey, Gson().toJson(instruments))
    }

    /**
     * Used only as the Gson target when reading heat-ranking entries back.
     */
    private data class CachedHeatRankingEntry(
        val category: Category,
        val instruments: List<InstrumentsDTO>
    )
}
