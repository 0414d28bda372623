/*
 * Adds a drag mode and a remove action on each row's arrow icon to the base instrument list
 * adapter. Two ConstraintSets are cloned from the same row layout, and one of them is applied to
 * each row's root layout depending on dragAvailable. This happens either in a full bind or in a
 * payload bind that animates the change with ChangeBounds. setDragAvailable flips the flag and
 * sends a Bundle payload to every row. The payload path only runs while the adapter holds its
 * RecyclerView, which is stored on attach and cleared on detach together with the remove handler.
 */
package ua.gartevan.cosmos.ui.instrument.grid.watchlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.MATCH_CONSTRAINT
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentItemBinding
import ua.gartevan.cosmos.core.BindingHolder
import ua.gartevan.cosmos.ui.instrument.grid.adapter.BaseInstrumentListAdapter
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.getThemeDrawable

@Deprecated("Not using")
class OldWatchlistAdapter(
    private val context: Context,
    instrumentItemClickListener: BaseInstrumentListAdapter.InstrumentItemClickListener
) : BaseInstrumentListAdapter(instrumentItemClickListener) {

    companion object {
    }

    private var recyclerView: RecyclerView? = null
    private var dragAvailable = false
    private val defaultConstraints = ConstraintSet()
    private val dragConstraints = ConstraintSet()

    /**
     * Stays null until setRemoveInstrumentHandler is called, and is cleared again in
     * onDetachedFromRecyclerView. While it is null, arrow clicks do nothing, so it must be set
     * again after the adapter is re-attached.
     */
    private var removeInstrumentHandler: ((instrument: Any) -> Unit)? = null

    /**
     * Both sets are built once here from R.layout.y9 and are reused for every row. They differ
     * only in that the drag set also calls setVisibility on R.id.s8.
     */
    init {
        defaultConstraints.clone(context, R.layout.y9)
        defaultConstraints.setVisibility(R.id.ia, MATCH_CONSTRAINT)

        dragConstraints.clone(context, R.layout.y9)
        dragConstraints.setVisibility(R.id.s8, MATCH_CONSTRAINT)
        dragConstraints.setVisibility(R.id.ia, MATCH_CONSTRAINT)
    }

    /**
     * The position is resolved at click time, so the item reflects any moves since binding. A
     * holder whose row was removed or not yet laid out reports NO_POSITION, and the check stops
     * getItem from being called with -1.
     */
    private fun handleItemClick(holder: BindingHolder<InstrumentItemBinding>, adapter: OldWatchlistAdapter, view: View) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            adapter.removeInstrumentHandler?.invoke(adapter.getItem(holder.adapterPosition))
        }
    }

    /**
     * In drag mode the row stops being clickable and the action and badge containers are disabled;
     * a false flag restores them. Both bind paths call this so that recycled rows match the
     * current mode.
     */
    private fun applyDragState(holder: BindingHolder<InstrumentItemBinding>) {
        with(holder.binding) {
            rootLayout.isClickable = !dragAvailable
            actionContainer.isEnabled = !dragAvailable
            badgeContainer.isEnabled = !dragAvailable
        }
    }

    /**
     * A full bind always picks the constraint set from the current flag. Rows created or recycled
     * after a toggle therefore get the right layout without needing the payload, just without
     * animation.
     */
    override fun onBindViewHolder(holder: BindingHolder<InstrumentItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder.binding).arrowIcon.visibility = View.VISIBLE

        if (dragAvailable) {
            dragConstraints.applyTo((holder.binding).rootLayout)
        } else {
            defaultConstraints.applyTo((holder.binding).rootLayout)
        }
        applyDragState(holder)
    }

    override fun onBindViewHolder(holder: BindingHolder<InstrumentItemBinding>, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Only the first payload is examined, and it is expected to be a Bundle. Keys other than
        // the drag key are ignored, and the Boolean stored under that key is not read; the current
        // dragAvailable field decides which set is applied.
        if (payloads.isNotEmpty()) {
            for (payloadKey in (payloads.first() as Bundle).keySet()) {
                when (payloadKey) {
                    "drag_availability_payload" -> {
                        recyclerView?.let { recyclerView ->
                            TransitionManager.beginDelayedTransition(recyclerView, ChangeBounds())
                            if (dragAvailable) {
                                dragConstraints.applyTo((holder.binding).rootLayout)
                            } else {
                                defaultConstraints.applyTo((holder.binding).rootLayout)
                            }
                            applyDragState(holder)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The listener is attached once per created holder rather than on every bind; handleItemClick
     * looks up the current position when the click happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<InstrumentItemBinding> {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val adapter = this

        baseViewHolder.binding.arrowIcon.setOnClickListener {
            handleItemClick(baseViewHolder, adapter, it)
        }
        return baseViewHolder
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Example: with 5 items, setDragAvailable(true) calls notifyItemRangeChanged(0, 5, bundle),
     * and each bound row gets a payload bind that animates to dragConstraints. If RecyclerView
     * drops the payload, the full bind applies the same set without animation.
     */
    fun setDragAvailable(dragAvailable: Boolean) {
        this.dragAvailable = dragAvailable
        val dragAvailabilityBundle = Bundle().apply {
            putBoolean("drag_availability_payload", this@OldWatchlistAdapter.dragAvailable)
        }
        notifyItemRangeChanged(0, itemCount, dragAvailabilityBundle)
    }

    fun setSelectableBackground(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.background = context.getThemeDrawable(android.R.attr.selectableItemBackground)
    }

    /**
     * A null holder is accepted and leaves nothing changed.
     */
    fun setNormalBackground(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.setBackgroundColor(context.getThemeColor(R.attr.P))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        removeInstrumentHandler = null
    }

    fun setRemoveInstrumentHandler(removeInstrumentHandler: ((instrument: Any) -> Unit)) {
        this.removeInstrumentHandler = removeInstrumentHandler
    }
}
