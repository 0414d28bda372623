/*
 * Renders one step cell per block of a task progress, sizing each cell from the screen width and
 * the block count. Each cell is labelled with the block's requirement and target and coloured by
 * whether the progress's current amount has reached that target. After layout, a posted task sizes
 * the cell's end line to show how far the current amount has moved from the previous block's
 * target toward this one. The cell width computed during binding feeds both the layout params and
 * that line length, and the list order sets which target counts as previous.
 */
package ua.ralnorex.cosmos.ui.task.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemTaskEventProgressStepBinding
import java.math.RoundingMode
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.ui.utils.formatNumber

class BlockProgressAdapter(private val progress: TaskCenterResponse.Progress) :
    BaseQuickAdapter<TaskCenterResponse.Block, DataBindingHolder<ItemTaskEventProgressStepBinding>>(progress.blocks.orEmpty()) {

    /**
     * Screen width minus 34dp on each side, read once at construction; e.g. a 1080px screen at
     * density 3 gives 1080 - 2*102 = 876px.
     */
    private val contentWidth = ScreenUtils.getScreenWidth() - 2 * SizeUtils.dp2px(34f)

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemTaskEventProgressStepBinding>,
        position: Int,
        item: TaskCenterResponse.Block?
    ) {
        val binding = holder.binding
        // With contentWidth 876: one block gets 876, two get 438 each, three or more get 876/3 +
        // 102 = 394 each, so their total exceeds contentWidth.
        val width = when (itemCount) {
            1 -> {
                contentWidth
            }

            2 -> {
                contentWidth / 2
            }

            else -> {
                contentWidth / 3 + SizeUtils.dp2px(34f)
            }
        }
        val layoutParams = binding.stepLayout.layoutParams
        layoutParams.width = width
        binding.stepLayout.layoutParams = layoutParams
        // The width is applied before this check, so a null item still gets a sized, empty cell.
        item ?: return
        // For condition "6" with another discount method and another ratio source, the title is
        // requirement percent of the target, e.g. requirement "5" and target 2000 give 100.0,
        // shown as "100 USD"; an unparsable requirement falls back to 0.0 and shows "0 USD".
        binding.stepTitle.text = if (progress.condition == "6") {
            if (item.discountMethod == "1") {
                "${item.requirement} USD"
            } else {
                if (item.tradeRatioCalcSource == 1) {
                    getLocalizationManager().getText(
                        R.string.j20,
                        item.requirement + "%"
                    )
                } else {
                    (Utils.parseDouble(item.requirement, 0.0) * item.targetAmount / 100)
                        .toBigDecimal()
                        .setScale(6, RoundingMode.HALF_UP)
                        .stripTrailingZeros()
                        .toPlainString().let {
                            "$it USD"
                        }
                }
            }
        } else {
            if (item.discountMethod == "1") {
                "${item.requirement} USD"
            } else {
                getLocalizationManager().getText(
                    when (progress.discountType) {
                        "2" -> R.string.vs
                        else -> R.string.i20
                    }, item.requirement + "%"
                )
            }
        }
        // Title and subtitle share this colour, H1 once the target is reached and M1 before.
        val color = ContextCompat.getColor(
            context,
            if (progress.currentAmount >= item.targetAmount) R.color.H1 else R.color.M1
        )
        binding.stepTitle.delegate
            .setStrokeColor(color)
            .setTextColor(color)
            .init()
        binding.stepSubtitle.delegate
            .setTextColor(color)
            .init()
        binding.stepSubtitle.text = getLocalizationManager().getText(
            if (progress.condition == "6") {
                R.string.m20
            } else R.string.f20, item.targetAmount.toBigDecimal().formatNumber()
        )

        // Deferred until after layout so that stepTitle.measuredWidth holds a real value for the
        // line length.
        binding.stepTitle.post {
            val endLayoutParams = binding.stepLineEnd.layoutParams as ViewGroup.MarginLayoutParams
            // The first cell measures progress from zero; the others from the previous item's
            // target.
            val lastTarget = if (position == 0) {
                0.0
            } else items[position - 1].targetAmount
            // The line covers the share of the way from the previous target to this one
            if (progress.currentAmount >= item.targetAmount) {
                endLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else if (progress.currentAmount <= lastTarget || item.targetAmount == lastTarget) {
                endLayoutParams.width = 0
            } else {
                // Example: width 394, title measuring 120, previous target 1000, target 2000,
                // current 1500 gives 274 * 0.5 = 137px.
                endLayoutParams.width =
                    ((width - binding.stepTitle.measuredWidth) * ((progress.currentAmount - lastTarget) / (item.targetAmount - lastTarget))).toInt()
            }
            binding.stepLineEnd.layoutParams = endLayoutParams
            // A zero-width line is hidden rather than kept at zero size.
            binding.stepLineEnd.visibility = if (endLayoutParams.width == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemTaskEventProgressStepBinding> {
        // Inflated without attaching, since the RecyclerView adds the root itself.
        val binding = ItemTaskEventProgressStepBinding.inflate(LayoutInflater.from(context), parent, false)
        return DataBindingHolder(binding)
    }
}
