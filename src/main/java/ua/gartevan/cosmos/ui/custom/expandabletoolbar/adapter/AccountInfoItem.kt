/*
 * One toolbar row: its type, display texts, hint text and analytics label.
 */
package ua.gartevan.cosmos.ui.custom.expandabletoolbar.adapter

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.AccountInfoType

data class AccountInfoItem(
    val id: AccountInfoType,
    val label: String,
    val value: String,
    val hintText: String,
    val analyticsLabelId: Int
)
