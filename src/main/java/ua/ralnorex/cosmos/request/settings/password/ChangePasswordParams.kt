package ua.ralnorex.cosmos.request.settings.password

import ua.gartevan.cosmos.request.RequestParams

/**
 * Параметры для запроса смены пароля.
 */
class ChangePasswordParams(
    val currentPassword: String,
    val newPassword: String,
    paramSource: Any?
) : RequestParams(paramSource)
