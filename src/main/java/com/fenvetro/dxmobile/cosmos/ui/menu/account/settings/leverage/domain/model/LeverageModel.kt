/*
 * One leverage option, with a name, an integer value and an optional multiplier.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model

data class LeverageModel(
    val name: String,
    val value: Int,
    val multiplier: Int? = null
)
