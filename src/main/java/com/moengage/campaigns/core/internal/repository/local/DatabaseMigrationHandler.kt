/*
 * Copies the rows of the ULINK_DATA_POINTS table, from the cursor the previous database adapter
 * returns, into the current adapter one row at a time. A single shared MarshallingHelper reads
 * each row into an entity and turns it back into content values, so the copy carries only the
 * columns that helper writes. migrate is the public entry point and runs only this one table step.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.a

internal class DatabaseMigrationHandler(
    private val sdkInstance: SdkInstance,
    private val previousDbAdapter: DbAdapter,
    private val currentDbAdapter: DbAdapter
) {

    private val logTag = "CAMPAIGNS_CORE_1.3.0_DatabaseMigrationHelper"

    /**
     * Created once per handler and reused for every row in the copy loop.
     */
    private val marshallingHelper = MarshallingHelper()

    fun migrate() {
        return migrateUniversalLinkDataPointsTable()
    }

    /**
     * Any Throwable stops the copy at the failing row and is not rethrown. Rows already handed to
     * the current adapter stay there, and migrate still returns normally.
     */
    private fun migrateUniversalLinkDataPointsTable() {
        var cursor: Cursor? = null
        return try {
            sdkInstance.d.e { "$logTag migrateUniversalLinkDataPointsTable(): started" }
            cursor = previousDbAdapter.f("ULINK_DATA_POINTS", QueryParams(a(), null))
            // A null cursor or one with no first row skips the loop, so an empty source table
            // copies nothing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val entity = marshallingHelper.toEntity(cursor)
                    // The id read from column 0 is not among the values toContentValues puts, so
                    // it is not carried into the current table.
                    val contentValues = marshallingHelper.toContentValues(entity)
                    currentDbAdapter.e("ULINK_DATA_POINTS", contentValues)
                } while (cursor.moveToNext())
            }
            sdkInstance.d.e { "$logTag migrateUniversalLinkDataPointsTable(): completed" }
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag migrateUniversalLinkDataPointsTable(): " }
        } finally {
            cursor?.close()
        }
    }
}
