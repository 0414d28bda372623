/*
 * Turns a raw tag list into a hot-icon flag and up to two labels, then applies them to the given
 * views. buildInstrumentTagsState holds the rules, and bindInstrumentTags only maps its result to
 * text and visibility.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

fun bindInstrumentTags(
    hotIcon: ImageView,
    container: View,
    firstTag: TextView,
    secondTag: TextView,
    tags: List<String>
) {
    val state = buildInstrumentTagsState(tags)

    hotIcon.visibility = if (state.showHotIcon) View.VISIBLE else View.GONE
    container.visibility = if (state.displayTags.isEmpty()) View.GONE else View.VISIBLE

    // A missing label becomes empty text and a GONE view, so a single tag shows only the first
    // slot.
    val firstLabel = state.displayTags.getOrNull(0) ?: ""
    firstTag.text = firstLabel
    firstTag.visibility = if (firstLabel.isNotEmpty()) View.VISIBLE else View.GONE

    val secondLabel = state.displayTags.getOrNull(1) ?: ""
    secondTag.text = secondLabel
    secondTag.visibility = if (secondLabel.isNotEmpty()) View.VISIBLE else View.GONE
}

fun buildInstrumentTagsState(tags: List<String>): InstrumentTagsUiState {
    val normalizedTags = tags.filter { it.isNotBlank() }
    // The match is exact and case-sensitive; for example ["Trending", " ", "Gold", "FX", "Oil"]
    // gives showHotIcon true and displayTags [Gold, FX].
    val showHotIcon = normalizedTags.any { it == "Trending" }

    return InstrumentTagsUiState(
        showHotIcon = showHotIcon,
        displayTags = normalizedTags
            .filterNot { it == "Trending" }
            .take(2)
    )
}
