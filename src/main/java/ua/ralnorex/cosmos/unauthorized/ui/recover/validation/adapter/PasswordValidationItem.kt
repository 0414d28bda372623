/*
 * Describes one password-rule row as a title, an icon and a title color, and is parcelable so it
 * can travel in a Bundle. isItemTheSame and equals test the same two fields, so two items that
 * count as the same item are always also equal.
 */
package ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.ralmetro.android.R

import kotlinx.parcelize.Parcelize

import ua.ralnorex.cosmos.core.view.recycler.DiffItem

@Parcelize
data class PasswordValidationItem(
    var title: String,
    @DrawableRes val icon: Int,
    @ColorRes val titleColor: Int = R.color.password_validation_title
) : DiffItem<PasswordValidationItem>, Parcelable {
    override fun isItemTheSame(otherItem: PasswordValidationItem): Boolean {
        return title == otherItem.title && icon == otherItem.icon
    }

    // titleColor is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasswordValidationItem

        if (title != other.title) return false
        return icon == other.icon
    }

    override fun hashCode(): Int {
        // Matches equals, so items with the same title and icon get the same hash. For example, a
        // title hash of 10 and icon 5 give 10 × 31 + 5 = 315.
        return title.hashCode() * 31 + icon
    }
}
