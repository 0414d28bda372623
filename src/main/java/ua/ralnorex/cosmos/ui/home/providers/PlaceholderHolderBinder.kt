/*
 * Acts as the bind step for placeholder rows held in an adapter-delegates view-binding holder;
 * invoking it leaves the inflated placeholder layout untouched.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholderBinding

import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

object PlaceholderHolderBinder : (AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholderBinding>) -> Unit {
    // Placeholder rows have no data to bind.
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholderBinding>) {
    }

}
