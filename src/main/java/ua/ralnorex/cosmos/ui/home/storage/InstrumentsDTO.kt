/*
 * Holds one cached instrument: its symbol, quote and tags.
 */
package ua.ralnorex.cosmos.ui.home.storage

import android.os.Parcelable
import com.fenvetro.dxmarket.api.QuoteTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentsDTO(
    val symbol: String,
    val quote: QuoteTO,
    val tags: List<String> = emptyList()
) : Parcelable {

    /**
     * Rebuilding through the constructor reruns Kotlin's non-null checks, so a field left null by
     * reflective parsing throws here.
     */
    fun toInstrumentDto():InstrumentsDTO{
        return InstrumentsDTO(
            symbol = symbol,
            quote = quote,
            tags = tags
        )
    }
}
