/*
 * Converts between a universal link click row and UniversalLinkClickMetaEntity: from cursor to
 * entity by column position, and from entity to content values by column name.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.ContentValues
import android.database.Cursor
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity

internal class MarshallingHelper {

    /**
     * Reads by index, so the cursor's columns must come in the order id, campaign info, click
     * timestamp, debug meta, meta. A reordered projection would put values into the wrong fields.
     */
    fun toEntity(cursor: Cursor): UniversalLinkClickMetaEntity {
        return UniversalLinkClickMetaEntity(
            id = cursor.getInt(0),
            campaignInfo = cursor.getString(1),
            clickTimestamp = cursor.getLong(2),
            debugMeta = cursor.getString(3),
            meta = cursor.getString(4)
        )
    }

    /**
     * The id is left out, so the same values serve both new rows and updates matched by a where
     * clause.
     */
    fun toContentValues(entity: UniversalLinkClickMetaEntity): ContentValues {
        return ContentValues().apply {
            put("campaign_info", entity.campaignInfo)
            put("event_timestamp", entity.clickTimestamp)
            put("debug_meta", entity.debugMeta)
            put("meta", entity.meta)
        }
    }
}
