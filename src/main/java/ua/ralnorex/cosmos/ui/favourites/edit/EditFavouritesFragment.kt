/*
 * Lets the user reorder favourites by dragging and remove them one by one, with `items` as the
 * working copy and the adapter always showing snapshots of it. Each emission of the model's
 * favourite symbols replaces `items` completely. A drag step moves an entry in `items`, and a
 * removal deletes one; each then submits a copy to the adapter. The symbols go back to the model
 * through saveItems when a drag ends and after each removal. The ItemTouchHelper is attached in
 * onBindingCreated and detached in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.favourites.edit

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentEditFavouritesBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.RemoveFromFavorites
import ua.ralnorex.cosmos.ui.favourites.edit.adapter.EditFavouritesItemAdapter
import ua.ralnorex.cosmos.ui.favourites.edit.adapter.FavouriteItemModel
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

/**
 * The favourites editor: the account's favourites, dragged into a new order or removed with each
 * row's icon. The order is saved when a drag ends and after each removal.
 */
class EditFavouritesFragment : ToolbarFragment<FragmentEditFavouritesBinding>() {

    private val viewModel: EditFavouritesViewModel by lazy { getViewModel<EditFavouritesViewModel>() }

    /**
     * Built with this fragment as its handler; each row carries a RemoveFromFavorites action, and
     * that action arrives in handle.
     */
    private val adapter by lazy { EditFavouritesItemAdapter(this) }

    /**
     * Holds the favourites in display order; it is replaced, not merged, on each emission of the
     * symbols LiveData.
     */
    private var items: MutableList<FavouriteItemModel> = mutableListOf()

    private var itemTouchHelper: ItemTouchHelper? = null

    override val layoutId: Int
        get() = R.layout.fragment_edit_favourites

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents() = arrayOf<ToolbarComponent>(Back())

    override fun onBindingCreated(binding: FragmentEditFavouritesBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setIsEmpty(false)
        binding.recyclerView.adapter = adapter
        // Only up and down drags are enabled; the swipe flags are 0, so no swipe is started and
        // onSwiped is not reached.
        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // The rows move only once the list diff is applied, so a move may be reported again
                // from the old positions: the dragged item goes next to the target's item.
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // Example with [A,B,C,D]: dragging A (0) onto C (2) removes A to give [B,C,D],
                // indexOf(C)=1, plus 1 inserts at 2, giving [B,C,A,D]. Dragging D (3) onto B (1)
                // gives [A,B,C], insert at indexOf(B)=1, giving [A,D,B,C].
                val moved = adapter.getItem(from)
                val other = adapter.getItem(to)
                items.remove(moved)
                items.add(items.indexOf(other) + if (from < to) 1 else 0, moved)
                // A copy is submitted, so the adapter never holds the list that the next step
                // changes.
                adapter.submitList(items.toList())
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // nothing
            }

            // Runs once when the drag ends, so the order is saved once per drag and not on every
            // move step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                saveItems()
            }
        }).apply { attachToRecyclerView(binding.recyclerView) }
        // Each symbol fills both fields of its row and both fields of its remove action.
        viewModel.getFavoriteSymbolsLiveData().observe(viewLifecycleOwner) { symbols ->
            items = symbols.map { FavouriteItemModel(it, it, RemoveFromFavorites(it, it)) }.toMutableList()
            adapter.submitList(items.toList())
        }
    }

    private fun saveItems() {
        // Sends the symbols in their current on-screen order.
        viewModel.saveFavoriteSymbols(items.map { it.getSymbol() })
    }

    override fun onDestroyView() {
        // Detaching from the recycler view before the view goes away stops the helper from
        // touching a destroyed list.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        super.onDestroyView()
    }

    override fun handle(action: NavAction): NavResult = when (action) {
        is RemoveFromFavorites -> {
            // Drops every row with that symbol, shows the result and saves it at once. The action
            // then reports FINISH.
            items.removeAll { it.getSymbol() == action.symbol }
            adapter.submitList(items.toList())
            saveItems()
            NavResult.FINISH
        }

        else -> super.handle(action)
    }
}
