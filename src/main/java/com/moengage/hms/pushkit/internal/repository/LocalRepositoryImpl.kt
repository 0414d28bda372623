/*
 * Answers PushKit's local-state questions by forwarding each call, with the held context and SDK
 * instance, to CoreInternalHelper, and keeps no state of its own.
 */
package com.moengage.hms.pushkit.internal.repository

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance

/**
 * [LocalRepository] implementation to access local data source.
 */
internal class LocalRepositoryImpl(
  private val context: Context,
  private val sdkInstance: SdkInstance
) : LocalRepository {

  override fun isPushKitEnabled(): Boolean {
    // Enablement here is the SDK-wide enabled state for this instance, not a flag specific to
    // PushKit.
    return CoreInternalHelper.isSdkEnabled(context, sdkInstance)
  }

  override fun isPushTokenSynced(): Boolean {
    return CoreInternalHelper.getPushTokenSyncState(context, sdkInstance).isSynced
  }

  override fun getPushToken(): String {
    return CoreInternalHelper.getPushTokens(context, sdkInstance).pushKitToken
  }

  override fun setPushToken(token: String) {
    // The token is stored under the literal key passed here, while getPushToken reads the
    // pushKitToken field of the tokens the helper returns.
    CoreInternalHelper.storePushToken(context, sdkInstance, "mi_push_token", token)
  }

  override fun setPushService(serviceName: String) {
    CoreInternalHelper.storePushService(context, sdkInstance, serviceName)
  }
}
