/*
 * Lists notification periods, each with a label string resource; UNDEFINED carries 0 instead.
 */
package ua.ralnorex.cosmos.ui.notification.settings.types

import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class NotificationPeriod(@StringRes val stringRes: Int) {
    UNDEFINED(0),

    DAILY(R.string.BM),

    WEEKLY(R.string.DM),

    PERIODIC(R.string.CM);
}
