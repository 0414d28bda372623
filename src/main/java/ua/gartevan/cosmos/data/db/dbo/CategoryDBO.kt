/*
 * Room entity for a category row, keyed by categoryId plus designType, so one id can appear once
 * per design type.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

@Entity(primaryKeys = ["categoryId", "designType"])
data class CategoryDBO(
    val categoryId: String,
    val categoryName: String,
    val path: String,
    val empty: Boolean,
    val localizationKey: String,
    val parentCategoryId: String,
    val accountCode: String,
    val order: Int,
    val designType: String
)
