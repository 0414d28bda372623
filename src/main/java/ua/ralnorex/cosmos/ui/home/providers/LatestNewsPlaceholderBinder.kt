/*
 * Serves as the bind step for placeholder rows in a view-binding adapter delegate, with invoke
 * passing the holder on to bind.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeNewsArticlePlaceholderBinding
import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

object LatestNewsPlaceholderBinder : (AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>) = bind(holder)

    /**
     * Sets nothing, so each placeholder shows its inflated layout unchanged.
     */
    fun bind(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>) {
    }
}
