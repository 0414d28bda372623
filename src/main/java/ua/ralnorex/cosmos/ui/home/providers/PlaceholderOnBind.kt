/*
 * Bind step for placeholder rows that does nothing, so a placeholder row keeps what its inflated
 * layout shows, whichever Placeholder item it holds.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeInstrumentsCategoryItemPlaceholderBinding

import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

object PlaceholderOnBind :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeInstrumentsCategoryItemPlaceholderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeInstrumentsCategoryItemPlaceholderBinding>) {}
}
