/*
 * Inflates the placeholder row binding for a parent without attaching it.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralmetro.android.databinding.HomeInstrumentsCategoryItemPlaceholderBinding

class PlaceholderBindingFactory :
    (LayoutInflater, ViewGroup) -> HomeInstrumentsCategoryItemPlaceholderBinding {
    /**
     * Passing false leaves the view unattached, because the RecyclerView adds row views itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        HomeInstrumentsCategoryItemPlaceholderBinding.inflate(inflater, parent, false)
}
