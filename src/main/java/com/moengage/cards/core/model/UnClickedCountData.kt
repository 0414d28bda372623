package com.moengage.cards.core.model

import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

/**
 * @property UnClickedCountData handles the accountMeta and unclicked count
 */
class UnClickedCountData(
    accountMeta: AccountMeta, val count: Long
) : BaseData(accountMeta) {

    override fun toString(): String {
        return "UnClickedCountData(accountMeta=$accountMeta, count=$count)"
    }
}
