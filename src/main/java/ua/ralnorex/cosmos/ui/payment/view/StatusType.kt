/*
 * Lists the two values a status can take, expanded or contracted.
 */
package ua.ralnorex.cosmos.ui.payment.view

enum class StatusType {
    STATUS_EXPAND,STATUS_CONTRACT // 展开，收起
}
