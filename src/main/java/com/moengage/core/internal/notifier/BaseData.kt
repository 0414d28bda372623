/*
 * Common payload for notifier callbacks: an async-handling flag plus a Data value.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.collection.Data

internal open class BaseData(
    val shouldHandleAsync: Boolean,
    val data: Data
)
