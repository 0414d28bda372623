/*
 * Empty-portfolio state whose image, title, subtitle and button are all set by the caller, with
 * value equality over all six fields.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Only imageRes and titleTextRes lack defaults; each override is passed straight to the base
 * constructor, so both views of a property hold the same value.
 */
@Immutable
class EmptyList(
    @DrawableRes
    override val imageRes: Int,
    override val titleText: CharSequence = "",
    @StringRes
    override val titleTextRes: Int,
    override val subtitleText: CharSequence = "",
    @StringRes
    override val subtitleTextRes: Int = 0,
    override val button: EmptyPortfolioNavData = EmptyPortfolioNavData.empty
) : EmptyPortfolioState(
    imageRes = imageRes,
    titleText = titleText,
    titleTextRes = titleTextRes,
    subtitleText = subtitleText,
    subtitleTextRes = subtitleTextRes,
    button = button
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyList) return false

        if (imageRes != other.imageRes) return false
        // Text fields use CharSequence equals, so a String title never equals a non-String text
        // with the same characters.
        if (titleText != other.titleText) return false
        if (titleTextRes != other.titleTextRes) return false
        if (subtitleText != other.subtitleText) return false
        if (subtitleTextRes != other.subtitleTextRes) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Unlike the base hash, this also mixes in both text fields, matching the six fields this
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = imageRes.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + titleTextRes.hashCode()
        result = 31 * result + subtitleText.hashCode()
        result = 31 * result + subtitleTextRes.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    /**
     * Resource ids print as raw integers, not as resolved text.
     */
    override fun toString(): String {
        return "EmptyList(" +
                "imageRes=$imageRes, " +
                "titleText=$titleText, " +
                "titleTextRes=$titleTextRes, " +
                "subtitleText=$subtitleText, " +
                "subtitleTextRes=$subtitleTextRes, " +
                "button=$button)"
    }
}
