package ua.ralnorex.cosmos.utils

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmarket.client.model.chart.TimeZoneUtil
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils
import com.fenvetro.dxmobile.cosmos.rest.model.TimeZoneModel
import com.ralmetro.android.R
import ua.gartevan.cosmos.utils.DataHolderHelper
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Utility responsible for time zone resolution, formatting, and conversion.
 *
 * Supports:
 * - Server time zones and labels
 * - Device system time zone override
 * - GMT offset calculations
 * - Feed timestamp localization
 */
class TimeZoneUtils {

    companion object {
        private fun getLocalizedZoneName(
            app: CosmosApplication,
            zoneId: String
        ): String {
            // Characters other than letters, digits, "_" and "-" become "_", and lowercasing uses
            // a fixed locale so the key does not vary by device: "America/New_York" gives
            // "user.timezone.america_new_york".
            val localeKey = "user.timezone." +
                zoneId.replace("[^a-zA-Z0-9_-]".toRegex(), "_")
                    .lowercase(Locale.ENGLISH)


            // createTimeZoneModel treats a blank result as untranslated and falls back to the city
            // name.
            return app.localizationManager.getTextForKey(localeKey)
        }

        /**
         * Checks whether a timezone ID is the device time zone marker.
         */
        private fun matchesDeviceZoneId(zoneId: String): Boolean =
            TimeZoneUtil.DEVICE_ZONE_ID.equals(zoneId, true)

        /**
         * @param date feed timestamp in GMT
         * @return feed date in the user's time zone, labelled with its GMT offset
         */
        fun formatFeedDateWithZone(
            app: CosmosApplication,
            date: Date
        ): String = app.getString(
            R.string.zx,
            FormatTextUtils.formatFeedDate(
                toLocalTime(app, date.time),
                app
            ),
            formatZoneOffset(loadCurrentTimeZone(app))
        )

        /**
         * @return predefined model representing device local time zone
         */
        fun createDeviceTimeZoneModel(): TimeZoneModel = TimeZoneModel().apply {
            // Only the marker id is set; display name and offset description are not set here.
            zoneId = TimeZoneUtil.DEVICE_ZONE_ID
        }

        /**
         * Builds a localized time zone model for UI display.
         *
         * - Resolves Android device time zone override
         * - Provides localized name if available
         * - Falls back to city name parsed from zone ID
         * - Formats GMT offset
         *
         * @param timeZoneTO server time zone representation
         */
        fun createTimeZoneModel(
            timeZoneTO: TimeZoneTO,
            app: CosmosApplication
        ): TimeZoneModel = if (matchesDeviceZoneId(timeZoneTO.zoneId)) {
            createDeviceTimeZoneModel()
        } else TimeZoneModel().apply {
            zoneId = timeZoneTO.zoneId

            val localizedName = getLocalizedZoneName(app, timeZoneTO.zoneId)

            zoneDisplayName =
                if (localizedName.isBlank())
                    getCityFromZoneId(timeZoneTO.zoneId)
                else
                    localizedName

            zoneBracketsDescription =
                formatGmtOffset(timeZoneTO.zoneMillisOffset)
        }

        /**
         * Extracts city name from IANA zone ID.
         *
         * @param id zone ID like "America/New_York"
         * @return human-readable city label
         */
        fun getCityFromZoneId(id: String?): String {
            if (TextUtils.isEmpty(id)) return ""

            // "America/New_York" gives "New York"; a single segment like "UTC" is returned as is;
            // three segments such as "America/Argentina/Salta" return the first, "America".
            val segments = id!!.split("/").toTypedArray()

            return if (segments.size == 2) {
                segments[1].replace("_".toRegex(), " ")
            } else {
                segments[0]
            }
        }

        /**
         * Formats millisecond offset into GMT string.
         *
         * @return plain GMT for a zero offset, otherwise GMT with hours and, if any, minutes
         */
        fun formatGmtOffset(millisecondsOffset: Long): String {
            // toHours truncates toward zero and minutes are taken as absolute, so -19800000 ms
            // (-5:30) gives hours -5 and minutes 30.
            val hoursOffset = TimeUnit.MILLISECONDS.toHours(millisecondsOffset)
            val minutesOffset = abs(
                TimeUnit.MILLISECONDS.toMinutes(millisecondsOffset) % 60
            )

            // Only positive offsets need an explicit sign; a negative hour value already prints
            // its own minus.
            val sign = if (millisecondsOffset > 0) "+" else ""

            return if (minutesOffset == 0L) {
                if (hoursOffset == 0L)
                    TimeZoneUtil.GMT
                else String.format(
                    Locale.ENGLISH,
                    TimeZoneUtil.GMT_H_PATTERN,
                    sign,
                    hoursOffset
                )
            } else {
                String.format(
                    Locale.ENGLISH,
                    TimeZoneUtil.GMT_HM_PATTERN,
                    sign,
                    hoursOffset,
                    minutesOffset
                )
            }
        }

        /**
         * @return formatted zone offset label
         */
        fun formatZoneOffset(timeZoneTO: TimeZoneTO): String =
            if (timeZoneTO.zoneId.equals(TimeZoneUtil.DEVICE_ZONE_ID, true))
                /**
                 * Device mode uses the device's offset at this moment, not the stored millis
                 * offset.
                 */
                formatGmtOffset(getDeviceZoneOffset().toLong())
            else formatGmtOffset(timeZoneTO.zoneMillisOffset)

        /**
         * Builds full UI-friendly label from the zone display name
         * and its offset description.
         */
        fun formatTimeZoneLabel(
            timeZoneTO: TimeZoneTO,
            app: CosmosApplication
        ): String {

            val timeZoneModel =
                if (matchesDeviceZoneId(timeZoneTO.zoneId))
                    createDeviceTimeZoneModel()
                else
                    createTimeZoneModel(timeZoneTO, app)

            return String.format(
                Locale.ENGLISH,
                app.getString(R.string.Ja0),
                timeZoneModel.zoneDisplayName,
                timeZoneModel.zoneBracketsDescription
            )
        }

        /**
         * Difference between device zone and GMT.
         */
        fun getDeviceZoneOffset(): Int =
            getOffsetDifference(TimeZone.getTimeZone(TimeZoneUtil.GMT))

        /**
         * Calculates millisecond offset between two time zones.
         *
         * @param remoteTimeZone comparison zone
         */
        fun getOffsetDifference(remoteTimeZone: TimeZone): Int {
            // One timestamp for both lookups keeps them on the same instant across a DST change.
            // The result is positive when the device zone is ahead: a device at UTC+2 against GMT
            // gives 7200000.
            val now = System.currentTimeMillis()

            return TimeZone.getDefault().getOffset(now) -
                    remoteTimeZone.getOffset(now)
        }

        /**
         * Converts GMT timestamp into current user time zone (including device mode).
         *
         * @param gmtTime GMT time in milliseconds
         */
        fun toLocalTime(
            app: CosmosApplication,
            gmtTime: Long
        ): Long {
            val timeZoneTO = loadCurrentTimeZone(app)

            val offset =
                if (matchesDeviceZoneId(timeZoneTO.zoneId))
                    // The device offset is for the current moment, not for gmtTime, so timestamps
                    // on the other side of a DST change are shifted by today's offset.
                    getDeviceZoneOffset().toLong()
                else
                    timeZoneTO.zoneMillisOffset


            // The result is an epoch value shifted for display, not a real instant: 12:00 GMT with
            // offset 10800000 reads as 15:00.
            return gmtTime + offset
        }

        /**
         * Loads currently active user time zone.
         */
        fun loadCurrentTimeZone(app: CosmosApplication): TimeZoneTO =
            DataHolderHelper.getOrCreateTimeZonesDataHolder(app).currentTimeZone

        /**
         * @return true if zone corresponds to Android device override
         */
        fun isDeviceZone(zoneId: String) = matchesDeviceZoneId(zoneId)
    }
}
