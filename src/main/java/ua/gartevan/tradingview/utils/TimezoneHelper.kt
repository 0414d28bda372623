package ua.gartevan.tradingview.utils

import java.util.TimeZone

/**
 * Maps the system default timezone onto one of a fixed set of supported timezone IDs.
 */
object TimezoneHelper {
    /**
     * Stores the raw offsets from UTC for a predefined set of timezones.
     * The timezone identifiers are used as keys, and their corresponding offsets
     * in milliseconds are filled in from [TimeZone.getRawOffset].
     */
    private val zoneOffsets = hashMapOf<String, Int>(
        "Etc/UTC" to 0,
        "Africa/Cairo" to 0,
        "Africa/Johannesburg" to 0,
        "Africa/Lagos" to 0,
        "America/Argentina/Buenos_Aires" to 0,
        "America/Bogota" to 0,
        "America/Caracas" to 0,
        "America/Chicago" to 0,
        "America/El_Salvador" to 0,
        "America/Juneau" to 0,
        "America/Lima" to 0,
        "America/Los_Angeles" to 0,
        "America/Mexico_City" to 0,
        "America/New_York" to 0,
        "America/Phoenix" to 0,
        "America/Santiago" to 0,
        "America/Sao_Paulo" to 0,
        "America/Toronto" to 0,
        "America/Vancouver" to 0,
        "Asia/Almaty" to 0,
        "Asia/Ashkhabad" to 0,
        "Asia/Bahrain" to 0,
        "Asia/Bangkok" to 0,
        "Asia/Chongqing" to 0,
        "Asia/Dubai" to 0,
        "Asia/Ho_Chi_Minh" to 0,
        "Asia/Hong_Kong" to 0,
        "Asia/Jakarta" to 0,
        "Asia/Jerusalem" to 0,
        "Asia/Kathmandu" to 0,
        "Asia/Kolkata" to 0,
        "Asia/Kuwait" to 0,
        "Asia/Muscat" to 0,
        "Asia/Qatar" to 0,
        "Asia/Riyadh" to 0,
        "Asia/Seoul" to 0,
        "Asia/Shanghai" to 0,
        "Asia/Singapore" to 0,
        "Asia/Taipei" to 0,
        "Asia/Tehran" to 0,
        "Asia/Tokyo" to 0,
        "Atlantic/Reykjavik" to 0,
        "Australia/ACT" to 0,
        "Australia/Adelaide" to 0,
        "Australia/Brisbane" to 0,
        "Australia/Perth" to 0,
        "Australia/Sydney" to 0,
        "Europe/Athens" to 0,
        "Europe/Belgrade" to 0,
        "Europe/Berlin" to 0,
        "Europe/Copenhagen" to 0,
        "Europe/Helsinki" to 0,
        "Europe/Istanbul" to 0,
        "Europe/London" to 0,
        "Europe/Luxembourg" to 0,
        "Europe/Madrid" to 0,
        "Europe/Moscow" to 0,
        "Europe/Oslo" to 0,
        "Europe/Paris" to 0,
        "Europe/Riga" to 0,
        "Europe/Rome" to 0,
        "Europe/Stockholm" to 0,
        "Europe/Tallinn" to 0,
        "Europe/Vilnius" to 0,
        "Europe/Warsaw" to 0,
        "Europe/Zurich" to 0,
        "Pacific/Auckland" to 0,
        "Pacific/Chatham" to 0,
        "Pacific/Fakaofo" to 0,
        "Pacific/Honolulu" to 0,
        "Pacific/Norfolk" to 0,
        "US/Mountain" to 0,
    ).apply {
        // Update the value for all entries with their corresponding timezone offset
        entries.forEach { it.setValue(TimeZone.getTimeZone(it.key).rawOffset) }
    }

    /**
     * Retrieves the current system default timezone and returns a supported timezone ID
     * from the predefined timezone list if available. If the default timezone ID is not
     * supported, the method matches the timezone based on its offset in milliseconds.
     * If no match is found, it returns the first available supported timezone ID.
     *
     * @return A supported timezone ID based on the current system default timezone settings
     */
    fun getSupportedTimezone(): String {
        // Raw offsets exclude daylight saving, so an unlisted default zone is matched only by its
        // standard offset. For example, a +2h zone (7,200,000 ms) can match any listed +2h zone,
        // such as Europe/Athens or Europe/Helsinki. HashMap iteration follows hashing, not the
        // list order above, so the order of the list does not decide which ID wins among equal
        // offsets. When no offset matches, the fallback is the first listed ID, Etc/UTC.
        val defaultTimezone = TimeZone.getDefault()

        // Check if the default timezone is supported
        if (zoneOffsets.containsKey(defaultTimezone.id)) {
            // An exact ID match is returned as is, keeping that zone's own daylight saving rules
            // instead of reducing it to an offset.
            return defaultTimezone.id
        }

        // If the default timezone is not supported, fallback to calculating a matching timezone offset
        return zoneOffsets.entries.firstOrNull { defaultTimezone.rawOffset == it.value }?.key
            ?: "Etc/UTC"
    }
}
