/*
 * Turns banner payloads into BannerMto models, replacing nulls with defaults. Each banner goes
 * through toBannerMto, which parses its date strings to epoch millis with one shared formatter. It
 * also builds an action map from the banner's config entries. For each config, createNavAction
 * chooses a deeplink, an in-app browser or an external browser, and emptyToAlert turns an empty
 * result into an alert dialog.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import ua.ralnorex.cosmos.api.http.rest.banners.dto.wrapper.BannerMto
import ua.ralnorex.cosmos.common.format.DateFormatPattern
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenExternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.deeplink.isSupportedScheme
import ua.ralnorex.cosmos.deeplink.parseUri

class BannersConverterImpl(
	private val cosmosApp: CosmosApplication,
	private val deeplinkParser: DeeplinkParser,
) : BannersConverter {

	/**
	 * Locale.ENGLISH keeps parsing of the fixed pattern independent of the device locale.
	 */
	private val dateFormat = SimpleDateFormat(DateFormatPattern.yyyy_MM_dd_HH_mm_ss.pattern, Locale.ENGLISH)

	/**
	 * A null list gives an empty list; otherwise the output has one model per input, in the same
	 * order.
	 */
	override fun convert(bannerDTOs: List<BannerDto>?): List<BannerMto> = if (bannerDTOs == null) {
		emptyList()
	} else {
		bannerDTOs.map { it.toBannerMto(dateFormat) }
	}

	private fun BannerDto.toBannerMto(dateFormat: DateFormat): BannerMto {
		// The id falls back from metaTitle to imageUrl; if both are null and publishDate is also
		// null, the id becomes the string "null".
		val id = metaTitle ?: imageUrl ?: publishDate.toString()
		val title = title.orEmpty()
		// A missing start date becomes 0, so the banner counts as already published. A missing end
		// date becomes Long.MAX_VALUE, so it never expires.
		val startDateMillis = parseDateMillis(publishDate, dateFormat, defaultLong = 0L)
		val endDateMillis = parseDateMillis(endDate, dateFormat, defaultLong = Long.MAX_VALUE)
		val description = description.orEmpty()
		val language = language.orEmpty()
		val imageUrl = imageUrl.orEmpty()
		val imageDarkUrl = imageDarkUrl.orEmpty()
		val imageV2Url = imageV2Url.orEmpty()
		val imageV2DarkUrl = imageV2DarkUrl.orEmpty()
		val activeStatus = display ?: false
		val actionMap = configs.buildActionMap(newWindow)
		val bannerType = type ?: 0
		return BannerMto(
			id = id,
			title = title,
			publishDate = startDateMillis,
			expireDate = endDateMillis,
			description = description,
			language = language,
			imageUrl = imageUrl,
			imageDarkUrl = imageDarkUrl,
			imageV2Url = imageV2Url,
			imageV2DarkUrl = imageV2DarkUrl,
			display = activeStatus,
			actionMap = actionMap,
			type = bannerType,
		)
	}

	private fun List<BannerConfigDto>?.buildActionMap(newWindow: Boolean?): Map<BannerActionType, NavAction> {
		if (this == null) {
			return emptyMap()
		}

		val resultMap = HashMap<BannerActionType, NavAction>()
		for (config in this) {
			// For example, types "G, A" splits to ["G", "A"], and both keys get a separate action
			// built from this same config. If a later config lists a type again, its action
			// overwrites the earlier entry.
			val typesArray = config.types?.split(",")?.map { it.trim() }

			if (BannerActionType.G.presentIn(typesArray)) {
				resultMap[BannerActionType.G] = config.createNavAction(newWindow)
			}

			if (BannerActionType.A.presentIn(typesArray)) {
				resultMap[BannerActionType.A] = config.createNavAction(newWindow)
			}

			if (BannerActionType.LEAD_PLUS_PLUS.presentIn(typesArray)) {
				resultMap[BannerActionType.LEAD_PLUS_PLUS] = config.createNavAction(newWindow)
			}

			if (BannerActionType.LEAD_PLUS.presentIn(typesArray)) {
				resultMap[BannerActionType.LEAD_PLUS] = config.createNavAction(newWindow)
			}

			if (BannerActionType.LEAD.presentIn(typesArray)) {
				resultMap[BannerActionType.LEAD] = config.createNavAction(newWindow)
			}
		}
		return resultMap
	}

	private fun BannerConfigDto.createNavAction(newWindow: Boolean?): NavAction {
		val url = parseUri(link)
		// Order decides the branch. An empty link gives Empty. A supported scheme goes to the
		// deeplink parser. An explicit false newWindow opens the internal browser, while null or
		// true opens the external one.
		val navAction = when {
			link.isNullOrEmpty() -> Empty
			cosmosApp.isSupportedScheme(url?.scheme) -> deeplinkParser.parse(url)
			newWindow != null && newWindow != true -> OpenInternalBrowser(this.link, true)
			else -> {
				OpenExternalBrowser(this.link)
			}
		}
		// Any Empty action, including one returned by the deeplink parser, becomes an info alert
		// dialog.
		return navAction.emptyToAlert()
	}

	private fun NavAction.emptyToAlert(): NavAction {
		return when (this) {
			Empty -> {
				OpenAlertDialog(
					dto = InfoAlertDto(
						positiveButtonRes = R.string.HN,
						descriptionRes = R.string.d6,
					),
				)
			}

			else -> {
				this
			}
		}
	}

	private fun parseDateMillis(
		date: String?,
		dateFormat: DateFormat,
		defaultLong: Long,
	): Long {
		// A null date, a null parse result or a parse exception all return defaultLong; exceptions
		// are logged first.
		return if (date == null) {
			defaultLong
		} else {
			try {
				dateFormat.parse(date)?.time ?: defaultLong
			} catch (e: Exception) {
				ErrorLogger.logThrowable(e)
				defaultLong
			}
		}
	}
}
