/*
 * Shows the account screen's banner row as a two-kind list: task cards with a live countdown, and
 * a market club card whose wording depends on the customer's VIP level. A main-thread Handler
 * posts itself a message every second, and each tick calls notifyDataSetChanged so every visible
 * task card is rebound and its countdown recomputed. The tick chain starts in init and is reposted
 * or cleared as the RecyclerView enters or leaves a window. It is removed entirely once the
 * adapter is detached from the RecyclerView.
 */
package ua.ralnorex.cosmos.ui.account.adapter.holders

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountMenuItemBannerMarketClubBinding
import com.ralmetro.android.databinding.AccountMenuItemBannerTaskBinding
import org.koin.java.KoinJavaComponent.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.TaskCenterEvent
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountBannerSubItem
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.utils.events.enums.VipLevel
import ua.gartevan.cosmos.utils.loadLocalOrRemote

/**
 * Each item's itemType selects its holder. 121 builds task cards and 123 builds market club cards,
 * and both holders share the adapter's navHandler, onTaskClick and isOnlyOnboardingItem.
 */
@SuppressLint("ALL")
class BannerSubItemAdapter(
    val navHandler: NavActionHandler,
    private val onTaskClick: (AccountTaskModel) -> Unit,
    val isOnlyOnboardingItem: Boolean,
) : BaseMultiItemAdapter<AccountBannerSubItem>() {

    // Redraws the items every second while the list is on screen, refreshing the countdowns
    private val handler = object : Handler(Looper.getMainLooper(), { msg ->
        if (itemCount > 0) {
            // A full rebind is the only way the countdowns change, since updateCountdown runs only
            // from bind.
            notifyDataSetChanged()
        }
        // msg.target is this same handler, so every tick schedules the next one. The chain runs
        // until removeCallbacksAndMessages clears it.
        msg.target.sendEmptyMessageDelayed(0, 1000L)
        // Returning true marks the message as handled, so the Handler's own handleMessage is never
        // reached.
        true
    }) {}

    init {
        addItemType(121, object :
            OnMultiItemAdapterListener<AccountBannerSubItem, BannerTaskActivityViewHolder> {

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerTaskActivityViewHolder {
                val binding = AccountMenuItemBannerTaskBinding.inflate(LayoutInflater.from(context), parent, false)
                return BannerTaskActivityViewHolder(binding, onTaskClick, isOnlyOnboardingItem)
            }

            override fun onBind(holder: BannerTaskActivityViewHolder, position: Int, item: AccountBannerSubItem?) {
                // The cast holds only if every item with itemType 121 is a TaskActivityItem.
                // Otherwise binding throws ClassCastException.
                holder.bind(item as AccountBannerSubItem.TaskActivityItem)
            }
        })

        addItemType(123, object :
            OnMultiItemAdapterListener<AccountBannerSubItem, BannerMarketClubViewHolder> {

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerMarketClubViewHolder {
                val binding = AccountMenuItemBannerMarketClubBinding.inflate(LayoutInflater.from(context), parent, false)
                return BannerMarketClubViewHolder(navHandler, binding)
            }

            override fun onBind(holder: BannerMarketClubViewHolder, position: Int, item: AccountBannerSubItem?) {
                // Likewise, items with itemType 123 must be MarketClubItem.
                holder.bind(item as AccountBannerSubItem.MarketClubItem)
            }
        })

        // The view type is read straight from each item, so it must be one of the two registered
        // values.
        onItemViewType { position, list -> list[position].itemType }


        // This first tick starts as soon as the adapter is built, even before it is attached to
        // any RecyclerView.
        handler.sendMessageDelayed(Message.obtain(handler, 0), 1000L)
    }

    // The ticks stop while the list is off screen and start again when it comes back.
    private val windowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Pending ticks are cleared before reposting so that only one chain runs. Two chains
            // would rebind twice per second.
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(0, 1000L)
        }

        override fun onViewDetachedFromWindow(v: View) {
            // While off screen no tick is pending. Ticking resumes only through
            // onViewAttachedToWindow.
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The listener is attached to the RecyclerView itself, so ticking follows that view's
        // window state.
        recyclerView.addOnAttachStateChangeListener(windowListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnAttachStateChangeListener(windowListener)
        // Detaching from the RecyclerView also clears any chain started in init or by the
        // listener.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Holder for a task card. It shows the countdown, icon, message and action button, and
     * rebuilds an AccountTaskModel on click.
     */
    class BannerTaskActivityViewHolder(
        private val viewBinding: AccountMenuItemBannerTaskBinding,
        private val onTaskClick: (AccountTaskModel) -> Unit,
        private val isOnlyOnboardingItem: Boolean,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Resolved lazily through Koin the first time a click is handled.
         */
        private val analyticsManager: BaseAnalyticsManager by inject(BaseAnalyticsManager::class.java)

        private fun updateCountdown(
            binding: AccountMenuItemBannerTaskBinding,
            expirationTime: Long,
        ) {
            // The difference is zero or negative once the task has expired.
            val diffMillis = expirationTime - System.currentTimeMillis()

            if (diffMillis > 0) {
                // Each unit is the remainder of the next larger unit. 90,061,000 ms gives 1 day, 1
                // hour, 1 minute and 1 second.
                val days = diffMillis / (1000 * 60 * 60 * 24)
                val hours = diffMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
                val minutes = diffMillis % (1000 * 60 * 60) / (1000 * 60)
                val seconds = diffMillis % (1000 * 60) / 1000

                binding.taskRowOne.visibility = View.VISIBLE

                // With more than a day left, the card shows D, H and M. 90,061,000 ms shows 1 D, 1
                // H, 1 M. Exactly 86,400,000 ms falls to the other branch and shows 24 H, 0 M, 0
                // S.
                if (diffMillis > 24 * 60 * 60 * 1000L) {
                    binding.taskButtonOne.text = "${days}"
                    binding.taskTitleOne.text = "D"

                    binding.taskButtonThree.text = "${hours}"
                    binding.taskTitleThree.text = "H"

                    binding.taskButtonTwo.text = "${minutes}"
                    binding.taskTitleTwo.text = "M"

                } else {
                    // With a day or less left, the card shows H, M and S. 3,723,000 ms shows 1 H,
                    // 2 M, 3 S.
                    binding.taskButtonOne.text = "${hours}"
                    binding.taskTitleOne.text = "H"

                    binding.taskButtonThree.text = "${minutes}"
                    binding.taskTitleThree.text = "M"

                    binding.taskButtonTwo.text = "${seconds}"
                    binding.taskTitleTwo.text = "S"
                }
            } else {
                // The countdown row is hidden once time has run out, which later shrinks the card
                // in bind.
                binding.taskRowOne.visibility = View.GONE
            }
        }

        fun bind(item: AccountBannerSubItem.TaskActivityItem) {
            // This must run before the height logic below, which reads the row visibility it sets.
            updateCountdown(viewBinding, item.expirationTime)

            loadLocalOrRemote(
                viewBinding.taskIcon,
                item.imageRes,
                R.drawable.u1,
                item.imageUrl,
            )
            viewBinding.taskTitleFour.text = item.message
            // Activated tasks show their own buttonText, or a localized default when that text is
            // empty. Inactive tasks always show a different localized label.
            viewBinding.taskButtonFour.text = if (item.activated) {
                if (TextUtils.isEmpty(item.buttonText)) {
                    localizationManager.getText(R.string.zJ)
                } else {
                    item.buttonText
                }
            } else localizationManager.getText(R.string.TJ)
            viewBinding.taskButtonFour.setOnClickListener {
                // The click handler receives a fresh AccountTaskModel copied field by field from
                // the item. The analytics event is sent only after the callback returns.
                onTaskClick(
                    AccountTaskModel(
                        id = item.taskId,
                        enabled = item.enabled,
                        activated = item.activated,
                        activatedType = item.activatedType,
                        message = item.message,
                        eventName = item.eventName,
                        expirationTime = item.expirationTime,
                        bonusNum = item.bonusNum,
                        action = item.action,
                        imageUrl = item.imageUrl,
                        buttonText = item.buttonText,
                    )
                )
                analyticsManager.trackEvent(TaskCenterEvent(item.eventName))
            }

            val paramsTitle = viewBinding.taskRowTwo.layoutParams as ViewGroup.MarginLayoutParams
            // The width is the screen width less 40 dp. With the 10 dp margins set below, 20 dp
            // remains on each side.
            paramsTitle.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f) * 2
            // The height is 110 dp when both the countdown and the icon are visible, and 90 dp
            // with only the countdown. With the countdown hidden, the card wraps its content.
            paramsTitle.height = if (viewBinding.taskRowOne.visibility == View.VISIBLE &&
                viewBinding.taskIcon.visibility == View.VISIBLE
            ) {
                SizeUtils.dp2px(110f)
            } else if (viewBinding.taskRowOne.visibility == View.VISIBLE) {
                SizeUtils.dp2px(90f)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }

            paramsTitle.marginEnd = SizeUtils.dp2px(10f)
            paramsTitle.marginStart = SizeUtils.dp2px(10f)
            viewBinding.taskRowTwo.layoutParams = paramsTitle
        }
    }

    /**
     * Holder for the market club card. Its title, subtitle and diamond icon all follow the
     * customer's current VIP level.
     */
    class BannerMarketClubViewHolder(
        private val navHandler: NavActionHandler,
        private val viewBinding: AccountMenuItemBannerMarketClubBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: AccountBannerSubItem.MarketClubItem) {
            viewBinding.root.setOnClickListener {
                // The click target is the action stored on the item, handled by the shared
                // navHandler.
                navHandler.handle(item.action)
            }

            val paramsTitle = viewBinding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            paramsTitle.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f) * 2
            // Unlike task cards, this card always has a fixed 90 dp height.
            paramsTitle.height = SizeUtils.dp2px(90f)

            paramsTitle.marginEnd = SizeUtils.dp2px(10f)
            paramsTitle.marginStart = SizeUtils.dp2px(10f)
            viewBinding.rootLayout.layoutParams = paramsTitle

            val vipLevel = VipLevel.fromValue(item.marketClubData.customer?.currentVipLevel)
            // BASIC and DIAMOND get fixed subtitles. Every other level, including any the enum
            // does not match explicitly, names the next level in its subtitle.
            when (vipLevel) {
                VipLevel.BASIC -> {
                    viewBinding.subtitleText.text = localizationManager.getText(R.string.rb)
                }

                VipLevel.DIAMOND -> {
                    viewBinding.subtitleText.text = localizationManager.getText(R.string.pb)
                }

                else -> {
                    val nextLevel = VipLevel.getNextLevel(item.marketClubData.customer?.currentVipLevel)
                    viewBinding.subtitleText.text = localizationManager.getText(
                        R.string.tb, localizationManager.getText(nextLevel.stringResource)
                    )
                }
            }

            viewBinding.titleText.text = when (vipLevel) {
                VipLevel.DIAMOND -> {
                    localizationManager.getText(R.string.ob)
                }

                // SILVER, GOLD and PLATINUM share one title. BASIC and unmatched levels fall to
                // the requirement text below.
                VipLevel.SILVER, VipLevel.GOLD, VipLevel.PLATINUM -> {
                    localizationManager.getText(R.string.sb)
                }

                else -> {
                    val nextConstraint: AccountBonusTaskResponse.VipConfig? =
                        item.marketClubData.config?.vipConfigs?.lastOrNull()
                    if (nextConstraint != null) {
                        localizationManager.getText(
                            R.string.qb,
                            "${nextConstraint.currencySign}${nextConstraint.depositAmount}",
                            "${nextConstraint.currencySign}${nextConstraint.tradeAmount}",
                        )
                    } else {
                        ""
                    }
                }
            }
            // The icon is shown only for DIAMOND, and it is hidden again whenever a recycled
            // holder is rebound for another level.
            viewBinding.iconImage.visibility = if (vipLevel == VipLevel.DIAMOND) View.VISIBLE else View.GONE
        }
    }

    companion object
}
