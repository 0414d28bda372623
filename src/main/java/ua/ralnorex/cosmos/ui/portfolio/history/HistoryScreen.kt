/*
 * The two history tabs, trades and orders, each with its title string resource.
 */
package ua.ralnorex.cosmos.ui.portfolio.history

import androidx.annotation.StringRes
import com.ralmetro.android.R

enum class HistoryScreen(@StringRes val titleResId: Int) {

    TRADES(R.string.Vd0), ORDERS(R.string.jS)

}
