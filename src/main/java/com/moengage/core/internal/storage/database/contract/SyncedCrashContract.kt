/*
 * Lists the column names used for the synced crash table.
 */
package com.moengage.core.internal.storage.database.contract

internal val syncedCrashColumns = arrayOf(
    "_id",
    "trace",
    "synced_time"
)
