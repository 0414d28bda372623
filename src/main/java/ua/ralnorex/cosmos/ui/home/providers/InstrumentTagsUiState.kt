/*
 * Result of buildInstrumentTagsState: the hot-icon flag and the labels to show.
 */
package ua.ralnorex.cosmos.ui.home.providers

data class InstrumentTagsUiState(
    val showHotIcon: Boolean,
    val displayTags: List<String>
)
