/*
 * Sealed base for what the empty portfolio screen shows: an image, a title and a subtitle as raw
 * text or string resources, and a button.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
sealed class EmptyPortfolioState(
    @DrawableRes
    open val imageRes: Int,
    open val titleText: CharSequence = "",
    @StringRes
    open val titleTextRes: Int = 0,
    open val subtitleText: CharSequence = "",
    @StringRes
    open val subtitleTextRes: Int = 0,
    open val button: EmptyPortfolioNavData = EmptyPortfolioNavData.empty
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so two different subclasses are never equal, even with
        // identical fields.
        if (javaClass != other?.javaClass) return false

        other as EmptyPortfolioState

        if (imageRes != other.imageRes) return false
        if (titleText != other.titleText) return false
        if (titleTextRes != other.titleTextRes) return false
        if (subtitleTextRes != other.subtitleTextRes) return false
        if (subtitleText != other.subtitleText) return false

        return button == other.button
    }

    /**
     * Hashes only imageRes, titleTextRes and button; equal objects share these, so the hash stays
     * consistent without hashing the CharSequence fields.
     */
    override fun hashCode(): Int {
        var result = imageRes
        result = 31 * result + titleTextRes
        result = 31 * result + button.hashCode()
        return result
    }
}
