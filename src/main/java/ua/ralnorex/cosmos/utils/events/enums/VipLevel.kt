package ua.ralnorex.cosmos.utils.events.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Membership levels of the market club in ascending order; index gives the order.
 */
enum class VipLevel(
    val index: Int,
    @StringRes val stringResource: Int,
    @DrawableRes val drawableResource: Int,
) {
    BASIC(0, R.string.vip_level_basic, R.drawable.ic_vip_level),
    SILVER(1, R.string.vip_level_silver, R.drawable.vip_header_silver),
    GOLD(2, R.string.vip_level_gold, R.drawable.vip_header_gold),
    PLATINUM(3, R.string.vip_level_platinum, R.drawable.vip_header_platinum),
    DIAMOND(4, R.string.vip_level_diamond, R.drawable.vip_header_diamond);

    companion object {
        /**
         * The level named by the server, ignoring case; a null or unknown name is BASIC.
         */
        fun fromValue(value: String?): VipLevel =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: BASIC

        /**
         * The level after the named one; DIAMOND stays DIAMOND.
         */
        fun getNextLevel(value: String?): VipLevel {
            val current = fromValue(value)
            return entries.firstOrNull { it.index == current.index + 1 } ?: current
        }
    }
}
