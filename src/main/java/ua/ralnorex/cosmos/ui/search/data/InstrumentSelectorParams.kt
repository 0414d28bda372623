/*
 * Serializable holder for a list of instrument symbol strings.
 */
package ua.ralnorex.cosmos.ui.search.data

import java.io.Serializable

data class InstrumentSelectorParams(
    val symbols: List<String>,
) : Serializable
