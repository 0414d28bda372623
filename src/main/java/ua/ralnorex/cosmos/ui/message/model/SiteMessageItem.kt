package ua.ralnorex.cosmos.ui.message.model

/**
 * Row of one site message.
 */
data class SiteMessageItem(val model: SiteMessageModel) : MessageItem() {
    override val id: String
        get() = model.id
}
