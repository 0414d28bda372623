/*
 * Inflates the economic calendar placeholder layout into its generated view binding for a given
 * parent.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeEconomicCalendarItemPlaceholderBinding

private class EconomicCalendarPlaceholderInflater
    : (LayoutInflater, ViewGroup) -> HomeEconomicCalendarItemPlaceholderBinding {

    // Passing false inflates against the parent's layout params without attaching the view, which
    // leaves adding the view to the caller.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeEconomicCalendarItemPlaceholderBinding =
        HomeEconomicCalendarItemPlaceholderBinding
            .inflate(inflater, parent, false)
}
