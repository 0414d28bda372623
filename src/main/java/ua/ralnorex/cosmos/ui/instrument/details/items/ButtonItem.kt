/*
 * Describes a button row: an enabled flag, a text resource, an untyped action, and background and
 * text colour resources with defaults, on a bottom-rounded background by default.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.RoundBottom

@StabilityInferred(parameters = 0)
class ButtonItem(
    id: Int,
    val isEnabled: Boolean,
    val textRes: Int,
    val action: Any?,
    val buttonBackground: Int = R.drawable.u0,
    val textColor: Int = R.attr.x0,
    background: BackgroundRes = RoundBottom(R.attr.w)
) : CosmosInfoItem(id, background) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as ButtonItem
        if (isEnabled != other.isEnabled) return false
        if (textRes != other.textRes) return false
        // The action is typed Any?, so this comparison relies on that object's own equals.
        if (action != other.action) return false
        if (buttonBackground != other.buttonBackground) return false
        if (textColor != other.textColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + textRes
        // A null action contributes 0. Every field equals compares, including isEnabled, is folded
        // in, so equal items get equal hashes even though the order differs from equals.
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + buttonBackground
        result = 31 * result + textColor
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    companion object
}
