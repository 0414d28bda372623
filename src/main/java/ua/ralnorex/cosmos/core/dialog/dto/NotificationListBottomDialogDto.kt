/*
 * Serializable dialog argument holding one flag, isNotification, false by default.
 */
package ua.ralnorex.cosmos.core.dialog.dto

import java.io.Serializable

data class NotificationListBottomDialogDto constructor(val isNotification: Boolean = false) : Serializable
