/*
 * Describes an empty-results section: a drawable plus optional texts and click actions, which
 * default to empty strings and no-op lambdas.
 */
package ua.ralnorex.cosmos.ui.insights.emptystate

import androidx.annotation.DrawableRes

data class EmptyResultsModel(
    @DrawableRes val imageRes: Int,
    val titleText: CharSequence = "",
    val subtitleText: CharSequence = "",
    val subtitleClick: () -> Unit = {},
    val buttonText: CharSequence = "",
    val buttonClick: () -> Unit = {}
)
