/*
 * Converts universal link click records between the model and the storage entity. The entity's
 * debug meta and meta are JSON strings, decoded here into typed objects and encoded back. Id,
 * campaign info and click timestamp are copied unchanged in both directions.
 */
package com.moengage.campaigns.core.internal.repository.util

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMetaData
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.internal.utils.d
import kotlinx.serialization.builtins.nullable

/**
 * Mapper class for maps objects
 */
internal class ModelMapper {

    /**
     * Converts a [UniversalLinkClickMetaEntity] to corresponding [UniversalLinkClickMeta]
     */
    fun toClickMeta(clickMetaEntity: UniversalLinkClickMetaEntity): UniversalLinkClickMeta {
        return UniversalLinkClickMeta(
            id = clickMetaEntity.id,
            campaignInfo = clickMetaEntity.campaignInfo,
            clickTimestamp = clickMetaEntity.clickTimestamp,
            debugMeta = with(clickMetaEntity) {
                // A blank string reads back as null, and toClickMetaEntity writes the empty string
                // for a click with no debug data, so a missing value survives a round trip.
                if (debugMeta.isNotBlank()) {
                    d().decodeFromString(UniversalLinkClickDebugMetaData.serializer(), debugMeta)
                } else {
                    null
                }
            },
            metaData = d().decodeFromString(UniversalLinkClickMetaData.serializer(), clickMetaEntity.meta)
        )
    }

    /**
     * Converts a [UniversalLinkClickMeta] to corresponding [UniversalLinkClickMetaEntity]
     */
    fun toClickMetaEntity(clickMeta: UniversalLinkClickMeta): UniversalLinkClickMetaEntity {
        return UniversalLinkClickMetaEntity(
            id = clickMeta.id,
            campaignInfo = clickMeta.campaignInfo,
            clickTimestamp = clickMeta.clickTimestamp,
            debugMeta = with(clickMeta) {
                // A null debugMeta ends up as the empty string through the elvis below, because
                // the entity field takes a non-null string.
                if (debugMeta != null) {
                    d().encodeToString(UniversalLinkClickDebugMetaData.serializer().nullable, debugMeta)
                } else {
                    null
                }
            } ?: "",
            meta = d().encodeToString(UniversalLinkClickMetaData.serializer(), clickMeta.metaData)
        )
    }
}
