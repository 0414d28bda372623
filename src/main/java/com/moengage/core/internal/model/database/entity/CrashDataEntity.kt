/*
 * Plain row holder pairing a crash trace with its integer id, time and crash id.
 */
package com.moengage.core.internal.model.database.entity

data class CrashDataEntity(
    val id: Int,
    val trace: String,
    val time: Long,
    val crashId: String
)
