/*
 * Binds one account snapshot row: a label, a value, optional hint and arrow icons and, for the
 * bonuses-credit row, an extra line showing a pending bonus. The last bound item is kept in
 * currentItem, so the click listeners set once in init always act on the row currently shown. For
 * the bonus row the value packs two parts separated by "#": the credit shown in valueText and the
 * pending bonus.
 */
package ua.ralnorex.cosmos.ui.trade.holder

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.ralmetro.android.R
import com.ralmetro.android.databinding.AccountSnapshotItemLayoutBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType

class AccountSnapshotItemHolder(
  binding: AccountSnapshotItemLayoutBinding,
  private val infoClickListener: (labelRes: Int, info: String, anchorView: View) -> Unit,
  private val itemClickListener: (snapshotItem: AccountSnapshotItem) -> Unit,
) : CosmosViewHolder<AccountSnapshotItem, AccountSnapshotItemLayoutBinding>(binding) {
    private var currentItem: AccountSnapshotItem? = null

    init {
        with(binding) {
            iconTwo.setOnClickListener {
                currentItem?.let {
                    // With args, each one is stringified and formatted into the hint, and the HTML
                    // result is flattened to plain text. Without args, the raw text is passed
                    // unchanged and no HTML is parsed.
                    val text = it.resolveHintArgs?.let { args ->
                        HtmlCompat.fromHtml(
                            localizationManager.getText(it.hintTextResId, *args.map { arg -> arg.toString() }.toTypedArray()),
                            HtmlCompat.FROM_HTML_MODE_COMPACT,
                        ).toString()
                    } ?: localizationManager.getText(it.hintTextResId)
                    infoClickListener(it.id.labelStringRes, text, iconTwo)
                }
            }

            root.setOnClickListener {
                currentItem?.let {
                    // Root clicks are forwarded only when the arrow is shown, which matches the
                    // clickable flag set in bind.
                    if (it.showArrow) itemClickListener(it)
                }
            }
        }
    }

    private fun showPendingBonus(pendingBonus: String?) {
        // An em dash marks a missing pending bonus
        val isEmpty = pendingBonus == "\u2014"

        binding.apply {
            // rootLayout was just made visible in bind, so the non-empty branch only has to fill
            // in the title.
            if (isEmpty) {
                rootLayout.isVisible = false
            } else {
                titleText.text = highlightItems(
                    fullText = localizationManager.getText(R.string.g3, pendingBonus.orEmpty()),
                    highlightedItems = listOf(pendingBonus.orEmpty()),
                    highlightColor = ContextCompat.getColor(root.context, R.color.S1),
                    enableBOLD = true,
                )
            }
        }
    }

    override fun bind(
      item: AccountSnapshotItem,
      changePayload: ChangePayload,
    ) {
        currentItem = item

        binding.apply {
            subtitleText.text = localizationManager.getText(item.labelResId)

            // For "100#25" the list is ["100", "25"]. A value without "#" gives a single element,
            // so the pending part becomes null and is treated as missing.
            val valueList = item.value.split("#")
            val isBonusCredit = item.id == AccountInfoType.BONUSES_CREDIT

            // valueText is rewritten only when isUnchanged reports true for this key. Otherwise
            // the previously shown text stays.
            if (changePayload.isUnchanged("item_value_payload")) {
                valueText.text = if (isBonusCredit) valueList.firstOrNull() else item.value
            }

            // Every bonus row starts visible here. showPendingBonus can hide it again when there
            // is no pending part.
            rootLayout.isVisible = isBonusCredit

            if (isBonusCredit) {
                val pendingBonus = valueList.getOrNull(1)

                showPendingBonus(pendingBonus = pendingBonus ?: "\u2014")
            }

            iconTwo.isVisible = item.showHint
            iconThree.isVisible = item.showArrow

            // Clickable and focusable follow showArrow, so rows without an arrow ignore taps.
            root.isClickable = item.showArrow
            root.isFocusable = item.showArrow
        }
    }
}
