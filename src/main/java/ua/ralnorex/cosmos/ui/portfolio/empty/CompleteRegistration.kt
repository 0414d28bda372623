/*
 * Empty-portfolio state with a fixed image, a caller-chosen subtitle string resource and a
 * registration button; as a data class, its equality and hash use only descriptionRes.
 */
package ua.ralnorex.cosmos.ui.portfolio.empty

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration

@Immutable
data class CompleteRegistration(
    @StringRes
    val descriptionRes: Int
) : EmptyPortfolioState(
    imageRes = R.drawable.J2,
    subtitleTextRes = descriptionRes,
    button = EmptyPortfolioNavData(R.string.CU, OpenRegistration(false, true))
)
