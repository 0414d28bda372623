/*
 * Lists the selectable crypto currencies, each tied to an Android string resource ID.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.ralmetro.android.R

enum class CryptoCurrencyItem(val value: Int) {
    USDT_ERC20(R.string.Jl0),
    USDT_TRC20(R.string.Kl0)
}
