/*
 * Row holder for one device attribute with its name, value, data type, tracked time and integer
 * sync status.
 */
package com.moengage.core.internal.model.database.entity

data class DeviceAttributeEntity(
    val attributeName: String,
    val attributeValue: String,
    val attributeDataType: String,
    val trackedTime: Long,
    val syncStatus: Int
)
