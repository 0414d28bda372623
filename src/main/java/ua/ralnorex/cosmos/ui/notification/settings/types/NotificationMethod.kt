package ua.ralnorex.cosmos.ui.notification.settings.types

import androidx.annotation.StringRes
import com.ralmetro.android.R

/**
 * Weight 1-3 gives email, push, SMS. UNSUPPORTED has no description resource (0).
 */
enum class NotificationMethod(
    @StringRes val weight: Int,
    val methodId: String,
    @StringRes val descStringRes: Int = 0,
    val featureAttributeString: String
) {
    UNSUPPORTED(
        weight = Int.MAX_VALUE,
        methodId = "unsupported",
        featureAttributeString = ""
    ),

    EMAIL(
        weight = 1,
        methodId = "email",
        descStringRes = R.string.wM,
        featureAttributeString = "Email"
    ),
    PUSH(
        weight = 2,
        methodId = "push",
        descStringRes = R.string.xM,
        featureAttributeString = "Push"
    ),
    SMS(
        weight = 3,
        methodId = "sms",
        descStringRes = R.string.yM,
        featureAttributeString = "SMS"
    );

    companion object {
        /**
         * The id is the part after the last hyphen of a "feature-method" key ("margin-call-sms"
         * gives SMS), or the whole value. Matching ignores case, so "SMS", "sms" and "Sms" all give
         * SMS. Any unknown id gives UNSUPPORTED.
         */
        fun findByMethodId(value: String): NotificationMethod {
            return values().find { value.substringAfterLast('-').equals(it.methodId, true) } ?: UNSUPPORTED
        }
    }
}
