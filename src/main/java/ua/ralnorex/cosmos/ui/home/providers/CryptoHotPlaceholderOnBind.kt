/*
 * Bind callback for placeholder rows that does nothing. The inflated placeholder layout is shown
 * unchanged, and the holder's Placeholder item is never read, so rebinding a recycled holder
 * leaves its views as they are.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeInstrumentsCategoryItemPlaceholderBinding

import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

class CryptoHotPlaceholderOnBind :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeInstrumentsCategoryItemPlaceholderBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeInstrumentsCategoryItemPlaceholderBinding>) = Unit
}
