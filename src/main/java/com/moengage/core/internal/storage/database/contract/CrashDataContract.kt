/*
 * Lists the column names used for the stored crash data table.
 */
package com.moengage.core.internal.storage.database.contract

internal val crashDataColumns = arrayOf(
    "_id",
    "trace",
    "crash_time",
    "crash_id"
)
