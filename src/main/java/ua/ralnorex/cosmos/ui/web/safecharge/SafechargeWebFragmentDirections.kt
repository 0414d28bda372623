/*
 * Builds the main graph's navigation to the safecharge result screen from one integer result code.
 */
package ua.ralnorex.cosmos.ui.web.safecharge

import androidx.navigation.NavDirections
import com.ralmetro.android.NavigationMainDirections

internal class SafechargeWebFragmentDirections private constructor() {
    companion object {
        fun getNavDirections(result: Int): NavDirections = NavigationMainDirections.toSafechargeResult(result)
    }
}
