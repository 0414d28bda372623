/*
 * Builds one VIP level card per VipConfig, each sized from the screen width and coloured by the
 * card's own level. Only view type 0 is registered. onBind compares the card's level with the
 * adapter's vipLevel to choose the status line and whether the trailing icon shows. It also reads
 * the current language to adjust a margin and the title size. vipLevel starts as BASIC, so cards
 * bound before it is set are drawn as for a BASIC user.
 */
package ua.ralnorex.cosmos.ui.account.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutMarketClubHeaderBinding
import ua.ralnorex.cosmos.ui.bonuses.awarddialog.highlightBonus
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.utils.events.enums.VipLevel
import ua.gartevan.cosmos.request.subscription.account.VipLevelResponse
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.getColor
import ua.gartevan.cosmos.utils.getDrawable
import ua.gartevan.cosmos.utils.tintDrawable

@StabilityInferred(parameters = 0)
@SuppressLint("ALL")
class MarketClubHeadAdapter : BaseMultiItemAdapter<VipLevelResponse.Config.VipConfig>() {
    var currentLevel: VipLevel = VipLevel.BASIC
    /**
     * This is the user's level, against which each card is judged. A change affects only cards
     * bound afterwards, so visible cards must be rebound to follow it.
     */
    var vipLevel: VipLevel = VipLevel.BASIC
    init {
        // card width: screen width minus the outer margin on both sides
        val itemWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24.0f) * 2
        // itemWidth is computed once, when the adapter is built. For example, a 1080 px screen at
        // 3 px per dp gives 1080 − 72 × 2 = 936 px for every card.
        addItemType(0, object : OnMultiItemAdapterListener<VipLevelResponse.Config.VipConfig, LayoutMarketClubHeaderBindingVH> {
            override fun isFullSpanItem(itemType: Int): Boolean = true
            override fun onBind(
                holder: LayoutMarketClubHeaderBindingVH,
                position: Int,
                item: VipLevelResponse.Config.VipConfig?
            ) {
                // A null item leaves the recycled view as its previous binding left it.
                item?.let {
                    holder.binding.apply {
                        val language = getLocalizationManager().getCurrentConfigLanguage()
                        // Every card is 250 dp tall with 5 dp margins on each side. The first card
                        // gets 24 dp at its start and the last gets 24 dp at its end, and a lone
                        // card gets both. The test reads itemCount at bind time, so after items
                        // are appended the former last card keeps its 24 dp end margin until it is
                        // bound again.
                        root.layoutParams = (root.layoutParams as RecyclerView.LayoutParams).apply {
                            width = itemWidth
                            height = SizeUtils.dp2px(250.0f)
                            marginStart = SizeUtils.dp2px(5.0f)
                            marginEnd = SizeUtils.dp2px(5.0f)
                            if (position == 0)
                                marginStart = SizeUtils.dp2px(24.0f)
                            if (position == itemCount - 1)
                                marginEnd = SizeUtils.dp2px(24.0f)
                        }

                        // GOLD, PLATINUM and DIAMOND have their own header images; every other
                        // level, BASIC included, uses the silver one.
                        headerIcon.setImageResource(
                            when (item.toVipLevel()) {
                                VipLevel.GOLD -> R.drawable.vip_header_gold
                                VipLevel.PLATINUM -> R.drawable.vip_header_platinum
                                VipLevel.DIAMOND -> R.drawable.vip_header_diamond
                                else -> R.drawable.vip_header_silver
                            }
                        )

                        // A BASIC user sees no status line on any card. Otherwise, a card below
                        // the user's level reads achieved, the card at the user's level reads
                        // current (or the top variant at DIAMOND), and cards above it stay empty.
                        // For example, with vipLevel.index 3, a card of index 2 reads achieved and
                        // a card of index 4 reads nothing.
                        val secondInfoString =
                            if (this@MarketClubHeadAdapter.vipLevel.index == VipLevel.BASIC.index) {
                                ""
                            } else if (this@MarketClubHeadAdapter.vipLevel.index > item.toVipLevel().index) {
                                getLocalizationManager().getText(R.string.vip_level_achieved)
                            } else if (this@MarketClubHeadAdapter.vipLevel.index == item.toVipLevel().index) {
                                if (this@MarketClubHeadAdapter.vipLevel.index ==
                                    VipLevel.DIAMOND.index
                                ) {
                                    getLocalizationManager().getText(R.string.vip_level_current_top)
                                } else {
                                    getLocalizationManager().getText(R.string.vip_level_current)
                                }
                            } else {
                                ""
                            }
                        secondValueView.text = secondInfoString
                        secondValueView.isGone = TextUtils.isEmpty(secondValueView.text)

                        // The two views are mutually exclusive: secondInfoLayout shows exactly
                        // when the status text is empty and therefore hidden.
                        secondInfoLayout.isVisible = secondValueView.isGone
                        (secondInfoLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = SizeUtils.dp2px(if (language equalsIgnoreCase "ar") 18.0f else 28.0f)
                            // Assigning the params back is what applies the new margin; Arabic
                            // gets 18 dp instead of 28 dp.
                            secondInfoLayout.layoutParams = this
                        }

                        // the BASIC level is shown with the SILVER title
                        firstValueView.text =
                            (
                                    getLocalizationManager().getText(
                                        if (item.toVipLevel() == VipLevel.BASIC) VipLevel.SILVER.stringResource
                                        else item.toVipLevel().stringResource
                                    )
                                    )
                        // Titles use 28 sp for zh_CN, zh_TW and ar, and 32 sp for every other
                        // language.
                        firstValueView.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            when {
                                language equalsIgnoreCase "zh_CN" ||
                                language equalsIgnoreCase "zh_TW" ||
                                language equalsIgnoreCase "ar" -> 28f

                                else -> 32f
                            }
                        )
                        // takeUnless drops the tinted icon when a non-BASIC user views a card at
                        // or below their level. So a BASIC user sees the icon on every card, and
                        // other users see it only on higher cards. Passing null also clears an end
                        // drawable left by an earlier binding. If the drawable cannot be loaded,
                        // the block is skipped and the old drawables stay.
                        getDrawable(context, R.drawable.ic_vip_level)?.let { drawable ->
                            (tintDrawable(
                                drawable,
                                context.getColor(when (item.toVipLevel()) {
                                        VipLevel.GOLD -> R.color.vip_icon_gold
                                        VipLevel.PLATINUM -> R.color.vip_icon_platinum
                                        VipLevel.DIAMOND -> R.color.vip_icon_diamond
                                        else -> R.color.vip_icon_silver
                                    }
                                )
                            )).apply {
                                firstValueView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null,
                                    null,
                                    this.takeUnless {
                                        (this@MarketClubHeadAdapter.vipLevel != VipLevel.BASIC) && (item.toVipLevel().index <= this@MarketClubHeadAdapter.vipLevel.index)
                                    },
                                    null
                                )
                            }
                        }

                        // One text colour per level, silver for BASIC and any unlisted level, is
                        // applied to all six text views.
                        context.getColor(when (item.toVipLevel()) {
                                VipLevel.GOLD -> R.color.vip_text_gold
                                VipLevel.PLATINUM -> R.color.vip_text_platinum
                                VipLevel.DIAMOND -> R.color.vip_text_diamond
                                else -> R.color.vip_text_silver
                            }
                        ).apply {
                            arrayOf(
                                titleView,
                                firstValueView,
                                subtitleView,
                                thirdValueView,
                                fourthValueView,
                                secondValueView
                            ).forEach { v ->
                                v.setTextColor(this)
                            }
                        }

                        // Each amount is joined to the currency sign as text before being passed
                        // to highlightBonus with the trade or deposit string resource.
                        fourthValueView.text = highlightBonus(
                            context,
                            R.string.vip_trade_amount,
                            item.currencySign + item.tradeAmount
                        )
                        thirdValueView.text = highlightBonus(
                            context,
                            R.string.vip_deposit_amount,
                            item.currencySign + item.depositAmount
                        )

                    }
                }
            }

            // The layout is inflated without attaching it to the parent, because the RecyclerView
            // adds the row itself.
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) =
                LayoutMarketClubHeaderBindingVH(
                    LayoutMarketClubHeaderBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
        }).onItemViewType { _, _ ->
            0
        }
    }

    companion object

    /**
     * This holder keeps the generated binding, so onBind reaches every card view through
     * holder.binding.
     */
    @StabilityInferred(parameters = 0)
    class LayoutMarketClubHeaderBindingVH(val binding: LayoutMarketClubHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
