/*
 * Builds the only row delegate used by the aggregated method list. Each row inflates
 * AggregatedMethodItemBinding, shows the item's name and icon, and turns a tap into a
 * SelectAggregatedAction passed to the handle callback. The public factory forwards to the private
 * builder, and the builder wires inflation, the type check and per-bind setup together.
 */
package ua.ralnorex.cosmos.ui.payment.aggregated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AggregatedMethodItemBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SelectAggregatedAction
import ua.gartevan.cosmos.utils.loadImageWithError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

fun createItemAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult
): AdapterDelegate<List<UiAggregatedIem>> =
    buildItemAdapterDelegate(lifecycleOwner, localizationManager, handle)

private fun buildItemAdapterDelegate(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    handle: (NavAction) -> NavResult
): AdapterDelegate<List<UiAggregatedIem>> = adapterDelegateViewBinding<UiAggregatedIem, UiAggregatedIem, AggregatedMethodItemBinding>(
    { inflater, parent -> inflateBinding(inflater, parent) },
    on = { item, _, _ -> item is UiAggregatedIem },
    block = { initViewHolder(handle, this) }
)


private fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AggregatedMethodItemBinding {
    // attachToParent is false because RecyclerView attaches the row view itself; parent still
    // supplies the layout params.
    return AggregatedMethodItemBinding.inflate(inflater, parent, false)
}

private fun initViewHolder(
    handle: (NavAction) -> NavResult,
    holder: AdapterDelegateViewBindingViewHolder<UiAggregatedIem, AggregatedMethodItemBinding>
) {
    // This block runs on every bind, including for recycled holders, so all row state is set again
    // each time; payloads are not used.
    holder.bind { payloads ->
        bindItem(holder, handle, payloads)
    }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<UiAggregatedIem, AggregatedMethodItemBinding>,
    handle: (NavAction) -> NavResult,
    payloads: List<Any>
) = with(holder.binding) {
    // The listener is replaced on each bind and reads holder.item only at tap time, so a recycled
    // row reports the item it currently shows.
    layout.setOnSingleClickListener {
        onItemClick(handle, holder)
    }
    label.text = holder.item.name

    // An empty or whitespace-only link skips loading and shows D1 directly; otherwise D1 is passed
    // as the error image.
    if (holder.item.iconLink.isBlank()) {
        icon.setImageResource(
            R.drawable.D1
        )
    } else {
        icon.loadImageWithError(
            holder.item.iconLink,
            R.drawable.D1
        )
    }
}

private fun onItemClick(
    handle: (NavAction) -> NavResult,
    holder: AdapterDelegateViewBindingViewHolder<UiAggregatedIem, AggregatedMethodItemBinding>
) {
    // The NavResult returned by handle is discarded.
    handle(SelectAggregatedAction(item = holder.item))
}
