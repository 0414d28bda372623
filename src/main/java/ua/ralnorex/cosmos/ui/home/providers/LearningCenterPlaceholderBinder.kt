/*
 * Bind step for placeholder rows that use the HomeNewsArticlePlaceholderBinding layout. It is
 * shaped as a function, so it can serve directly as a delegate's bind block.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeNewsArticlePlaceholderBinding
import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

object LearningCenterPlaceholderBinder :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>,
    ) {
        // Calls onBindPlaceholder, which does nothing, so the placeholder keeps the look it was
        // inflated with.
        onBindPlaceholder(holder)
    }

    fun onBindPlaceholder(holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeNewsArticlePlaceholderBinding>) {
        // Placeholders have nothing to bind
    }
}
