package ua.ralnorex.cosmos.common.view.viewpager.inifinite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.core.view.recycler.DiffItem

/**
 * An advanced adapter capable of creating looped implementation of ViewPager2.
 * Note!!! The repeats count is limited. Generated items' positions are limited by [Integer.MAX_VALUE]
 *
 * @param <VH> ViewHolder type
 * @param <T>  DiffItem type
 * @see ViewPager2
 */
abstract class InfiniteViewPager2Adapter<VH : CosmosViewHolder<T, *>, T : DiffItem<T>> :
    RecyclerView.Adapter<VH>() {

    protected abstract fun createViewHolder(binding: ViewDataBinding, layoutId: Int): VH
    protected abstract fun getRealItemViewType(realPosition: Int): Int

    companion object{
        const val DEFAULT_CACHE_SIZE: Int = 8

    }
    private var items: List<T> = emptyList()
    /**
     * With two or more items the count becomes Int.MAX_VALUE to simulate looping. With zero or one
     * item the pager shows the real list and does not loop.
     */
    private var repeatLimit = 2

    private fun computeItemCount(): Int {
        return if (items.size >= repeatLimit) Int.MAX_VALUE
        else items.size
    }

    fun setItems(items: List<T>) {
        this.items = items
        // A full refresh is needed because every virtual position may now map to a different item.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return computeItemCount()
    }

    override fun getItemViewType(infinitePosition: Int): Int {
        return getRealItemViewType(toRealPosition(infinitePosition))
    }

    /**
     * Returns stable ID for the real position
     *
     * @param realPosition real item position
     * @return real item id
     */
    open fun getRealItemId(realPosition: Int) = -1L

    /**
     * Returns stable ID of the real item for the infinite position
     *
     * @param infinitePosition re-calculated position of item provided for [RecyclerView.Adapter]
     * @return real item id
     */
    final override fun getItemId(infinitePosition: Int) =
        getRealItemId(toRealPosition(infinitePosition))

    fun getRealItemCount() = items.size

    /**
     * @return default position from Adapter
     */
    fun getStartPosition(): Int {
        // Aligns the middle to the start of a cycle so it maps to real item 0. With 4 items:
        // middle 1073741823, minus 3 gives 1073741820. Throws ArithmeticException on an empty
        // list.
        val middle = computeItemCount() / 2
        return middle - middle % getRealItemCount()
    }

    /**
     * @return item with corresponding to it's position
     */
    fun getItem(position: Int): T {
        // Takes the modulo itself, so a position that is already real passes through unchanged.
        // Throws ArithmeticException when items is empty.
        return items[position % items.size]
    }

    override fun onBindViewHolder(holder: VH, infinitePosition: Int) {
        // An empty payload makes the holder do a full bind.
        holder.bind(getItem(toRealPosition(infinitePosition)), ChangePayload.empty)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createViewHolder(
            inflateBinding(
                LayoutInflater.from(parent.context),
                viewType,
                parent
            ), viewType
        )
    }

    protected fun inflateBinding(
        inflater: LayoutInflater,
        viewHolderLayoutId: Int,
        parent: ViewGroup
    ): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            viewHolderLayoutId,
            parent,
            false
        )
    }

    /**
     * Adapts real position to infinity required one by return [infinitePosition % realSize]
     *
     * @param infinitePosition is infinite position
     * @return real position adopted by array size
     */
    fun toRealPosition(infinitePosition: Int) = infinitePosition % getRealItemCount()
}
