// Stand-in for the MoEngage SDK's configuration classes in com.moengage.core.config
// (FcmConfig, LogConfig, NotificationConfig, PushKitConfig).
package com.moengage.core.config

class FcmConfig(val isRegistrationEnabled: Boolean)

class PushKitConfig(val isRegistrationEnabled: Boolean)

class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)
