package com.moengage.core.internal.storage.database.contract

/**
 * Columns of the device attributes set from the device.
 */
internal val customDeviceAttributeColumns = arrayOf(
    "_id",
    "name",
    "value",
    "tracked_time",
    "datatype",
    "sync_status"
)
