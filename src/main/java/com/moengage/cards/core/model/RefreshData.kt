/*
 * Passes null account data to BaseData and keeps a private hasUpdates flag starting false.
 */
package com.moengage.cards.core.model

import com.moengage.core.model.BaseData

class RefreshData protected constructor() : BaseData(null) {

    private var hasUpdates: Boolean = false

    override fun toString(): String {
        return "RefreshData(accountMeta=$accountMeta, hasUpdates=$hasUpdates)"
    }
}
