/*
 * Shows the legacy watchlist as a list whose rows can be reordered by long-press drag once an
 * options-menu toggle turns drag mode on, and removed through the adapter's remove handler. The
 * dragEnabled flag set by that toggle is read both by the adapter and by the ItemTouchHelper
 * callback, and onPause switches it off. Moves, drag state changes and removals go to
 * OldWatchlistViewModel, whose hasItems value decides whether the toggle is shown. The menu item
 * and the touch helper belong to the current view and are released in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.favourites.oldwatchlist

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralmetro.android.databinding.OldFragmentWatchlistBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar
import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListFragment
import ua.gartevan.cosmos.ui.instrument.grid.adapter.BaseInstrumentListAdapter
import ua.gartevan.cosmos.ui.instrument.grid.watchlist.OldWatchlistAdapter
import ua.gartevan.cosmos.utils.requireNonNullContext

@Deprecated("Legacy watchlist screen")
class OldWatchlistFragment : BaseInstrumentListFragment<OldFragmentWatchlistBinding>(), BaseInstrumentListAdapter.InstrumentItemClickListener {

    /**
     * Read by isLongPressDragEnabled on each long press and passed to the adapter whenever it
     * changes.
     */
    private var dragEnabled: Boolean = false

    /**
     * Null before the menu exists and after the view is destroyed, in which case the hasItems
     * observer changes nothing.
     */
    private var toggleMenuItem: MenuItem? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(com.ralmetro.android.R.menu.e, menu)

        toggleMenuItem = menu.findItem(com.ralmetro.android.R.id.t0)?.apply {
            // An unset hasItems value counts as no items, so the toggle starts hidden until the
            // observer reports otherwise.
            isVisible = viewModel.hasItems.value ?: false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Detaching unhooks the helper from the list that is going away; onViewCreated builds a
        // fresh helper for the next view.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null

        toggleMenuItem = null

        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.ralmetro.android.R.id.t0) {
            // Each tap flips the mode, off to on to off, and the adapter is told the new value
            // every time.
            dragEnabled = dragEnabled.not()
            adapter.setDragAvailable(dragEnabled)

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always drops drag mode, so the user returns in normal mode.
        resetDragState()
        // Paired with the observe call in onResume, so trigger changes are handled only while the
        // fragment is resumed.
        viewModel.trigger.removeObserver(triggerObserver)

    }

    override fun onResume() {
        super.onResume()

        // Favourites are synced on every resume, before trigger observation starts.
        viewModel.syncFavorites()
        viewModel.trigger.observe(viewLifecycleOwner, triggerObserver)
    }

    override fun submitItems(items: List<InstrumentInfoItem>) {
        super.submitItems(items)
        // Runs after every submission, not only the first; onViewCreated cancelled any earlier
        // trace.
        viewModel.finishLoadTrace()
    }

    override val adapter by lazy {
        OldWatchlistAdapter(requireNonNullContext(), this).apply {
            this.setHasStableIds(true)
        }
    }

    override fun getLayoutId() = com.ralmetro.android.R.layout.Mc

    override val viewModel: OldWatchlistViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cancelLoadTrace()

        // The helper is created here but attached only after the list is set up, at the end of
        // this method.
        setupItemTouchHelper()

        // The handler's argument is cast, so anything other than an InstrumentInfoItem throws
        // ClassCastException.
        adapter.setRemoveInstrumentHandler { onItemRemoved(it as InstrumentInfoItem) }

        setupRecyclerView(binding.listView)

        binding.viewModel = viewModel
        itemTouchHelper?.attachToRecyclerView(binding.listView)

        viewModel.hasItems.observe(viewLifecycleOwner) { hasItem ->
            // hide the menu item while the expandable toolbar is expanded
            val toolbar = (parentFragment as? ExpandableToolbar.ExpandableToolbarViewProvider)?.toolbar
            // With no expandable toolbar from the parent, or a collapsed one, visibility follows
            // hasItems; a change that arrives while expanded is skipped and not replayed by this
            // observer.
            if (toolbar == null || !toolbar.isExpanded) {
                toggleMenuItem?.isVisible = hasItem
            }
        }
    }

    private fun setupItemTouchHelper() {
        // Only up and down drags are allowed; the swipe flags are 0, so no swipe ever reaches
        // onSwiped.
        val callback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Every selection change, including the return to idle, is reported to the view
                // model.
                viewModel.applyDragStateChange(actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // The lifted row gets the normal background on drag start, and clearView
                    // restores the selectable one when the drag ends.
                    adapter.setNormalBackground(viewHolder)
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                adapter.setSelectableBackground(viewHolder)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Positions are read at each step of a drag, so a long drag produces several
                // moveItem calls; returning true tells the helper the move was accepted.
                viewModel.moveItem(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // nothing
            }

            // follows the edit toggle of the options menu
            override fun isLongPressDragEnabled(): Boolean {
                return dragEnabled
            }
        }

        itemTouchHelper = ItemTouchHelper(callback)
    }

    private fun onItemRemoved(item: InstrumentInfoItem) {
        viewModel.removeItemFromWatchlist(item)
    }

    private fun resetDragState() {
        // Also used by onPause, and tells the adapter so its rows leave drag mode too.
        dragEnabled = false
        adapter.setDragAvailable(dragEnabled)
    }
}
