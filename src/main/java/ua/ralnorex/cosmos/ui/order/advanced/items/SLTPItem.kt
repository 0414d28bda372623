/*
 * Holds the state of one input row whose kind is given by SLTPType. That state covers enabled and
 * active flags, the entered value with an optional fraction length, a bottom caption, an error
 * text and a dropdown title. Most texts and flags are lazy wrappers, and equality compares what
 * they resolve to, not the wrapper objects. The background defaults to a rounded one and can be
 * replaced by the caller.
 */
package ua.ralnorex.cosmos.ui.order.advanced.items

import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.background.BackgroundRes
import ua.ralnorex.cosmos.core.background.Round
import ua.ralnorex.cosmos.core.type.LazyBool
import ua.ralnorex.cosmos.core.type.LazyInt
import ua.ralnorex.cosmos.core.type.LazyString

class SLTPItem(
    id: Int,
    val isEnabled: LazyBool<*>,
    val title: LazyInt<*>,
    val isActive: LazyBool<*>,
    val value: LazyString<*>,
    val maxFractionalLength: Int?,
    val bottomTitleRes: Int,
    val bottomValue: LazyString<*>,
    val error: LazyString<*>,
    val dropdownTitle: String,
    val type: SLTPType,
    val errorTag: String,
    val fieldEtFocusChange: Boolean,
    background: BackgroundRes = Round(
        bgTint = R.attr.w
    ),
    val showSectionTitle: Boolean = false,
) : CosmosInfoItem(
    id = id,
    background = background,
) {
    /**
     * Resolves each lazy field on both sides before comparing, so two items built from different
     * wrapper instances with the same resolved content are equal. resolve() runs again on every
     * comparison, so a wrapper whose result changes can change the outcome.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SLTPItem

        if (isEnabled.resolve() != other.isEnabled.resolve()) return false
        if (isActive.resolve() != other.isActive.resolve()) return false
        if (bottomValue.resolve() != other.bottomValue.resolve()) return false
        if (error.resolve() != other.error.resolve()) return false
        if (background != other.background) return false
        if (value.resolve() != other.value.resolve()) return false
        if (maxFractionalLength != other.maxFractionalLength) return false
        if (bottomTitleRes != other.bottomTitleRes) return false
        if (title.resolve() != other.title.resolve()) return false
        if (dropdownTitle != other.dropdownTitle) return false
        if (fieldEtFocusChange != other.fieldEtFocusChange) return false
        if (errorTag != other.errorTag) return false
        if (type != other.type) return false
        if (showSectionTitle != other.showSectionTitle) return false

        return true
    }

    /**
     * Hashes only part of what equals compares: background, type and showSectionTitle are left
     * out. This keeps the contract that equal items hash alike, but items that differ only in
     * those three fields share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isEnabled.resolve().hashCode()
        result = 31 * result + isActive.resolve().hashCode()
        result = 31 * result + bottomValue.resolve().hashCode()
        result = 31 * result + title.resolve().hashCode()
        result = 31 * result + bottomTitleRes.hashCode()
        result = 31 * result + value.resolve().hashCode()
        // A null fraction limit adds 0, the same as a limit of 0. For example, null and 0 give
        // equal hashes while equals still tells the two items apart.
        result = 31 * result + (maxFractionalLength ?: 0)
        result = 31 * result + error.resolve().hashCode()
        result = 31 * result + dropdownTitle.hashCode()
        result = 31 * result + errorTag.hashCode()
        result = 31 * result + fieldEtFocusChange.hashCode()
        return result
    }

    companion object {}

    /**
     * Chooses which of the three row kinds this item is. It is compared in equals but not mixed
     * into the hash.
     */
    enum class SLTPType {
        LIMIT,
        STOP_LOSS,
        TAKE_PROFIT
    }
}
