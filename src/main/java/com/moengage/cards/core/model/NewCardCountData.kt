/*
 * Passes null account data to BaseData and keeps a private count starting at zero.
 */
package com.moengage.cards.core.model

import com.moengage.core.model.BaseData

class NewCardCountData protected constructor() : BaseData(null) {

    private var count: Long = 0

    override fun toString(): String {
        return "NewCardCountData(accountMeta=$accountMeta, count=$count)"
    }
}
