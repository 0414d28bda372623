/*
 * Parameter type for the localizations sync request with no fields of its own; it passes null and
 * false to RequestParams.
 */
package ua.gartevan.cosmos.request.rest.localization

import ua.gartevan.cosmos.request.RequestParams

class LocalizationsSyncParams protected constructor(): RequestParams(null, false)
