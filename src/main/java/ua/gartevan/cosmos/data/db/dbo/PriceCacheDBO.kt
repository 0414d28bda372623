/*
 * Room entity caching display texts and trading flags for a symbol within a category, keyed by
 * both.
 */
package ua.gartevan.cosmos.data.db.dbo

import androidx.room.Entity

 @Entity(primaryKeys = ["categoryId", "symbol"])
 data class PriceCacheDBO (
     val categoryId: String,
     val symbol: String,
     val displayName: String,
     val tradeSellBtnTxt: String,
     val tradeBuyBtnTxt: String,
     val diffText: String,
     val isTradingOpened: Boolean,
     val isTradingHours: Boolean,
     val id: Long = 0
 )
