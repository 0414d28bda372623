/*
 * Lists the instrument details tabs with their title strings, and maps a tag back to a tab.
 */
package ua.ralnorex.cosmos.ui.instrument.details

import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class InstrumentDetailsTab(
    @StringRes
    val titleStringRes: Int
) {
    TRADE(R.string.v8),
    ANALYSIS(R.string.D4),
    INSIGHTS(R.string.p8),
    NEWS(R.string.r8);

    /**
     * The tag is the enum name, so fromTag(tab.tag) returns the same tab.
     */
    val tag = name
    companion object {
        fun fromTag(tag: String): InstrumentDetailsTab {
            // Matching ignores case, so "news" gives NEWS. An unknown tag falls back to TRADE.
            return values().find { it.name.equals(tag, true) }?:TRADE

        }
    }
}
