/*
 * Room relation result that pairs an embedded category with every InstrumentDBO sharing its
 * categoryId.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Embedded
import androidx.room.Relation

data class CategoryAndSymbols(
    @Embedded
    val category: CategoryDBO,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "categoryId"
    )
    val instruments: List<InstrumentDBO>?
)
