/*
 * Fills a RecyclerView with a mixed list of BaseAccountMenuItem rows by registering six view types
 * with BaseMultiItemAdapter, each under a numeric key and paired with its own binding and view
 * holder. For each position the adapter reads the item's itemType, uses the matching listener's
 * onCreate to inflate that layout, and in onBind casts the item to the concrete class the holder
 * expects. Every holder except the title holder shares navHandler, and only the banner holder
 * receives onTaskClick.
 */
package ua.ralnorex.cosmos.ui.account.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.databinding.AccountMenuItemBannerBinding
import com.ralmetro.android.databinding.AccountMenuItemBinding
import com.ralmetro.android.databinding.AccountMenuItemReferralBinding
import com.ralmetro.android.databinding.AccountMenuItemStrokedBinding
import com.ralmetro.android.databinding.AccountMenuItemTitleBinding
import com.ralmetro.android.databinding.AccountMenuItemUserBinding
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuBannerItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuRewardHubAndReferraItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuTitleItem
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuUserItem
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountBannerViewHolder
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountHeaderViewHolder
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountMenuItemViewHolder
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountMenuStrokedViewHolder
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountMenuTitleViewHolder
import ua.ralnorex.cosmos.ui.account.adapter.holders.AccountRewardHubAndReferralViewHolder
import ua.ralnorex.cosmos.ui.account.common.BaseAccountMenuItem
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel

/**
 * Every registered type reports isFullSpanItem as true, so in a grid each row fills a whole line.
 * The two constructor arguments are handed to holders in onCreate, so the same instances serve
 * every row this adapter creates.
 */
@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class AccountAdapter(
    private val navHandler: NavActionHandler,
    val onTaskClick: (AccountTaskModel) -> Unit
) : BaseMultiItemAdapter<BaseAccountMenuItem>() {

    /**
     * Registration order does not affect lookup, because each listener is found by its numeric
     * key. An item whose itemType is not one of 110, 120, 130, 140, 150 or 160 has no listener
     * here.
     */
    init {
        addItemType(110, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountHeaderViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountHeaderViewHolder, position:Int, item: BaseAccountMenuItem?) {
                // Each onBind casts with as, so an item reporting 110 must be an
                // AccountMenuUserItem; a different class or a null item makes the cast throw. The
                // context is taken from the row view rather than stored in the adapter.
                holder.bind(item as AccountMenuUserItem, holder.itemView.context)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountHeaderViewHolder {
                val binding = AccountMenuItemUserBinding.inflate(LayoutInflater.from(context), parent, false)
                return AccountHeaderViewHolder(binding, navHandler)
            }
        })


        addItemType(120, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountBannerViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountBannerViewHolder, position:Int, item: BaseAccountMenuItem?) {
                holder.bind(item as AccountMenuBannerItem)
            }

            // When a banner row is recycled, the holder's unbind is called, which pairs each bind
            // above with an unbind before the holder is reused for another banner item.
            override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
                super.onViewRecycled(holder)
                (holder as? AccountBannerViewHolder)?.unbind()
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountBannerViewHolder {
                val binding = AccountMenuItemBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                // The banner holder is the only holder given onTaskClick.
                return AccountBannerViewHolder(binding, navHandler, onTaskClick)
            }
        })


        addItemType(130, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountRewardHubAndReferralViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountRewardHubAndReferralViewHolder, position:Int, item: BaseAccountMenuItem?) {
                holder.bind(item as AccountMenuRewardHubAndReferraItem)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountRewardHubAndReferralViewHolder {
                val binding = AccountMenuItemReferralBinding.inflate(LayoutInflater.from(context), parent, false)
                return AccountRewardHubAndReferralViewHolder(binding, navHandler)
            }
        })

        addItemType(160, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountMenuTitleViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountMenuTitleViewHolder, position:Int, item: BaseAccountMenuItem?) {
                holder.bind(item as AccountMenuTitleItem)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountMenuTitleViewHolder {
                val binding = AccountMenuItemTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                // The title holder is the one holder built without navHandler.
                return AccountMenuTitleViewHolder(binding)
            }
        })

        addItemType(140, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountMenuItemViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountMenuItemViewHolder, position:Int, item: BaseAccountMenuItem?) {
                // Types 140 and 150 both carry AccountMenuItem and differ only in layout and
                // holder, so the itemType value alone decides whether a menu entry uses the plain
                // layout or the stroked one.
                holder.bind(item as AccountMenuItem)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountMenuItemViewHolder {
                val binding = AccountMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
                return AccountMenuItemViewHolder(binding, navHandler)
            }
        })

        // The onItemViewType call chained after this last registration makes each position's view
        // type the item's own itemType. For example, an item reporting 150 at position 4 is
        // created by this listener with the stroked binding.
        addItemType(150, object : OnMultiItemAdapterListener<BaseAccountMenuItem, AccountMenuStrokedViewHolder> {
            override fun isFullSpanItem(itemType: Int): Boolean { return true}

            override fun onBind(holder: AccountMenuStrokedViewHolder, position:Int, item: BaseAccountMenuItem?) {
                holder.bind(item as AccountMenuItem)
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType:Int): AccountMenuStrokedViewHolder {
                val binding = AccountMenuItemStrokedBinding.inflate(LayoutInflater.from(context), parent, false)
                return AccountMenuStrokedViewHolder(binding, navHandler)
            }
        }).onItemViewType { position, list -> list[position].itemType }
    }

    companion object
}
