/*
 * Binds one title/value row to its layout, and updates each visual property only when
 * changePayload.isUnchanged returns true for that property's key. bindItem stores the item in
 * currentItem before anything else. The question-mark click listeners are set once in init and
 * read currentItem when clicked, so the popup always describes the most recently bound item. When
 * enbaleValueRedGreen is set, the value text is colored by the sign of its parsed number;
 * otherwise it takes the item's fixed color resource. Where the tooltip icon appears and how the
 * row is laid out both depend on showContentInCenter.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DetailsDefaultTextItemLayoutBinding
import java.math.BigDecimal
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.TextPairInfoItem
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils

class DetailsTextPairViewHolder(
    navHandler: NavActionHandler?,
    binding: DetailsDefaultTextItemLayoutBinding,
) : DetailsBaseViewHolder<TextPairInfoItem, DetailsDefaultTextItemLayoutBinding>(binding) {

    /**
     * Stays null until the first bindItem, so a click before that builds a popup with an empty
     * title and an empty description.
     */
    private var currentItem: TextPairInfoItem? = null

    init {
        with(binding) {
            // Listeners are attached once per holder rather than on every bind, and both open the
            // same popup; which icon is visible is decided by the SHOW_TOOL_TIP_KEY block in
            // bindItem.
            secondQuestionMark.root.setOnClickListener { it.showInfoPopup(navHandler) }
            firstQuestionMark.root.setOnClickListener { it.showInfoPopup(navHandler) }
        }
    }

    /**
     * Does nothing when navHandler is null, and the title falls back to an empty string when there
     * is no item or getText returns null.
     */
    private fun View.showInfoPopup(navHandler: NavActionHandler?) {
        navHandler?.handle(
            OpenInfoPopup(
                view = this,
                dto = InfoAlertDto(
                    titleText = currentItem?.let { localizationManager3.getText(it.title) ?: "" } ?: "",
                    descriptionText = currentItem?.tooltipRes?.resolve() ?: "",
                    positiveButtonRes = R.string.HN
                )
            )
        )
    }

    private fun applyValueColor(item: TextPairInfoItem) {
        if (item.enbaleValueRedGreen) {
            // Trims the value and removes percent signs before parsing, so " -2.5% " becomes
            // "-2.5".
            val valString = item.value.resolve().trim().replace("%", "")
            // BigDecimal.compareTo ignores scale and returns only -1, 0 or 1, so these three
            // branches cover every result; "0.00" counts as zero and gets L0, while "+3.1%" gives
            // 1 and gets J0.
            when (CashierCalculateUtils.parseDecimal(valString).compareTo(BigDecimal.ZERO)) {
                1 -> binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.J0))
                -1 -> binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.C1))
                0 -> binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.L0))
            }
            // Returning here keeps the sign-based color from being overwritten by the item's fixed
            // valueTextColor below.
            return
        }
        binding.subtitleView.setTextColor(ContextCompat.getColor(context, item.valueTextColor))
    }

    override fun bindItem(item: TextPairInfoItem, changePayload: ChangePayload) {
        with(binding) {
            // Assigned before the payload checks so the popup uses this item even when none of the
            // blocks below run.
            currentItem = item
            if (changePayload.isUnchanged("TextPairInfo_Title_Text_Color")) {
                titleView.setTextColor(ContextCompat.getColor(context, item.titleTextColor))
            }
            if (changePayload.isUnchanged("BACKGROUND_KEY")) {
                setBackground(item.background)
            }
            if (changePayload.isUnchanged("DESCRIPTION_RES_KEY")) {
                titleView.text = localizationManager3.getText(item.title)
                // Only the ZP title switches the value to the l0 text size; if the
                // SHOW_CONTENT_IN_CENTER_KEY block also runs in the same bind, it later sets the
                // value size to n0, and that later size is the one kept.
                if (item.title == R.string.ZP) {
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.l0))
                }
            }
            if (changePayload.isUnchanged("LAZY_VALUE_KEY")) {
                subtitleView.text = item.value.resolve()
                // Runs after the text is set and resolves item.value again on its own to decide
                // the color.
                applyValueColor(item)
            }
            if (changePayload.isUnchanged("SHOW_DIVIDER_KEY")) {
                dotsLayout.root.isVisible = item.showDivider
            }
            if (changePayload.isUnchanged("VALUE_TEXT_DIRECTION_KEY")) {
                subtitleView.textDirection = item.valueTextDirection
            }
            if (changePayload.isUnchanged("VALUE_TEXT_GRAVITY_KEY")) {
                subtitleView.gravity = item.valueTextGravity
            }
            if (changePayload.isUnchanged("SHOW_TOOL_TIP_KEY")) {
                // At most one icon is shown: the first in the centered layout, the second
                // otherwise, and neither when showToolTip is false.
                if (item.showContentInCenter) {
                    secondQuestionMark.root.isVisible = false
                    firstQuestionMark.root.isVisible = item.showToolTip
                } else {
                    secondQuestionMark.root.isVisible = item.showToolTip
                    firstQuestionMark.root.isVisible = false
                }
            }
            if (changePayload.isUnchanged("SHOW_CONTENT_IN_CENTER_KEY")) {
                // The centered layout aligns the title toward the end of the first half and the
                // value toward the start of the second, so the two meet in the middle; the minimum
                // height is f0 here and g0 in the other branch.
                if (item.showContentInCenter) {
                    root.minimumHeight = context.resources.getDimension(R.dimen.f0).toInt()
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.n0))
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.n0))
                    firstLayout.gravity = Gravity.END
                    titleView.typeface = ResourcesCompat.getFont(context, R.font.c)
                    titleView.gravity = Gravity.END
                    secondLayout.gravity = Gravity.START
                } else {
                    titleView.gravity = Gravity.START
                    secondLayout.gravity = Gravity.END
                    root.minimumHeight = context.resources.getDimension(R.dimen.g0).toInt()
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.n0))
                    subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.n0))
                }
            }
        }
    }

    /**
     * Read-only view of the last bound item, null before the first bind.
     */
    val item: TextPairInfoItem? get() = currentItem
}
