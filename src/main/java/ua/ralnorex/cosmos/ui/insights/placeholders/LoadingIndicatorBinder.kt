/*
 * Binder that adapterDelegateViewBinding uses for placeholder rows; invoke forwards the holder to
 * bind, which does nothing, so each row keeps exactly the layout it was inflated with.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object LoadingIndicatorBinder : (AdapterDelegateViewBindingViewHolder<Placeholder, ViewBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Placeholder, ViewBinding>): Unit = bind(holder)

    private fun bind(holder: AdapterDelegateViewBindingViewHolder<Placeholder, ViewBinding>) {
        // Placeholder items have nothing to bind
    }
}
