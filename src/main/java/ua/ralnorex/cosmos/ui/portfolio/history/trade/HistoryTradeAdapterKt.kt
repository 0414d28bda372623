/*
 * Creates the two adapter delegates for trade history. The plain delegate binds a fixed layout
 * through its data binding model. The custom delegate also builds one horizontal row view for each
 * custom row entry every time it binds. Both delegates register a bind callback that sets the
 * binding item, applies the history status to a view, and shows or hides the instrument icon
 * depending on whether its URL is empty. Each custom row is built in code from a label cell and a
 * value cell, and the value cell's shape depends on whether the value is a Chip or a Regular.
 */
package ua.ralnorex.cosmos.ui.portfolio.history.trade

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.fenvetro.dxmarket.client.util.TextUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemHistoryCustomTradeBinding
import com.ralmetro.android.databinding.ItemHistoryTradeBinding

import ua.ralnorex.cosmos.base.setColoredText
import ua.ralnorex.cosmos.ui.pagedlist.items.PagedListItem
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomModel
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomRow
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemCustomValue
import ua.ralnorex.cosmos.ui.pagedlist.items.TradeHistoryItemModel
import ua.ralnorex.cosmos.ui.portfolio.history.bindHistoryStatus
import ua.gartevan.cosmos.utils.loadImageWithError

/**
 * Inflates with attachToParent false, because the RecyclerView attaches the item view itself.
 */
private fun ViewGroup.createTradeBinding(
    inflater: LayoutInflater,
) = ItemHistoryTradeBinding.inflate(inflater, this, false)

/**
 * The delegate DSL runs this setup once per created holder, and the registered bind lambda runs
 * again each time the holder is bound to a new item.
 */
private fun AdapterDelegateViewBindingViewHolder<TradeHistoryItemModel, ItemHistoryTradeBinding>.setupTradeHolder() {
    bind { bindTradeItem() }
}

private fun AdapterDelegateViewBindingViewHolder<TradeHistoryItemModel, ItemHistoryTradeBinding>.bindTradeItem() {
    // Assigning the data binding variable lets the layout's expressions fill the static text
    // fields from the item.
    binding.model = item
    binding.valueView.bindHistoryStatus(item.statusModel)

    // Visibility is set on both branches because a recycled holder may still have the icon hidden
    // from an earlier item.
    if (TextUtils.isEmpty(item.instrumentIconUrl)) {
        binding.iconView.visibility = View.GONE
    } else {
        binding.iconView.visibility = View.VISIBLE
        binding.iconView.loadImageWithError(item.instrumentIconUrl, R.drawable.C2)
    }
}

/**
 * Handles only list entries that are TradeHistoryItemModel and leaves other PagedListItem types to
 * the other delegate.
 */
fun tradeDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<TradeHistoryItemModel, PagedListItem, ItemHistoryTradeBinding>(
        viewBinding = { inflater, root -> root.createTradeBinding(inflater) },
        block = {
            setupTradeHolder()
        },
    )

private fun ViewGroup.createCustomTradeBinding(
    inflater: LayoutInflater,
) = ItemHistoryCustomTradeBinding.inflate(inflater, this, false)

private fun AdapterDelegateViewBindingViewHolder<TradeHistoryItemCustomModel, ItemHistoryCustomTradeBinding>.setupCustomTradeHolder() {
    bind { bindCustomTradeItem() }
}

private fun AdapterDelegateViewBindingViewHolder<TradeHistoryItemCustomModel, ItemHistoryCustomTradeBinding>.bindCustomTradeItem() {
    // This layout's binding variable is named item, unlike model in the plain trade layout.
    binding.setItem(item)
    binding.subtitleView.bindHistoryStatus(item.statusModel)
    // Clears the rows left from the previously bound item. Without this, a recycled holder would
    // pile up rows from every item it has shown.
    binding.rootLayout.removeAllViews()
    // Adds one row per entry in list order. Each row gets a fixed height from R.dimen.t and a top
    // margin from R.dimen.y, so the card grows with the number of entries.
    item.items.forEach { row ->
        binding.rootLayout.addView(createRowLayout(context, row), LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.t)
        ).apply {
            topMargin = context.resources.getDimensionPixelSize(R.dimen.y)
        })
    }

    if (TextUtils.isEmpty(item.instrumentIconUrl)) {
        binding.iconView.visibility = View.GONE
    } else {
        binding.iconView.visibility = View.VISIBLE
        binding.iconView.loadImageWithError(item.instrumentIconUrl, R.drawable.C2)
    }
}

/**
 * Handles only TradeHistoryItemCustomModel entries, whose body is built at bind time and not
 * declared in the layout.
 */
fun customTradeDelegate(): AdapterDelegate<List<PagedListItem>> =
    adapterDelegateViewBinding<TradeHistoryItemCustomModel, PagedListItem, ItemHistoryCustomTradeBinding>(
        viewBinding = { inflater, root -> root.createCustomTradeBinding(inflater) },
        block = {
            setupCustomTradeHolder()
        },
    )

/**
 * A width of 0 with weight 1 makes the label take all the width the value cells leave, which
 * pushes the value to the end of the row.
 */
private fun addLabelCell(context: Context, rowLayout: LinearLayout, label: String) {
    rowLayout.addView(TextView(context).apply {
        setTextAppearance(R.style.n)
        text = label
    }, LinearLayout.LayoutParams(
        0,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { weight = 1f })
}

/**
 * A Chip value adds two views, a padded chip showing amountDirect and then the amount in the trade
 * colour. A Regular value adds one wrap-content text.
 */
private fun addValueCell(context: Context, rowLayout: LinearLayout, value: TradeHistoryItemCustomValue) {
    when (value) {
        is TradeHistoryItemCustomValue.Chip -> {
            // Converts dp to pixels for the current density, so at density 2 the 8dp padding
            // becomes 16px.
            val horizontalPadding = SizeUtils.dp2px(8f)
            val verticalPadding = SizeUtils.dp2px(2f)
            rowLayout.addView(TextView(context).apply {
                setTextAppearance(R.style.b)
                text = value.chip.amountDirect
                setBackgroundResource(value.chip.backgroundResId)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))

            rowLayout.addView(TextView(context).apply {
                setTextAppearance(R.style.B)
                text = value.chip.amount
                setTextColor(ContextCompat.getColor(context, value.chip.tradeColorResId))
                // Relative padding puts the gap on the start side facing the chip, with no end
                // padding, so the amount stays flush at the row's end.
                setPaddingRelative(horizontalPadding, verticalPadding, 0, verticalPadding)
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        is TradeHistoryItemCustomValue.Regular -> {
            rowLayout.addView(TextView(context).apply {
                setTextAppearance(R.style.C)
                // Text and colour come from setColoredText, not from a plain text assignment.
                setColoredText(this, value.text)
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }
}

/**
 * Vertical centring lines up the label with the taller chip, and the label is added before the
 * value so the value sits after it.
 */
private fun createRowLayout(context: Context, row: TradeHistoryItemCustomRow): View = LinearLayout(context).apply {
    gravity = Gravity.CENTER_VERTICAL
    orientation = LinearLayout.HORIZONTAL
    addLabelCell(context, this, row.label)
    addValueCell(context, this, row.value)
}
