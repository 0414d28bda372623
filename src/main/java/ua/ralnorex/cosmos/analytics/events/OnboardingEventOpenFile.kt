package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.utils.events.enums.FullStoryActionFields
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions

/**
 * For "docs/terms.v2.pdf" this sends the file name "terms.v2.pdf" and the extension "pdf".
 */
class OnboardingEventOpenFile(
	linkUrl: String,
	linkText: String
) : OnboardingEvent(
	eventName = FullStoryActions.ONBOARDING_EVENT_FILE_OPEN.actionName,
	params = mapOf(
		FullStoryActionFields.FIELD_ONBOARDING_LINK_URL.fieldName to linkUrl,
		FullStoryActionFields.FIELD_ONBOARDING_LINK_TEXT.fieldName to linkText,
		FullStoryActionFields.FIELD_ONBOARDING_FILE_NAME.fieldName to fileName(linkUrl),
		FullStoryActionFields.FIELD_ONBOARDING_FILE_EXTENSION.fieldName to fileExtension(fileName(linkUrl))
	)
) {
	companion object {
		// Part of the link after the last "/", or the whole link when there is none
		private fun fileName(linkUrl: String): String {
			val from = linkUrl.lastIndexOf("/")
			if (from >= 0) {
				// A link ending in "/" gives an empty file name, and so an empty extension.
				return linkUrl.substring(from + 1)
			}
			return linkUrl
		}
		// Part of the file name after the last ".", or empty when there is none
		private fun fileExtension(fileName: String): String {
			val from = fileName.lastIndexOf(".")
			if (fileName.isNotEmpty() && fileName.contains(".") && from >= 0) {
				// Only the last dot counts: "a.tar.gz" gives "gz", "doc.pdf?v=1" gives "pdf?v=1".
				return fileName.substring(from + 1)
			}
			return ""
		}
	}
}
