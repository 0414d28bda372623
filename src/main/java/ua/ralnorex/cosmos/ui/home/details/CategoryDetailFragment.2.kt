package ua.ralnorex.cosmos.ui.home.details

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.HomeInstrumentsCategoryListItemBinding

import ua.ralnorex.cosmos.base.setPriceChangeColor
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryListItem
import ua.ralnorex.cosmos.ui.instruments.PriceChangeDirection
import ua.ralnorex.cosmos.ui.instruments.getDirectionColorAttr
import ua.gartevan.cosmos.utils.loadBitmapWithFallback
import ua.gartevan.cosmos.utils.loadImage

/**
 * Builds a standalone row from layout H8 and puts the given text into its Jc view. The caller must
 * attach the returned view itself.
 */
fun createTextView(context: Context, text: String): View {
    return inflateTextView(context, text)
}

private fun inflateTextView(context: Context, text: String): View {
    // With a null root, the layout's own root layout parameters are not applied until a container
    // adds the view.
    val view = LayoutInflater.from(context).inflate(R.layout.H8, null, false)
    view.findViewById<TextView>(R.id.Jc).text = text
    return view
}


/**
 * The delegate claims only InstrumentsCategoryListItem entries of the adapter's Any list. Other
 * item types are not handled by it.
 */
private fun createRankingItemDelegate(lifecycleOwner: LifecycleOwner): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<
        InstrumentsCategoryListItem,
        Any,
        HomeInstrumentsCategoryListItemBinding
        >(
        ::inflateItemBinding,
        { item, _, _ -> item is InstrumentsCategoryListItem },
        { LayoutInflater.from(it.context) }
    ) {
        bindItemHolder(lifecycleOwner, this)
    }

private fun inflateItemBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
): HomeInstrumentsCategoryListItemBinding {
    // attachToParent is false because RecyclerView attaches holder views itself.
    return HomeInstrumentsCategoryListItemBinding.inflate(inflater, parent, false)
}

private fun bindItemHolder(
    lifecycleOwner: LifecycleOwner,
    holder: AdapterDelegateViewBindingViewHolder<InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>
) {
    holder.bind { payloads ->
        bindItem(holder, lifecycleOwner)
    }
}

private fun bindItem(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    lifecycleOwner: LifecycleOwner,
) {
    holder.binding.item = holder.item
    holder.binding.rowContainer.setOnClickListener { onItemClick(holder, it) }

    // The icon URL is read once per bind and not observed. The tag keeps the last loaded URL, so
    // rebinding with the same URL skips the reload. A null value leaves the icon untouched.
    holder.item.iconUrl.value?.let { url ->
        if (holder.binding.arrowIcon.tag != url) {
            holder.binding.arrowIcon.tag = url
            holder.binding.arrowIcon.loadImage(url)
        }
    }

    // Each emission calls loadIcon, which reloads only when the URL differs from the one stored in
    // the tag.
    holder.item.chartImageUrl.observe(lifecycleOwner) { chartUrl ->
        loadIcon(holder, chartUrl)
    }

    // There are two observers on diff: this one colours the title text, and the next one tints the
    // trend icon.
    holder.item.diff.observe(lifecycleOwner) { direction ->
        updateChangeArrow(holder, direction)
    }
    holder.item.diff.observe(lifecycleOwner) { direction ->
        updateIconTint(holder, direction)
    }

    holder.item.price.observe(lifecycleOwner) { price ->
        setSubtitle(holder, price)
    }

    holder.item.diffText.observe(lifecycleOwner) { diff ->
        setTitle(holder, diff)
    }
}

private fun onItemClick(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    v: View
) {
    holder.item.onClick()
}

private fun loadIcon(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    chartUrl: String
) {
    if (holder.binding.trendIcon.tag != chartUrl) {
        holder.binding.trendIcon.tag = chartUrl
        // The background colour comes from the diff value at load time, or NONE while diff has no
        // value. A later direction change does not reload the image when the URL is unchanged.
        // Only the tint is updated then.
        holder.binding.trendIcon.loadBitmapWithFallback(
            url = chartUrl,
            placeholderDrawableId = holder.item.chartPlaceholder,
            backgroundColorAttrId = getDirectionColorAttr(holder.item.diff.value
                ?: PriceChangeDirection.NONE)
        )
    }
}

private fun updateChangeArrow(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    direction: PriceChangeDirection
) {
    holder.binding.titleText.setPriceChangeColor(direction)
}
private fun updateIconTint(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    direction: PriceChangeDirection
) {
    val ctx = holder.binding.rowContainer.context
    // The attribute is resolved against the row's context, so that view's theme decides the tint.
    val tint = resolveThemeColor(ctx, getDirectionColorAttr(direction))
    holder.binding.trendIcon.setColorFilter(tint)
}

private fun setSubtitle(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    subtitle: String
) {
    holder.binding.subtitleText.text = subtitle
}

private fun setTitle(
    holder: AdapterDelegateViewBindingViewHolder<out InstrumentsCategoryListItem,
        HomeInstrumentsCategoryListItemBinding>,
    title: LazyString
) {
    // The LazyString is resolved on every emission of diffText.
    holder.binding.titleText.text = title.resolve()
}

fun createRankingsAdapter(lifecycleOwner: LifecycleOwner): AsyncListDifferDelegationAdapter<Any> {
    return createAdapter(lifecycleOwner)
}

/**
 * AsyncListDiffer computes the difference off the main thread using the item's diffCallback. A
 * list passed to setItems therefore shows up asynchronously.
 */
private fun createAdapter(lifecycleOwner: LifecycleOwner): AsyncListDifferDelegationAdapter<Any> {
    val delegates = AsyncListDifferDelegationAdapter<Any>(
        InstrumentsCategoryListItem.diffCallback,
        createRankingItemDelegate(lifecycleOwner)
    )
    return delegates
}

// Resolves a theme attribute to a color, using the raw value when it is not a resource reference.
private fun resolveThemeColor(context: Context, attr: Int): Int {
    val tv = TypedValue()
    // If the theme lacks the attribute, the TypedValue stays at its defaults. Both resourceId and
    // data are then 0, so 0 is returned.
    context.theme.resolveAttribute(attr, tv, true)
    return if (tv.resourceId != 0) {
        ContextCompat.getColor(context, tv.resourceId)
    } else {
        tv.data
    }
}
