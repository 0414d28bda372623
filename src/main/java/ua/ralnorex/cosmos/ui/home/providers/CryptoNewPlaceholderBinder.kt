/*
 * Bind step for placeholder rows that use the HomeTechincalAnalysisItemPlaceholder2Binding layout.
 * It is an object, so it can serve directly as a delegate's bind block.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeTechincalAnalysisItemPlaceholder2Binding
import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

object CryptoNewPlaceholderBinder :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholder2Binding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholder2Binding>,
    ) {
        // Forwards to onBindPlaceholder, which sets nothing, so a placeholder row shows its
        // inflated layout unchanged.
        onBindPlaceholder(holder)
    }

    fun onBindPlaceholder(
        holder: AdapterDelegateViewBindingViewHolder<Placeholder, HomeTechincalAnalysisItemPlaceholder2Binding>,
    ){
        // Placeholders have nothing to bind
    }
}
