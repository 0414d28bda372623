/*
 * Lists reward history as two kinds of rows, picked by each model's itemType. Type 0 is a
 * full-span title row that shows finishedTime. Type 1 is a content row that shows the account,
 * source, signed amount with currency, type and finish time. Both binders read the same
 * MyRewardsModel, so one list mixes headers and entries in the order given.
 */
package ua.ralnorex.cosmos.ui.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.ItemMyRewardsContentBinding
import com.ralmetro.android.databinding.ItemMyRewardsTitleBinding
import ua.ralnorex.cosmos.ui.task.model.MyRewardsModel

class MyRewardsAdapter :
    BaseMultiItemAdapter<MyRewardsModel>() {
    init {
        addItemType(0, object :
            OnMultiItemAdapterListener<MyRewardsModel, LayoutBonusHistoryTitleVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): LayoutBonusHistoryTitleVH {
                val binding =
                    ItemMyRewardsTitleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return LayoutBonusHistoryTitleVH(binding)
            }

            // A null item gives an empty title, since finishedTime.orEmpty() covers both a null
            // item and a null time.
            override fun onBind(
                holder: LayoutBonusHistoryTitleVH, position: Int,
                item: MyRewardsModel?
            ) {
                holder.binding.titleText.text = item?.finishedTime.orEmpty()
            }

            // Title rows span the full width in a grid.
            override fun isFullSpanItem(itemType: Int) = true
        })
        addItemType(1, object :
            OnMultiItemAdapterListener<MyRewardsModel, LayoutBonusHistoryItemVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): LayoutBonusHistoryItemVH {
                val binding =
                    ItemMyRewardsContentBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return LayoutBonusHistoryItemVH(binding)
            }

            override fun onBind(
                holder: LayoutBonusHistoryItemVH,
                position: Int,
                item: MyRewardsModel?
            ) {
                // Unlike the title row, a null item here skips binding and leaves the recycled
                // views unchanged.
                item?.let {
                    holder.binding.labelText.text = it.account.orEmpty()
                    holder.binding.amountText.text = it.source
                    // The first dollar sign is a literal character before the template, e.g.
                    // amount 25 and currency "USDT" produce "+$25 USDT".
                    holder.binding.valueText.text = "+$${it.amount} ${it.currency}"
                    holder.binding.statusText.text = it.type
                    holder.binding.dateText.text = it.finishedTime
                }
            }
        })
        // The row type comes from each model's itemType, which must be 0 or 1 to match a
        // registered layout.
        onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * Holds the content row binding for the type 1 binder.
     */
    class LayoutBonusHistoryItemVH(val binding: ItemMyRewardsContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the title row binding for the type 0 binder.
     */
    class LayoutBonusHistoryTitleVH(val binding: ItemMyRewardsTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
