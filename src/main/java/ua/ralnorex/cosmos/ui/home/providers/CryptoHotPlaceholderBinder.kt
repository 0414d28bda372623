/*
 * Inflates the placeholder row binding with the given inflater. The parent supplies layout
 * parameters, and passing false leaves the view detached so the RecyclerView can add it itself.
 */
package ua.ralnorex.cosmos.ui.home.providers

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralmetro.android.databinding.HomeInstrumentsCategoryItemPlaceholderBinding

class CryptoHotPlaceholderBinder : (LayoutInflater, ViewGroup) -> HomeInstrumentsCategoryItemPlaceholderBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        HomeInstrumentsCategoryItemPlaceholderBinding.inflate(inflater, parent, false)
}
