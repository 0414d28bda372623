package ua.ralnorex.cosmos.request.settings.notifications

import ua.gartevan.cosmos.request.RequestParams

/**
 * Параметры для запроса синхронизации настроек уведомлений.
 */
data class SyncNotificationSettingsParams(
    private val paramSource: String,
    val subscriptionMap: Map<String, Boolean> = emptyMap(),
    val marketingConsent: Boolean = false
) : RequestParams(paramSource)
