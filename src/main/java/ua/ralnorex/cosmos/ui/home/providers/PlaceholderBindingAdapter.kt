/*
 * Bind callback for placeholder rows: invoke forwards the holder to bindPlaceholder, so the
 * placeholder layout is shown exactly as inflated.
 */
package ua.ralnorex.cosmos.ui.home.providers

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ralmetro.android.databinding.HomeCategoriesSingleItemPlaceholderBinding
import ua.ralnorex.cosmos.ui.insights.placeholders.Placeholder

internal object PlaceholderBindingAdapter :
    (AdapterDelegateViewBindingViewHolder<Placeholder, HomeCategoriesSingleItemPlaceholderBinding>)
    -> Unit {

    // Placeholder items have nothing to bind.
    fun bindPlaceholder(holder: AdapterDelegateViewBindingViewHolder<*, *>) {
    }

    /**
     * The typed holder is widened to the star-projected parameter of bindPlaceholder.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder,
            HomeCategoriesSingleItemPlaceholderBinding>) {
        bindPlaceholder(holder)
    }
}
