/*
 * Enumerates three kinds of marked text range: link, mention and custom.
 */
package ua.ralnorex.cosmos.ui.payment.view

enum class LinkType {
    LINK_TYPE,

    MENTION_TYPE,

    // 自定义
    SELF
}
