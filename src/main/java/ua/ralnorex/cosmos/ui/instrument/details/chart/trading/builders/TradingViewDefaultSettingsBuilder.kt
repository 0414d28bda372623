/*
 * Builds the default TradingView chart settings as a JSON string from a bundled asset, recoloured
 * for the current theme. buildDefaultSettings reads the asset through readDefaultConfigs, unwraps
 * its string-encoded "data" object and passes its "content" to applyThemeColors. applyThemeColors
 * picks one of two recolouring strategies from uiConfigManager.isNewDesign. With the new design,
 * setValueAtPath writes colours at exact nested paths from TradingViewFields. Otherwise
 * replaceValueByKey searches the whole tree for keys named in TradingViewLegacyFields.
 */
package ua.ralnorex.cosmos.ui.instrument.details.chart.trading.builders

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.utils.ThemedContextWrapper
import ua.ralnorex.cosmos.utils.getColorHex
import ua.ralnorex.cosmos.utils.getThemeColorHex

class TradingViewDefaultSettingsBuilder(
    private val uiConfigManager: UIConfigManager,
    private val darkMode: Boolean
) {

    /**
     * Builds a fresh root object rather than editing the parsed one, so only the five listed
     * fields reach the output.
     */
    fun buildDefaultSettings(context: Context): String {
        val string = readDefaultConfigs(context)
        val rootJson = JSONObject()

        JSONObject(string).let { json ->
            val dataObject = json.getString("data").let { JSONObject(it) }
            val name = dataObject.getString("name")
            val value = dataObject.getString("content").let { applyThemeColors(it, context) }
            val symbol = dataObject.getString("symbol")
            val resolution = dataObject.getString("resolution")
            // A random Int is used as the id, so repeated calls give different ids and the id may
            // be negative.
            val timestamp = Random.nextInt()

            val childJson = JSONObject()
            childJson.put("name", name)
            childJson.put("content", value)
            childJson.put("symbol", symbol)
            childJson.put("resolution", resolution)
            childJson.put("id", timestamp)

            rootJson.put("data", childJson)
        }

        return rootJson.toString()
    }

    /**
     * The content is doubly encoded: an outer object whose "content" field is itself a JSON
     * string, which is parsed, recoloured and stored back as a string.
     */
    private fun applyThemeColors(content: String, context: Context): String {
        val rootJson = JSONObject(content)
        var json = JSONObject(rootJson.getString("content"))
        if (uiConfigManager.isNewDesign) {
            // Theme colours are resolved against a wrapped context so that darkMode and the UI
            // config decide which theme attributes apply.
            ThemedContextWrapper(context, uiConfigManager, darkMode).context.let { themedContext ->
                TradingViewFields.values.forEach { field ->
                    json = json.setValueAtPath(field.id, getThemeColorHex(themedContext, field.color))
                }
            }
        } else TradingViewLegacyFields.all.forEach { field ->
            json = json.replaceValueByKey(field.id, getColorHex(context, field.color))
        }

        rootJson.remove("content")
        rootJson.put("content", json.toString())
        return rootJson.toString()
    }

    // Path segments are separated by "^^^"; array segments look like "<key>_ARRAY_...###<index>"
    private fun JSONObject.setValueAtPath(keyPath: String, value: String): JSONObject {
        var currentJsonObject: JSONObject? = this
        keyPath.split("^^^").forEachIndexed { index, s ->
            when (index) {
                in 0 until keyPath.split("^^^").lastIndex -> {
                    currentJsonObject = when {
                        s.contains("_ARRAY_") -> {
                            val arrayIndex = s.split("###").last().toString().toInt()
                            val arrayKey = s.split("_ARRAY_").first()
                            currentJsonObject?.optJSONArray(arrayKey)?.optJSONObject(arrayIndex)
                        }
                        else -> currentJsonObject?.optJSONObject(s)
                    }
                }
                keyPath.split("^^^").lastIndex -> currentJsonObject?.put(keyPath.split("^^^").last(), value)
            }
        }
        return this
    }

    /**
     * Recursive depth-first search. Within one object, the first scalar key equal to keyString is
     * overwritten and that level returns at once. Nested objects and array elements are searched
     * as well, so matching keys in different subtrees are all replaced.
     */
    fun JSONObject.replaceValueByKey(keyString: String, newValue: String): JSONObject {
        val keys = keys()
        while (keys.hasNext()) {
            val currentKey = keys.next()
            if (optJSONArray(currentKey) == null && optJSONObject(currentKey) == null) {
                if (currentKey == keyString) {
                    put(currentKey, newValue)
                    return this
                }
            } else {
                optJSONObject(currentKey)?.let { it.replaceValueByKey(keyString, newValue) }
                optJSONArray(currentKey)?.let {
                    for (i in 0 until it.length()) {
                        // Array elements that are not objects throw JSONException and are skipped.
                        try {
                            it.getJSONObject(i).replaceValueByKey(keyString, newValue)
                        } catch (ex: JSONException) {
                            ex.message
                        }
                    }
                }
            }
        }
        return this
    }

    /**
     * Reads the entire asset into a buffer sized by available(). On IOException it prints the
     * trace and returns null.
     */
    private fun readDefaultConfigs(context: Context): String? =
        try {
            val inputStream = context.assets.open("tradingview/default_configs.json")
            val size = inputStream.available()
            val bufferArray = ByteArray(size)
            inputStream.read(bufferArray)
            inputStream.close()
            String(bufferArray, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
}
