/*
 * Room entity for an instrument, keyed by symbol, designType and categoryId, so one symbol can sit
 * in several categories.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["symbol", "designType", "categoryId"])
data class InstrumentDBO(
    val categoryId: String,
    val symbol: String,
    val accountCode: String,
    val weight: Int,
    val name: String,
    val description: String,
    val designType: String,
    val tag: String
)
