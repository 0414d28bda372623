/*
 * Holds whether the logo loader shows and which string resource labels it.
 */
package ua.ralnorex.cosmos.ui.loader

import androidx.annotation.StringRes
import com.ralmetro.android.R

data class LogoLoaderItem(
    @StringRes val progressTextRes: Int = R.string.FT,
    val isLoaderVisible: Boolean
)
