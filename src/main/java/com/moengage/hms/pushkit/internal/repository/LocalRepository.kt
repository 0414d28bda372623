package com.moengage.hms.pushkit.internal.repository

/**
 * Contract for locally stored PushKit state. PushKitRepository forwards every member to an
 * implementation, so each member added here must be implemented there.
 */
internal interface LocalRepository {
  /**
   * Whether PushKit is enabled or not.
   *
   * @return true if enabled, false otherwise
   */
  fun isPushKitEnabled(): Boolean

  /**
   * Whether push token is synced with backend or not.
   *
   * @return true if synced, false otherwise
   */
  fun isPushTokenSynced(): Boolean

  /**
   * Returns the current push token.
   *
   * @return current push token
   */
  fun getPushToken(): String

  /**
   * Sets the push token locally.
   *
   * @param token the push token to set
   */
  fun setPushToken(token: String)

  /**
   * Sets the current push service.
   *
   * @param serviceName the name of the push service to set
   */
  fun setPushService(serviceName: String)
}
