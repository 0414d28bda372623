/*
 * Supplies an empty bind step for the favourites placeholder row, typed to
 * HomeTechincalAnalysisItemPlaceholder2Binding.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholder2Binding
import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

private class FavouritesPlaceholderDelegate :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholder2Binding>) -> Unit {

    /**
     * Nothing is bound, so the placeholder keeps the static content of its inflated layout.
     */
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholder2Binding>
    ) {
    }
}
