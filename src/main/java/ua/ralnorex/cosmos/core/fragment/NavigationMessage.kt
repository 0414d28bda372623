/*
 * Turns a ShowMessage into one queued in-app notification through showNavigationMessage. Every
 * other function in the file only forwards its arguments to it, two of them as extensions with the
 * message as receiver, so how a message is shown is changed in showNavigationMessage alone.
 */
package ua.ralnorex.cosmos.core.fragment

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper

/**
 * Queues the message as an in-app notification. Texts given as resources are localized; a given
 * text wins over a resource.
 */
fun showNavigationMessage(
    message: ShowMessage,
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) {
    // When neither the text nor its resource is set, title or msg is passed as null; iconTitle,
    // spannedMsg and messageId go through unchanged, without localization.
    notificationHelper.enqueueMessage(
        title = message.title ?: message.titleRes?.let { localizationManager.getText(it) },
        iconTitle = message.iconTitle,
        msg = message.message ?: message.strRes?.let { localizationManager.getText(it) },
        spannedMsg = message.spannedMsg,
        messageId = message.messageId,
    )
}

/**
 * The same arguments reach showNavigationMessage in the same order, so the result is identical, as
 * for displayMessage and handleMessage below.
 */
fun showMessage(
    message: ShowMessage,
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) = showNavigationMessage(message, notificationHelper, localizationManager)

fun displayMessage(
    message: ShowMessage,
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) = showNavigationMessage(message, notificationHelper, localizationManager)

fun handleMessage(
    message: ShowMessage,
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) = showNavigationMessage(message, notificationHelper, localizationManager)

/**
 * Same call, with the receiver as the message.
 */
fun ShowMessage.showAction(
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) = showNavigationMessage(this, notificationHelper, localizationManager)

fun ShowMessage.showNotification(
    notificationHelper: InternalNotificationHelper,
    localizationManager: LocalizationManager,
) = showNavigationMessage(this, notificationHelper, localizationManager)
