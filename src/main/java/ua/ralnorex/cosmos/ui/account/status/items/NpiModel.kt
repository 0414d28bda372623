/*
 * Carries a display title text and a TIN flag, with value equality over both fields.
 */
package ua.ralnorex.cosmos.ui.account.status.items

/**
 * The defaults give an empty title and a false flag, so two default instances are equal and share
 * a hash.
 */
class NpiModel(
    val displayTitleText: String = "",
    val isTin: Boolean = false
) {

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is NpiModel -> false
            displayTitleText != other.displayTitleText -> false
            isTin != other.isTin -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = displayTitleText.hashCode()
        result = 31 * result + isTin.hashCode()
        return result
    }

    override fun toString(): String = "NpiModel(displayTitleText=$displayTitleText, isTin=$isTin)"
}
