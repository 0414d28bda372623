package com.moengage.hms.pushkit.listener

import com.huawei.hms.push.RemoteMessage

/**
 * Listener for push messages of type [RemoteMessage] that are not from MoEngage.
 */
interface NonMoEngagePushListener {
  /**
   * Receives a push message that is not from MoEngage.
   *
   * @param remoteMessage message to receive.
   */
  fun onMessageReceived(remoteMessage: RemoteMessage)
}
