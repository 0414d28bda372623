/*
 * Implements LocalRepository in two ways. It passes SDK state and identifier lookups to
 * CoreInternalHelper and the context extension b, and it works on the ULINK_DATA_POINTS table
 * through the adapter returned by dataAccessor.a(). Click rows are converted with a new
 * MarshallingHelper on each call. Every click method catches any Throwable and returns a sentinel
 * instead: -1 where a count or row id is expected, an empty list for reads.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.storage.database.contract.a
import com.moengage.core.internal.utils.b

internal class LocalRepositoryImpl(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val logTag = "CAMPAIGNS_CORE_1.3.0_LocalRepositoryImpl"

    /**
     * Runs deleteAllUniversalLinkClicks and drops its result. That method already turns its own
     * failures into -1, so the catch here only sees failures outside that call.
     */
    override fun clearData() {
        try {
            sdkInstance.d.e { "$logTag clearData(): " }
            deleteAllUniversalLinkClicks()
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag clearData(): " }
        }
    }

    /**
     * Unlike the click methods, nothing here is caught, so a failure from the context extension b
     * reaches the caller.
     */
    @Throws(InvalidEncryptionKeyException::class)
    override fun getBaseRequest(): BaseRequest {
        return context.b(sdkInstance)
    }

    override fun getSdkStatus(): SdkStatus {
        return CoreInternalHelper.u(context, sdkInstance)
    }

    override fun getAppId(): String {
        return CoreInternalHelper.k(context, sdkInstance)
    }

    override fun getDeviceId(): String {
        return CoreInternalHelper.o(context, sdkInstance)
    }

    override fun isUniversalLinkEnabled(): Boolean {
        return CoreInternalHelper.K(context, sdkInstance)
    }

    override fun isDataTrackingEnabled(): Boolean {
        return CoreInternalHelper.J(context, sdkInstance.c().a())
    }

    /**
     * Asks the adapter for rows with the sort string event_timestamp ASC and passes batchSize as
     * the last QueryParams argument. A null cursor, zero rows or any Throwable gives an empty
     * list.
     */
    override fun getUniversalLinkClicks(batchSize: Int): List<UniversalLinkClickMetaEntity> {
        var cursor: Cursor? = null
        return try {
            sdkInstance.d.e { "$logTag getUniversalLinkClick(): " }
            cursor = dataAccessor.a().f(
                "ULINK_DATA_POINTS",
                QueryParams(a(), null, null, null, "event_timestamp ASC", batchSize)
            )
            // This early return still runs the finally block, so the cursor is closed on this path
            // too.
            if (cursor == null || cursor.count == 0) {
                sdkInstance.d.e { "$logTag getUniversalLinkClick(): cursor is null or empty" }
                return emptyList()
            }
            val marshallingHelper = MarshallingHelper()

            return buildList {
                // A fresh cursor sits before its first row, so moveToNext alone reaches the first
                // row and then each later one. The whole list is built before finally closes the
                // cursor.
                while (cursor.moveToNext()) {
                    val clickEntity = marshallingHelper.toEntity(cursor)
                    add(clickEntity)
                }
            }
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag getUniversalLinkClick(): " }
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns the adapter call's value unchanged. The entity's id is not among the values written,
     * so it does not decide the stored id.
     */
    override fun addUniversalLinkClick(entity: UniversalLinkClickMetaEntity): Long {
        return try {
            sdkInstance.d.e { "$logTag addUniversalLinkClick(): $entity" }
            val contentValues = MarshallingHelper().toContentValues(entity)
            dataAccessor.a()
                .e("ULINK_DATA_POINTS", contentValues)
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag addUniversalLinkClick(): " }
            -1
        }
    }

    /**
     * The row is matched by entity.id through the _id where clause, and the id itself is not among
     * the written values. For example, an entity with id 7 changes only the four data columns of
     * the row whose _id is 7.
     */
    override fun updateUniversalLinkClick(entity: UniversalLinkClickMetaEntity): Int {
        return try {
            sdkInstance.d.e { "$logTag updateUniversalLinkClick(): " }
            val contentValues = MarshallingHelper().toContentValues(entity)
            dataAccessor.a().h(
                "ULINK_DATA_POINTS",
                contentValues,
                WhereClause("_id = ?", arrayOf(entity.id.toString()))
            )
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag updateUniversalLinkClick(): " }
            -1
        }
    }

    /**
     * The id is turned into the single string argument of the _id where clause.
     */
    override fun deleteUniversalLinkClick(id: Int): Int {
        return try {
            sdkInstance.d.e { "$logTag deleteUniversalLinkClick(): " }
            dataAccessor.a().c(
                "ULINK_DATA_POINTS",
                WhereClause("_id = ?", arrayOf(id.toString()))
            )
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag deleteUniversalLinkClick(): " }
            -1
        }
    }

    /**
     * Public on the class but absent from LocalRepository, so callers holding the interface reach
     * it only through clearData.
     */
    fun deleteAllUniversalLinkClicks(): Int {
        return try {
            sdkInstance.d.e { "$logTag deleteUniversalLinkClicks(): " }
            dataAccessor.a().d("ULINK_DATA_POINTS")
        } catch (e: Throwable) {
            sdkInstance.d.e(1, e) { "$logTag deleteUniversalLinkClicks(): " }
            -1
        }
    }
}
