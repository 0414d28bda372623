/*
 * Inflates HomeTechincalAnalysisItemPlaceholder2Binding as the favourites placeholder view for a
 * given parent.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholder2Binding

private class FavouritesPlaceholderInflater : (LayoutInflater, ViewGroup) -> HomeTechincalAnalysisItemPlaceholder2Binding {
    /**
     * With attachToRoot false the parent only supplies layout params, and the caller decides when
     * the view is added.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeTechincalAnalysisItemPlaceholder2Binding =
        HomeTechincalAnalysisItemPlaceholder2Binding.inflate(inflater, parent, false)
}
