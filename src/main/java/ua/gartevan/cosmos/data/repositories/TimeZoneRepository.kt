/*
 * Sync repository whose sync takes time zone request params.
 */
package ua.gartevan.cosmos.data.repositories

import ua.gartevan.cosmos.request.fetch.timezones.TimeZoneRequestParams

interface TimeZoneRepository : SyncRepository<TimeZoneRequestParams>
