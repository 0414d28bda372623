package ua.ralnorex.cosmos.ui.message.adapter

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ua.ralnorex.cosmos.ui.message.model.MessageItem
import ua.ralnorex.cosmos.ui.message.model.SiteMessageItem
import ua.ralnorex.cosmos.ui.message.model.SiteMessageModel

/**
 * 消息列表适配器 - 基于 AsyncListDifferDelegationAdapter
 *
 * @property localizationManager 本地化管理器，用于获取国际化文本
 * @property onViewDetailsClick 查看详情按钮点击回调
 */
class MessageListAdapter(
    private val localizationManager: LocalizationManager,
    private val onViewDetailsClick: (SiteMessageModel) -> Unit
) : AsyncListDifferDelegationAdapter<MessageItem>(MessageItem.Differ) {

    /** 已展开的消息 ID 集合 */
    private val expandedIds = linkedSetOf<String>()

    /**
     * The delegate shares this expandedIds set, so expand state survives rebinding and recycling.
     * A toggle re-binds only its own position.
     */
    init {
        delegatesManager.addDelegate(
            createMessageDelegate(
                localizationManager = localizationManager,
                expandedIds = expandedIds,
                onExpandToggle = { notifyItemChanged(it) },
                onViewDetailsClick = onViewDetailsClick
            )
        )
    }

    /**
     * 更新消息列表
     *
     * @param messages 消息模型列表
     */
    fun setMessages(messages: List<SiteMessageModel>) {
        val items = messages.map(::SiteMessageItem)
        // An equal list skips assignment, so no diff is started. Any new assignment runs an async
        // diff using MessageItem.Differ.
        if (this.items == items) return
        this.items = items
    }
}
