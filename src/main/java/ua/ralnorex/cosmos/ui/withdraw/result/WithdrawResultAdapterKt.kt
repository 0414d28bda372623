/*
 * Builds the three adapter delegates that WithdrawResultAdapter combines, one per
 * WithdrawResultItem subtype. Each delegate chooses its rows with an `is` check, inflates its own
 * view binding and registers a bind callback. That callback copies the current holder.item into
 * the views, so a recycled holder shows the new row. The JvmName fixes the class name that Java
 * callers see for these top-level functions.
 */
@file:JvmName("WithdrawResultAdapterKt")

package ua.ralnorex.cosmos.ui.withdraw.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.databinding.WithdrawResultBottomItemBinding
import com.ralmetro.android.databinding.WithdrawResultFieldItemBinding
import com.ralmetro.android.databinding.WithdrawResultMethodItemBinding
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultBottomItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultFieldItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultItem
import ua.ralnorex.cosmos.ui.withdraw.data.WithdrawResultMethodItem

/**
 * A bottom row shows only its value in secondaryText and uses no localization.
 */
fun withdrawResultBottomItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    onEvent: (Any) -> Unit
): AdapterDelegate<List<WithdrawResultItem>> = adapterDelegateViewBinding<WithdrawResultBottomItem, WithdrawResultItem, WithdrawResultBottomItemBinding>(
    ::inflateBottomItem,
    { item, _, _ -> item is WithdrawResultBottomItem },
    { container -> LayoutInflater.from(container.context) },
    {
        // This block runs once per created holder, not once per bind, so it only registers the
        // bind callback.
        bindBottomItemHolder(this)
    }
)

/**
 * attachToParent is false because RecyclerView attaches the item view itself.
 */
private fun inflateBottomItem(
    inflater: LayoutInflater,
    container: ViewGroup,
) = WithdrawResultBottomItemBinding.inflate(inflater, container, false)

/**
 * holder.bind stores a callback that runs on every onBindViewHolder, after holder.item has been
 * set to the row at that position.
 */
private fun bindBottomItemHolder(holder: AdapterDelegateViewBindingViewHolder<WithdrawResultBottomItem, WithdrawResultBottomItemBinding>) {
    holder.bind {
        bindBottomItem(holder)
    }
}

private fun bindBottomItem(holder: AdapterDelegateViewBindingViewHolder<WithdrawResultBottomItem, WithdrawResultBottomItemBinding>) {
    holder.binding.run {
        secondaryText.text = holder.item.value
    }
}

/**
 * A field row pairs a localized label with a raw value. For example, an item with some resId and
 * value "100" shows the manager's text for that resId beside "100".
 */
fun withdrawResultFieldItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    onEvent: (Any) -> Unit
): AdapterDelegate<List<WithdrawResultItem>> = adapterDelegateViewBinding<WithdrawResultFieldItem, WithdrawResultItem, WithdrawResultFieldItemBinding>(
    ::inflateFieldItem,
    { item, _, _ -> item is WithdrawResultFieldItem },
    { container -> LayoutInflater.from(container.context) },
    { bindFieldItemHolder(localizationManager, this) }
)

private fun inflateFieldItem(
    inflater: LayoutInflater,
    container: ViewGroup,
) = WithdrawResultFieldItemBinding.inflate(inflater, container, false)

/**
 * The localization manager is captured here, so every bind of this holder uses the same instance.
 */
private fun bindFieldItemHolder(
    manager: LocalizationManager,
    holder: AdapterDelegateViewBindingViewHolder<WithdrawResultFieldItem, WithdrawResultFieldItemBinding>
) {
    holder.bind {
        bindFieldItem(holder, manager)
    }
}

private fun bindFieldItem(holder: AdapterDelegateViewBindingViewHolder<WithdrawResultFieldItem, WithdrawResultFieldItemBinding>, manager: LocalizationManager) {
    holder.binding.run {
        // The label is looked up again on each bind through manager.getText with the item's resId,
        // rather than being stored in the item.
        firstText.text = manager.getText(holder.item.resId)
        // The value is assigned unchanged, so any formatting must already be in the item.
        secondText.text = holder.item.value
    }
}

/**
 * A method row shows its value in methodText. Like the bottom row, it has no localized label.
 */
fun withdrawResultMethodItemAdapter(
    lifecycleOwner: LifecycleOwner,
    localizationManager: LocalizationManager,
    onEvent: (Any) -> Unit
): AdapterDelegate<List<WithdrawResultItem>> = adapterDelegateViewBinding<WithdrawResultMethodItem, WithdrawResultItem, WithdrawResultMethodItemBinding>(
    ::inflateMethodItem,
    { item, _, _ -> item is WithdrawResultMethodItem },
    { container -> LayoutInflater.from(container.context) },
    {
        bindMethodItemHolder(this)
    }
)

private fun inflateMethodItem(
    inflater: LayoutInflater,
    container: ViewGroup,
) = WithdrawResultMethodItemBinding.inflate(inflater, container, false)

/**
 * The callback is registered once per holder but runs on every bind, so a recycled method row
 * always shows the current item's value.
 */
private fun bindMethodItemHolder(holder: AdapterDelegateViewBindingViewHolder<WithdrawResultMethodItem, WithdrawResultMethodItemBinding>) {
    holder.bind {
        bindMethodItem(holder)
    }
}

private fun bindMethodItem(holder: AdapterDelegateViewBindingViewHolder<WithdrawResultMethodItem, WithdrawResultMethodItemBinding>) {
    holder.binding.run {
        methodText.text = holder.item.value
    }
}
