/*
 * Shows Bet rows in a RecyclerView, inflating each row from the layout id that the Bet carries as
 * its view type and binding the model to the data-binding item variable. DiffUtil matches rows by
 * Bet.id. When contents differ, it builds a Bundle holding only the changed fields, and the
 * payload overload of onBindViewHolder writes those fields straight into the views instead of
 * doing a full rebind. Click listeners set up at creation call companion functions, which read the
 * current adapter position, report aggregation toggles and item taps through the listener
 * properties, and animate the row icon. Expansion state lives in two adapter-held collections, and
 * the attached RecyclerView is kept so that clicks can start a layout transition.
 */
package ua.gartevan.cosmos.ui.bet.adapter

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.ralmetro.android.BR
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BetListItemAggregationBinding
import com.ralmetro.android.databinding.BetListItemAlertBinding
import com.ralmetro.android.databinding.BetListItemBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.utils.setLocalizedText
import ua.gartevan.cosmos.utils.setTextFromKeys
import ua.gartevan.cosmos.utils.setVisibleOrGone

open class BetListAdapter : ListAdapter<Bet, BindingHolder<*>>(COMPARATOR) {
    public override fun onBindViewHolder(
        viewHolder: BindingHolder<*>,
        position: Int
    ) {
        val item = getItem(position)
        val viewType = viewHolder.getItemViewType();
        // The holder's view type must match the item's subclass. Any other layout id throws
        // IllegalStateException, and a mismatched cast throws ClassCastException.
        val data: Bet = when (viewType) {
            R.layout.bet_list_item_aggregation -> {
                item as Bet.Aggregation
            }
            R.layout.bet_list_item_header -> {
                item as Bet.Header
            }
            R.layout.bet_list_item -> {
                item as Bet.Item
            }
            R.layout.bet_list_item_alert -> {
                item as Bet.Alert
            }
            else -> throw IllegalStateException("Invalid view type")
        }
        // An aggregation icon is set to 360 degrees when expandedAggregations marks its display
        // name as expanded and to 270 otherwise, the same angles onAggregationClicked animates to.
        when (data) {
            is Bet.Item -> {
                // An explicit colour wins. Otherwise the colours captured from the first inflated
                // item row are restored, because a recycled holder may still show a colour set for
                // another item.
                if (data.secondValueTextColor != null) {
                    (viewHolder.binding as BetListItemBinding).subtitle.setTextColor(data.secondValueTextColor)
                } else {
                    defaultSubtitleColors?.let { (viewHolder.binding as BetListItemBinding).subtitle.setTextColor(it) }
                }
            }
            is Bet.Aggregation -> {
                (viewHolder.binding as BetListItemAggregationBinding).icon.rotation = if (expandedAggregations[
                        data.instrumentDisplayName] ?: false) 360f else 270f
            }
            else -> {}
        }
        // executePendingBindings applies the item at once rather than on the next frame, so the
        // row is already correct when it is drawn.
        viewHolder.binding.setVariable(BR.item, data)
        viewHolder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: BindingHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base implementation falls back to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the values that changed arrive in each payload bundle; merged updates bring
        // several, and a later bundle's value wins.
        val payload = Bundle().apply { payloads.forEach { putAll(it as Bundle) } }
        // Each key rewrites one view. The binding casts hold because getChangePayload only emits
        // keys when old and new items are the same subclass, and the subclass fixes the view type.
        for (key in payload.keySet()) {
            key ?: continue
            when (key) {
                "aggregation_first_value_payload" -> {
                    (holder.binding as BetListItemAggregationBinding).label.text = payload.getString(key)
                }
                "aggregation_second_value_payload" -> {
                    (holder.binding as BetListItemAggregationBinding).detail.text = payload.getString(key)
                }
                "aggregation_third_value_payload" -> {
                    (holder.binding as BetListItemAggregationBinding).subtitle.text = payload.getString(key)
                }
                "item_first_value_payload" -> {
                    (holder.binding as BetListItemBinding).title.text = payload.getString(key)
                }
                "item_second_value_payload" -> {
                    (holder.binding as BetListItemBinding).subtitle.text = payload.getString(key)
                }
                "item_second_value_color_payload" -> {
                    // The colour is read from the current item, not the bundle, so a null colour
                    // means restoring the default rather than applying the -1 written into the
                    // payload.
                    val color = (getItem(position) as Bet.Item).secondValueTextColor
                    val subtitle = (holder.binding as BetListItemBinding).subtitle
                    if (color != null) subtitle.setTextColor(color) else defaultSubtitleColors?.let { subtitle.setTextColor(it) }
                }
                "item_stop_loss_payload" -> {
                    (holder.binding as BetListItemBinding).primaryBadge
                        .visibility = if (payload.getBoolean(key)) View.VISIBLE else View.GONE
                }
                "item_take_profit_payload" -> {
                    (holder.binding as BetListItemBinding).secondaryBadge
                        .visibility = if (payload.getBoolean(key)) View.VISIBLE else View.GONE
                }
                "alert_first_value_payload" -> {
                    // The alert's first value is an Int that setLocalizedText turns into the label
                    // text.
                    setLocalizedText(
                        (holder.binding as BetListItemAlertBinding).valueLabel,
                        payload.getInt(key),
                        null
                    )
                }
                "alert_second_value_payload" -> {
                    (holder.binding as BetListItemAlertBinding).subtitle.text = payload.getString(key)
                }
                "alert_third_value_payload" -> {
                    // A missing list skips only this key through continue, and the loop goes on to
                    // the next key.
                    setTextFromKeys(
                        (holder.binding as BetListItemAlertBinding).detailText,
                        payload.getIntegerArrayList(key) ?: continue
                    )
                }
                "alert_note_value_payload" -> {
                    (holder.binding as BetListItemAlertBinding).titleText.text = payload.getString(key)
                }
            }
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingHolder<*> {
        // The view type is the layout resource itself, so it is inflated directly. attachToParent
        // is false because RecyclerView attaches the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent, false
        )

        // Listeners are set once per holder and look up the position at click time, because a
        // holder is later rebound to other rows.
        return BindingHolder(binding).apply {
            if (viewType == R.layout.bet_list_item_aggregation) {
                (binding as BetListItemAggregationBinding).container.setOnClickListener {
                    onAggregationClicked(this, this@BetListAdapter, binding, it)
                }
            }
            if (viewType == R.layout.bet_list_item) {
                // Captures the layout's own subtitle colours from the first item row, so later
                // binds can restore them after a per-item colour was applied.
                if (defaultSubtitleColors == null) defaultSubtitleColors = (binding as BetListItemBinding).subtitle.textColors
                (binding as BetListItemBinding).icon.setOnClickListener {
                    onItemClicked(this, this@BetListAdapter, it)
                }
            }
            if (viewType == R.layout.bet_list_item_alert) {
                (binding as BetListItemAlertBinding).container.setOnClickListener {
                    onAlertClicked(this, this@BetListAdapter, binding, it)
                }
            }
        }
    }

    /**
     * The hashed Bet id becomes the stable id, which RecyclerView only uses when hasStableIds is
     * enabled.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returns a layout id, which onCreateViewHolder inflates and onBindViewHolder uses to
        // choose its cast.
        return getItem(position).viewType;
    }

    /**
     * Receives the requested new state. The adapter does not write that state into
     * expandedAggregations, so the bound icon angle follows the map passed to
     * submitListWithExpanded.
     */
    var aggregationToggleListener: ((instrumentDisplayName: String, symbol: String, isExpanded: Boolean) -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * Receives the adapter position and the item's instrumentSymbol when an item row's icon is
     * tapped.
     */
    var itemClickListener: ((position: Int, symbols: String) -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * Keyed by instrumentDisplayName. Entries are only added or overwritten through
     * submitListWithExpanded and are never removed.
     */
    private val expandedAggregations = ArrayMap<String, Boolean>()

    /**
     * Keyed by adapter position, and flipped on each alert click.
     */
    private val expandedAlerts = SparseBooleanArray()

    private var defaultSubtitleColors: ColorStateList? = null

    /**
     * The map is merged before the list is submitted, so the binds that follow the diff read the
     * new expansion states.
     */
    fun submitListWithExpanded(list: List<Bet>?, map: Map<String, Boolean>) {
        expandedAggregations.putAll(map)
        super.submitList(list)
    }

    /**
     * Held only while attached, so click handlers can start a transition on it; it is cleared on
     * detach.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    companion object {

        /**
         * Rows with the same id are the same row. Contents are compared with data-class equals, so
         * a change to any field, including fields outside the id, asks for a payload.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<Bet>() {
            override fun areItemsTheSame(oldItem: Bet, newItem: Bet): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Bet, newItem: Bet): Boolean {
                return oldItem == newItem
            }

            // Called only for rows with equal ids and different contents. For example, an Item
            // whose values go from ("1.0", "2.0") to ("1.0", "2.5") yields a bundle holding only
            // item_second_value_payload = "2.5", so only the subtitle is rewritten.
            override fun getChangePayload(oldItem: Bet, newItem: Bet): Any? {
                val bundle = Bundle()
                when {
                    oldItem is Bet.Aggregation && newItem is Bet.Aggregation -> {
                        if (oldItem.values?.first != newItem.values?.first) {
                            bundle.putString("aggregation_first_value_payload", newItem.values?.first)
                        }
                        if (oldItem.values?.second != newItem.values?.second) {
                            bundle.putString("aggregation_second_value_payload", newItem.values?.second)
                        }
                        if (oldItem.values?.third != newItem.values?.third) {
                            bundle.putString("aggregation_third_value_payload", newItem.values?.third)
                        }
                    }
                    oldItem is Bet.Item && newItem is Bet.Item -> {
                        if (oldItem.values.first != newItem.values.first) {
                            bundle.putString("item_first_value_payload", newItem.values.first)
                        }
                        if (oldItem.values.second != newItem.values.second) {
                            bundle.putString("item_second_value_payload", newItem.values.second)
                        }
                        if (oldItem.secondValueTextColor != newItem.secondValueTextColor) {
                            // A null colour is written as -1 because putInt takes a non-null Int;
                            // the binder reads the real colour from the item instead.
                            bundle.putInt("item_second_value_color_payload", newItem.secondValueTextColor ?: -1)
                        }
                        if (oldItem.stopLoss != newItem.stopLoss) {
                            bundle.putBoolean("item_stop_loss_payload", newItem.stopLoss)
                        }
                        if (oldItem.takeProfit != newItem.takeProfit) {
                            bundle.putBoolean("item_take_profit_payload", newItem.takeProfit)
                        }
                    }
                    oldItem is Bet.Alert && newItem is Bet.Alert -> {
                        if (oldItem.values.first != newItem.values.first) {
                            bundle.putInt("alert_first_value_payload", newItem.values.first)
                        }
                        if (oldItem.values.second != newItem.values.second) {
                            bundle.putString("alert_second_value_payload", newItem.values.second)
                        }
                        if (oldItem.values.third != newItem.values.third) {
                            bundle.putIntegerArrayList("alert_third_value_payload", newItem.values.third)
                        }
                        if (oldItem.note != newItem.note) {
                            bundle.putString("alert_note_value_payload", newItem.note)
                        }
                    }
                    else -> {
                        super.getChangePayload(oldItem, newItem)
                    }
                }
                // A non-null bundle is returned even when it is empty. RecyclerView then passes it
                // to the payload overload, which applies whatever keys the bundle holds.
                return bundle
            }
        }

        private fun onAggregationClicked(
            holder: BindingHolder<*>,
            adapter: BetListAdapter,
            binding: BetListItemAggregationBinding,
            view: View
        ) {
            // NO_POSITION means the holder no longer maps to a row, so the click is ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val item = adapter.getItem(position) as Bet.Aggregation
            val isExpanded = adapter.expandedAggregations[item.instrumentDisplayName] ?: false
            // Reports the opposite of the stored state. For example, a name with no entry reads as
            // collapsed, so the listener gets true.
            adapter.aggregationToggleListener?.invoke(item.instrumentDisplayName, item.instrumentSymbol, !isExpanded)

            // Starts a delayed transition so that the next layout changes in the list animate
            // instead of jumping.
            adapter.recyclerView?.let { TransitionManager.beginDelayedTransition(it) }

            // Rotates toward the angle onBindViewHolder uses for the new state: 360 when expanding
            // and 270 when collapsing.
            binding.icon.animate()
                .rotation(if (isExpanded) 270f else 360f)
                .start()
        }

        private fun onItemClicked(
            holder: BindingHolder<*>,
            adapter: BetListAdapter,
            view: View
        ) {
            val position = holder.adapterPosition
            // A tap is reported only while the holder still maps to a row.
            if (position != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(position) as Bet.Item
                adapter.itemClickListener?.invoke(position, item.instrumentSymbol)
            }
        }

        private fun onAlertClicked(
            holder: BindingHolder<*>,
            adapter: BetListAdapter,
            binding: BetListItemAlertBinding,
            view: View
        ) {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // A missing position reads as false, meaning collapsed.
            val isExpanded = adapter.expandedAlerts[position, false]
            val item = adapter.getItem(position) as Bet.Alert
            // The note is shown only when it is non-empty and this click expands the alert, that
            // is, when the alert was collapsed before.
            binding.titleText.setVisibleOrGone(item.note.isNullOrEmpty().not() && !isExpanded)

            adapter.recyclerView?.let { TransitionManager.beginDelayedTransition(it) }

            binding.icon.animate()
                .rotation(if (isExpanded) 270f else 360f)
                .start()

            // The new state is stored last, so the checks above see the state from before the
            // click.
            adapter.expandedAlerts.put(position, !isExpanded)
        }
    }
}
