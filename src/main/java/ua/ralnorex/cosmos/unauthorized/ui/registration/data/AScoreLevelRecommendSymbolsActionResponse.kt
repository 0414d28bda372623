/*
 * Holds the decoded reply, which is the list of symbol strings read from the JSON key SYMBOLS.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.google.gson.annotations.SerializedName

data class AScoreLevelRecommendSymbolsActionResponse(
    @SerializedName("SYMBOLS") val symbols: List<String>
)
