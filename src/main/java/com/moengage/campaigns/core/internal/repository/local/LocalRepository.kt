/*
 * Declares the local side of the campaigns code: lookups of SDK state, app and device identifiers,
 * and adding, reading, updating and deleting universal link click rows.
 */
package com.moengage.campaigns.core.internal.repository.local

import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.network.BaseRequest

internal interface LocalRepository {

    fun clearData()

    fun isDataTrackingEnabled(): Boolean

    fun isUniversalLinkEnabled(): Boolean

    /**
     * Declared nullable here, though LocalRepositoryImpl narrows the return to non-null.
     */
    @Throws(InvalidEncryptionKeyException::class)
    fun getBaseRequest(): BaseRequest?

    fun getSdkStatus(): SdkStatus

    fun getAppId(): String

    fun getDeviceId(): String

    fun getUniversalLinkClicks(batchSize: Int): List<UniversalLinkClickMetaEntity>

    fun addUniversalLinkClick(entity: UniversalLinkClickMetaEntity): Long

    fun updateUniversalLinkClick(entity: UniversalLinkClickMetaEntity): Int

    fun deleteUniversalLinkClick(id: Int): Int
}
