/*
 * Lists the column names used for the universal link table.
 */
package com.moengage.core.internal.storage.database.contract

internal val universalLinkColumns = arrayOf(
    "_id",
    "campaign_info",
    "event_timestamp",
    "debug_meta",
    "meta"
)
