/*
 * Renders coupon rows through a multi-item adapter that registers only type 0. That type's
 * listener inflates ItemCouponBinding and passes each non-null item to bindItem. bindItem sets
 * opacity, expiry colour, button text and enabled state from the server status string, combined
 * with a local ActionEnum per coupon ID kept in the public actionStates map, which other code
 * writes into. The expand flag lives on the item itself, so toggling it and refreshing the list
 * redraws the row. Discount text and the loading spinner come from the top-level helpers in
 * CouponAdapterKt.
 */
package ua.ralnorex.cosmos.ui.task.coupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemCouponBinding
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

/**
 * 优惠券适配器
 */
class CouponAdapter : BaseMultiItemAdapter<CouponRespItem>() {

    /**
     * This is the local action state per coupon. USED forces the used label, and USING enables the
     * button and starts the spinner, whatever the server status says.
     */
    enum class ActionEnum {
        USING,
        USED,
        NOT_USED
    }

    /**
     * 优惠券状态缓存：key 为优惠券 ID，value 为当前用户操作状态
     */
    val actionStates = hashMapOf<String, ActionEnum>()

    init {
        actionStates.clear()

        // Every row spans the full width because isFullSpanItem always returns true.
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<CouponRespItem, ItemCouponBindingVH> {
            /**
             * 当前类型的 item 是否占满整行
             *
             * @param itemType 视图类型
             * @return Boolean
             */
            override fun isFullSpanItem(itemType: Int): Boolean = true

            /**
             * 创建 ViewHolder
             *
             * @param context 上下文
             * @param parent 父容器
             * @param viewType 视图类型
             * @return ItemCouponBindingVH
             */
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemCouponBindingVH {
                return ItemCouponBindingVH(ItemCouponBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            /**
             * 绑定数据到 ViewHolder
             *
             * @param holder ItemCouponBindingVH
             * @param position 位置索引
             * @param item 优惠券数据
             */
            override fun onBind(holder: ItemCouponBindingVH, position: Int, item: CouponRespItem?) {
                // Binding runs only when the item is non-null.
                holder.binding.let { binding ->
                    item?.let {
                        bindItem(binding, it)
                    }
                }
            }
        }).onItemViewType { i, list -> resolveItemType(i, list) }
    }

    /**
     * This always returns 0, so every position uses the single type registered in init.
     */
    private fun resolveItemType(i: Int, list: List<CouponRespItem>): Int {
        return 0
    }

    /**
     * 绑定展开区域（有效期 + 使用规则，可收起/展开）
     *
     * @param binding ItemCouponBinding 视图绑定对象
     * @param item 优惠券项数据
     * @param showExpandView 是否显示展开详情（由 status == "5" 控制，即仅特定状态可展开）
     */
    private fun bindExpandSection(
        binding: ItemCouponBinding, item: CouponRespItem, showExpandView: Boolean
    ) {
        // 有效期：仅在可展开状态且已展开时显示
        binding.expiryText.visibility = if (showExpandView && item.expand) VISIBLE else GONE
        // 有效期信息文本：仅在可展开状态下显示
        binding.infoLayout.visibility = if (showExpandView) VISIBLE else GONE
        // 使用规则
        binding.subtitleText.text = item.rules
        // The listener is set again on each bind so that it captures the item now shown in this
        // recycled row.
        binding.infoLayout.setOnSingleClickListener {
            toggleExpand(item)
        }
    }

    /**
     * 展开/收起优惠券规则详情
     *
     * @param item 优惠券项数据
     */
    private fun CouponAdapter.toggleExpand(
        item: CouponRespItem,
    ) {
        // The flag is kept on the model, so it survives view recycling. notifyDataSetChanged
        // rebinds every row, and that is how expiryText visibility gets recomputed.
        item.expand = !item.expand
        notifyDataSetChanged()
    }

    /**
     * 绑定单个优惠券条目数据
     *
     * @param binding ItemCouponBinding 视图绑定对象
     * @param item 优惠券数据
     */
    fun bindItem(binding: ItemCouponBinding, item: CouponRespItem) {
        // Colours are resolved with the context of the row's own views.
        val context = binding.footerLayout.context
        // status 为 "1" 或 "6" 时视为可用
        val isObtainable = item.status == "1" || item.status == "6"

        // 根据可用状态调整头部视图透明度和有效期文字颜色
        val alpha: Float
        val color: Int
        if (isObtainable) {
            alpha = 1.0f
            color = ContextCompat.getColor(context, R.color.O1)
            // For obtainable coupons, the card frame shows only if the condition is 15 or the
            // status is "6". For example, status "1" with condition 3 hides it.
            binding.cardFrame.setVisibility(if (15 == item.condition || "6" == item.status) VISIBLE else GONE)
        } else {
            // Coupons that cannot be obtained have their header dimmed to 40% opacity.
            alpha = 0.4f
            color = ContextCompat.getColor(context, R.color.L1)
            binding.cardFrame.visibility = GONE
        }
        binding.headerLayout.alpha = alpha
        binding.endTimeText.setTextColor(color)

        // 设置折扣优惠文本
        binding.actionText.text = formatDiscount(getLocalizationManager(), item)

        // 设置优惠券标题 + 有效期标签前缀
        binding.nameText.text = item.name
        // endTime is parsed as epoch milliseconds. Text that is not a number falls back to
        // Long.MAX_VALUE before it is formatted as "dd/MM yyyy HH:mm".
        binding.endTimeText.text = getLocalizationManager().getText(
            R.string.Hs, TimeUtils.millis2String(
                item.endTime.toLongOrNull() ?: Long.MAX_VALUE, "dd/MM yyyy HH:mm"
            )
        )

        // 设置有效期和使用规则，控制展开/收起状态与可展开按钮可见性
        bindExpandSection(binding, item, item.status == "5")

        // 设置范围描述
        binding.priceText.text = item.description

        // 根据优惠券 ID 从缓存中获取当前操作状态
        val actionEnum = actionStates.getOrDefault(item.id, ActionEnum.NOT_USED)

        // 可点击条件：status 为"1"/"6"，或本地缓存状态为使用中/已使用
        binding.statusText.isEnabled =
            "1" == item.status || "6" == item.status || ActionEnum.USING === actionEnum || ActionEnum.USED === actionEnum

        // The label checks run in order, and status "2" or a local USED state wins first. So
        // status "1" with USED shows the used label, not the obtain label.
        val statusText: TextView = binding.statusText
        // 根据状态设置按钮文案
        val statusTextResId: Int = if ("2" == item.status || ActionEnum.USED === actionEnum) {
            R.string.Fo
        } else if ("1" == item.status) {
            // Status "1" with condition 15 shares its label with status "6".
            if (15 == item.condition) R.string.Ao
            else R.string.Eo
        } else if ("5" == item.status) {
            R.string.k8
        } else if ("6" == item.status) {
            R.string.Ao
        } else R.string.x7 // 默认情况
        // The text resource chosen above is resolved through the localization manager.
        statusText.text = getLocalizationManager().getText(statusTextResId)
        // 加载中状态下设置旋转动画
        applyLoadingState(
            context, ActionEnum.USING === actionEnum, binding.statusText, binding.loadingIcon
        )
    }

    /**
     * 优惠券列表项 ViewBinding 包装类
     *
     * @param binding ItemCouponBinding 视图绑定对象
     */
    class ItemCouponBindingVH(val binding: ItemCouponBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
