@file:JvmName("MessageListAdapterKt")

package ua.ralnorex.cosmos.ui.message.adapter

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemMessageCenterBinding
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.message.model.MessageItem
import ua.ralnorex.cosmos.ui.message.model.MessageTab
import ua.ralnorex.cosmos.ui.message.model.SiteMessageItem
import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.loadImage

private fun bindItemView(
    binding: ItemMessageCenterBinding,
    item: SiteMessageModel,
    localizationManager: LocalizationManager,
    expandedIds: MutableSet<String>,
    position: Int,
    onExpandToggle: (Int) -> Unit,
    onViewDetailsClick: (SiteMessageModel) -> Unit
) {
    val context = binding.root.context
    val messageId = item.id
    // The tag records which message this recycled view currently shows. The posted line-count
    // check compares against it.
    binding.root.tag = messageId

    val title = buildMessageText(item, titleKey = item.titleInternationalKey, context = context, localizationManager = localizationManager, isDynamicContent = false)
    val content = buildMessageText(item, contentKey = item.contentInternationalKey, context = context, localizationManager = localizationManager, isDynamicContent = true)
    // If both title and content are non-blank, timeText shows the title and titleText shows the
    // content. Otherwise whichever text is non-blank goes to timeText and titleText is hidden.
    val shouldShowContentSeparately = title.isNotBlank() && content.isNotBlank()
    binding.timeText.text = title.ifBlank { content }.ifBlank { "" }
    binding.titleText.visibility = if (shouldShowContentSeparately) View.VISIBLE else View.GONE
    binding.titleText.text = if (shouldShowContentSeparately) content else ""
    binding.bodyText.text = TimeUtils.millis2String(item.messageTime, "dd/MM/yyyy HH:mm")

    bindCategoryIcon(binding, item)
    // The frame is hidden for a null or empty image URL.
    binding.contentFrame.visibility = if (item.messageImage.isNullOrEmpty()) View.GONE else View.VISIBLE
    ImageLoadController(binding.closeButton, binding.loadingBar).loadImage(imageUrl = item.messageImage)

    // The button is bound first because its result decides whether the expand toggle applies.
    val hasActionButton = bindActionButton(binding, item, context, localizationManager, onViewDetailsClick)
    bindExpandToggle(
        binding = binding,
        item = item,
        content = content,
        expandedIds = expandedIds,
        messageId = messageId,
        position = position,
        localizationManager = localizationManager,
        onExpandToggle = onExpandToggle,
        hasActionButton = hasActionButton
    )

    // A full bind sets this indicator; a read-state payload updates only this view.
    binding.unreadIndicator.visibility = if (item.isRead) View.GONE else View.VISIBLE
}

private fun bindCategoryIcon(binding: ItemMessageCenterBinding, item: SiteMessageModel) {
    val iconRes = MessageTab.iconResFor(item.categoryId, item.noticeType)
    binding.iconImage.loadImage(imageUrl = item.messageIcon.orEmpty(), defaultImage = iconRes)
}

private fun bindExpandToggle(
    binding: ItemMessageCenterBinding,
    item: SiteMessageModel,
    content: CharSequence,
    expandedIds: MutableSet<String>,
    messageId: String,
    position: Int,
    localizationManager: LocalizationManager,
    onExpandToggle: (Int) -> Unit,
    hasActionButton: Boolean
) {
    // Reset first so a recycled view keeps no toggle or listener from its previous item.
    binding.dateText.visibility = View.GONE
    binding.dateText.setOnClickListener(null)

    // No toggle when a button is shown, the content row is hidden, or the model disallows it. The
    // content then shows in full.
    if (hasActionButton || binding.titleText.visibility != View.VISIBLE || !item.canShowMoreLess()) {
        binding.titleText.maxLines = Integer.MAX_VALUE
        return
    }

    val isExpanded = messageId in expandedIds
    binding.titleText.maxLines = if (isExpanded) Integer.MAX_VALUE else 4
    binding.dateText.setOnClickListener { toggleExpanded(expandedIds, messageId, onExpandToggle, position) }

    if (isExpanded) {
        binding.dateText.visibility = View.VISIBLE
        binding.dateText.text = localizationManager.getText(R.string.message_show_less)
        return
    }

    // 等待布局完成后再根据实际行数决定是否显示展开按钮
    binding.titleText.post {
        updateShowMoreVisibility(binding, messageId, content, localizationManager)
    }
}

private fun toggleExpanded(
    expandedIds: MutableSet<String>,
    messageId: String,
    onExpandToggle: (Int) -> Unit,
    position: Int
) {
    // Flips membership, then re-binds the position captured at bind time.
    if (messageId in expandedIds) expandedIds.remove(messageId) else expandedIds.add(messageId)
    onExpandToggle(position)
}

private fun updateShowMoreVisibility(
    binding: ItemMessageCenterBinding,
    messageId: String,
    content: CharSequence,
    localizationManager: LocalizationManager
) {
    // Before this runs, the view may have been rebound to another message or given other text.
    // Either check drops the stale run.
    if (binding.root.tag != messageId) return
    if (binding.titleText.text != content) return
    // Show more appears only when the text needs more than the 4 collapsed lines.
    if (binding.titleText.lineCount > 4) {
        binding.dateText.visibility = View.VISIBLE
        binding.dateText.text = localizationManager.getText(R.string.message_show_more)
    } else {
        binding.dateText.visibility = View.GONE
    }
}

private fun bindActionButton(
    binding: ItemMessageCenterBinding,
    item: SiteMessageModel,
    context: Context,
    localizationManager: LocalizationManager,
    onViewDetailsClick: (SiteMessageModel) -> Unit
): Boolean {
    binding.senderText.visibility = View.GONE
    binding.senderText.setOnClickListener(null)

    // An explicit button uses its localized text, or the view-details label if that is blank.
    // shouldShowViewDetails uses the label alone. Otherwise there is no button and this returns
    // false.
    val buttonText = when {
        item.hasActionButton() -> {
            buildMessageText(
                item,
                buttonKey = item.buttonInternationalKey,
                context = context,
                localizationManager = localizationManager,
                isDynamicContent = true
            ).ifBlank { localizationManager.getText(R.string.message_view_details) }
        }
        item.shouldShowViewDetails() -> localizationManager.getText(R.string.message_view_details)
        else -> null
    } ?: return false

    binding.senderText.visibility = View.VISIBLE
    binding.senderText.text = buttonText
    binding.senderText.setOnClickListener { onViewDetailsClick(item) }
    return true
}

/**
 * 按国际化 key 取文案，可选替换消息数据中的占位符，并把颜色标记转换为 HTML。
 */
private fun buildMessageText(
    item: SiteMessageModel,
    titleKey: String? = null,
    contentKey: String? = null,
    buttonKey: String? = null,
    context: Context,
    localizationManager: LocalizationManager,
    isDynamicContent: Boolean
): Spanned {
    val themeColorValue = context.getThemeColor(R.attr.messageHighlightColor)
    // Precedence is title, content, then button key; the first non-blank one wins.
    val internationalKey = (titleKey?.takeIf(String::isNotBlank)
        ?: contentKey?.takeIf(String::isNotBlank)
        ?: buttonKey.orEmpty())
        .ifBlank { "" }

    var rawDisplayText = if (internationalKey.isBlank()) {
        internationalKey
    } else {
        // A missing or blank translation falls back to showing the key text itself.
        localizationManager.getTextForKey(internationalKey)?.takeIf(String::isNotBlank) ?: internationalKey
    }

    val finalText = if (isDynamicContent) {
        // Each entry's key is replaced literally, e.g. "Deposit {amount}" with value "100" becomes
        // "Deposit 100". Entries with a null key or value are skipped.
        item.data?.forEach { data ->
            val key = data.key ?: return@forEach
            val value = data.displayValue() ?: return@forEach
            rawDisplayText = when (data.type == "date") {
                // A non-numeric date value formats as 0 ms.
                true -> rawDisplayText.replace(key, TimeUtils.millis2String(value.toLongOrNull() ?: 0L, "dd/MM/yyyy"))
                false -> rawDisplayText.replace(key, value)
            }
        }
        rawDisplayText
    } else {
        rawDisplayText
    }

    // Markers become font tags before HTML parsing, e.g. "{color-begin}x{color-end}" becomes <font
    // color="...">x</font>.
    return Utils.fromHtml(
        finalText
            .replace("{color-begin}", "<font color=\"$themeColorValue\">")
            .replace("{color-end}", "</font>")
    )
}

internal fun createMessageDelegate(
    localizationManager: LocalizationManager,
    expandedIds: MutableSet<String>,
    onExpandToggle: (Int) -> Unit,
    onViewDetailsClick: (SiteMessageModel) -> Unit
) = object : AdapterDelegate<List<MessageItem>>() {
    override fun isForViewType(items: List<MessageItem>, position: Int): Boolean = items[position] is SiteMessageItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MessageViewHolder(
            ItemMessageCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        items: List<MessageItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // A non-matching item or holder leaves the view unbound.
        val siteMessageItem = items[position] as? SiteMessageItem ?: return
        val messageViewHolder = holder as? MessageViewHolder ?: return
        val binding = messageViewHolder.binding

        // 局部刷新：仅更新已读状态
        val payload = payloads.firstOrNull() as? Bundle
        // Only the first payload is checked. Any payload without the read-state key, or none at
        // all, triggers a full bind.
        if (payload != null && payload.containsKey("payload_read_state")) {
            binding.unreadIndicator.visibility =
                if (payload.getBoolean("payload_read_state")) View.GONE else View.VISIBLE
        } else {
            bindItemView(
                binding = binding,
                item = siteMessageItem.model,
                localizationManager = localizationManager,
                expandedIds = expandedIds,
                position = position,
                onExpandToggle = onExpandToggle,
                onViewDetailsClick = onViewDetailsClick
            )
        }
    }
}
