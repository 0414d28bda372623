/*
 * Fronts the universal link click store and the click tracking API for one SDK instance. It
 * implements both LocalRepository and RemoteRepository by forwarding to injected implementations,
 * and adds model-level methods that convert between UniversalLinkClickMeta and
 * UniversalLinkClickMetaEntity through ModelMapper. Instances are cached in the companion map
 * under sdkInstance.c().a(), and getInstance builds the remote side on ApiManager and the local
 * side on LocalRepositoryImpl. Adding and syncing a click first check isRequestEnabled and throw
 * NetworkRequestDisabledException when it is false, while batch reads and updates skip that check.
 */
package com.moengage.campaigns.core.internal.repository

import android.content.Context
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.campaigns.core.internal.repository.local.LocalRepository
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.campaigns.core.internal.repository.remote.ApiManager
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepository
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.campaigns.core.internal.repository.util.ModelMapper
import com.moengage.campaigns.core.internal.repository.util.NetworkPayloadBuilder
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.rest.NetworkResponse

/**
 * Manager class that acts as a bridge between local and remote repository
 *
 */
internal class CampaignsCoreRepository private constructor(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository, RemoteRepository {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreRepository"

    companion object {
        /**
         * Keyed by sdkInstance.c().a(); no method of this class removes an entry, so each cached
         * repository lasts as long as the class stays loaded.
         */
        private val repositoryCache: MutableMap<String, CampaignsCoreRepository> = LinkedHashMap()

        internal fun getInstance(
            sdkInstance: SdkInstance,
            context: Context
        ): CampaignsCoreRepository {
            // one cached repository per SDK instance, created under the cache lock
            return repositoryCache[sdkInstance.c().a()] ?: synchronized(repositoryCache) {
                // The lookup runs again inside the lock, so two threads that both missed the first
                // lookup still create only one repository; the inner return exits getInstance
                // straight from the lambda.
                return repositoryCache[sdkInstance.c().a()] ?: run {
                    // The run block makes the members r and l of CoreInternalHelper.a callable;
                    // r(context, sdkInstance) feeds ApiManager and l(context, sdkInstance) feeds
                    // LocalRepositoryImpl.
                    CoreInternalHelper.a.run {
                        CampaignsCoreRepository(
                            RemoteRepositoryImpl(
                                ApiManager(
                                    sdkInstance,
                                    r(context, sdkInstance)
                                ),
                                sdkInstance
                            ),
                            LocalRepositoryImpl(
                                context,
                                l(context, sdkInstance),
                                sdkInstance
                            ),
                            sdkInstance
                        ).apply {
                            // The new repository is stored under the same key the lookups use,
                            // before it is returned, so later calls take the lock-free first
                            // lookup.
                            repositoryCache[sdkInstance.c().a()] = this
                        }
                    }
                }
            }
        }
    }

    /**
     * From here through the entity overload of addUniversalLinkClick, every override forwards
     * unchanged to the local or remote repository and does not apply the isRequestEnabled check.
     */
    override fun isUniversalLinkEnabled(): Boolean {
        return localRepository.isUniversalLinkEnabled()
    }

    override fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        return remoteRepository.syncUniversalLinkClick(request)
    }

    override fun clearData() {
        localRepository.clearData()
    }

    /**
     * Any InvalidEncryptionKeyException from the local side passes through unchanged, which is why
     * syncUniversalLinkClick declares it too.
     */
    @Throws(InvalidEncryptionKeyException::class)
    override fun getBaseRequest(): BaseRequest {
        return localRepository.getBaseRequest()
    }

    override fun getSdkStatus(): SdkStatus {
        return localRepository.getSdkStatus()
    }

    override fun getAppId(): String {
        return localRepository.getAppId()
    }

    override fun getDeviceId(): String {
        return localRepository.getDeviceId()
    }

    override fun getUniversalLinkClicks(batchSize: Int): List<UniversalLinkClickMetaEntity> {
        return localRepository.getUniversalLinkClicks(batchSize)
    }

    override fun deleteUniversalLinkClick(id: Int): Int {
        return localRepository.deleteUniversalLinkClick(id)
    }

    override fun updateUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Int {
        return localRepository.updateUniversalLinkClick(clickMeta)
    }

    override fun isDataTrackingEnabled(): Boolean {
        return localRepository.isDataTrackingEnabled()
    }

    override fun addUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Long {
        return localRepository.addUniversalLinkClick(clickMeta)
    }

    /**
     * The model is mapped to an entity and stored through the forwarding overload, whose Long
     * result is returned as is; when the check fails, nothing is mapped or stored.
     */
    @Throws(NetworkRequestDisabledException::class)
    fun addUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Long {
        sdkInstance.d.e { "$tag addUniversalLinkClick(): $universalLinkClickMeta" }
        if (isRequestEnabled()) {
            return addUniversalLinkClick(
                ModelMapper().toClickMetaEntity(
                    universalLinkClickMeta
                )
            )
        } else {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
    }

    /**
     * One ModelMapper is reused for the whole batch, the stored order is kept, and an empty store
     * gives an empty list.
     */
    fun getUniversalLinkClickBatch(batchSize: Int): List<UniversalLinkClickMeta> {
        sdkInstance.d.e { "$tag getUniversalLinkClick(): $batchSize" }
        val modelMapper = ModelMapper()
        return getUniversalLinkClicks(batchSize).map {
            modelMapper.toClickMeta(it)
        }
    }

    /**
     * All three conditions must hold, and && stops at the first false one; for example, if
     * getSdkStatus().a() is false, neither sdkInstance.d().n() nor isUniversalLinkEnabled is
     * called.
     */
    fun isRequestEnabled(): Boolean {
        return getSdkStatus().a() &&
            sdkInstance.d().n() &&
            isUniversalLinkEnabled()
    }

    @Throws(InvalidEncryptionKeyException::class, NetworkRequestDisabledException::class)
    fun syncUniversalLinkClick(
        universalLinkClickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta
    ): NetworkResponse {
        sdkInstance.d.e { "$tag syncUniversalLinkClick(): $universalLinkClickMeta" }
        // The check runs before getBaseRequest, so a disabled state throws
        // NetworkRequestDisabledException without building any payload; appId and deviceId come
        // straight from localRepository, which gives the same values as this class's forwarding
        // overrides.
        if (isRequestEnabled()) {
            return syncUniversalLinkClick(
                NetworkPayloadBuilder(sdkInstance).buildTrackRequest(
                    baseRequest = getBaseRequest(),
                    universalLinkClickMeta = universalLinkClickMeta,
                    appMeta = appMeta,
                    appId = localRepository.getAppId(),
                    deviceId = localRepository.getDeviceId()
                )
            )
        } else {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
    }

    /**
     * This method has no isRequestEnabled check, so stored clicks can still be updated while
     * requests are disabled; the Int returned by the local update is passed back unchanged.
     */
    fun updateUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Int {
        sdkInstance.d.e { "$tag updateUniversalLinkClick(): $universalLinkClickMeta" }
        return updateUniversalLinkClick(
            ModelMapper().toClickMetaEntity(
                universalLinkClickMeta
            )
        )
    }
}
