/*
 * Links volatility strings to icon and label resources; fromValue matches case-insensitively and
 * falls back to UNDEFINED.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class Volatility(val value: String, @DrawableRes val icon: Int, @StringRes val nameResId: Int) {

    /**
     * An icon of 0 is not a valid drawable id.
     */
    UNDEFINED("", 0, R.string.Si0),
    LOW("Low", R.drawable.Jc, R.string.kk0),
    MEDIUM("Medium", R.drawable.Kc, R.string.lk0),
    HIGH("High", R.drawable.Ic, R.string.jk0);

    companion object {

        /**
         * For example, "HIGH" or "high" both give HIGH.
         */
        fun fromValue(volatility: String) =
            values().firstOrNull { it.value.equals(volatility, ignoreCase = true) } ?: UNDEFINED
    }
}
