/*
 * Carries a Spanned text block with an optional maximum length, on a RoundBottom background from
 * R.attr.w unless the caller supplies another.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import android.text.Spanned
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom

class TextInfoItem(
    id: Int,
    val text: Spanned,
    val maxLength: Int? = null,
    background: BackgroundRes = RoundBottom(R.attr.w),
) : CosmosInfoItem(id, background) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TextInfoItem

        // The concrete Spanned type passed in supplies the equals used here.
        if (text != other.text) return false
        return maxLength == other.maxLength
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + text.hashCode()
        // A null maxLength hashes as 0, the same as a limit of 0, while equals still tells the two
        // apart.
        result = 31 * result + (maxLength ?: 0)
        return result
    }

    companion object
}
