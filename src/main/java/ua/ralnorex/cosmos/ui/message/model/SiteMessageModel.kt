/*
 * Holds one site message, read from JSON through the Gson field names and passed between Android
 * components as Parcelable or Serializable. Its display helpers derive from two inputs, the button
 * flag and the effective link. A message with either expands by default and is marked read only on
 * a click, while one with neither gets a more/less toggle and can be marked read when shown.
 */
package ua.ralnorex.cosmos.ui.message.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteMessageModel(
    @SerializedName("messageId") val messageId: Long = 0L,
    @SerializedName("noticeType") val noticeType: String? = "",

    @SerializedName("categoryId") val categoryId: Int = 0,
    @SerializedName("customerId") val customerId: Long = 0L,
    @SerializedName("messageTime") val messageTime: Long = 0L,
    @SerializedName("contentInternationalKey") val contentInternationalKey: String = "",
    @SerializedName("data") val data: List<SiteMessageKV>? = emptyList(),

    @SerializedName("readStatus") val readStatus: Int? = null,


    @SerializedName("deepLink") val deeplink: String? = null,

    @SerializedName("titleInternationalKey") val titleInternationalKey: String? = "",

    @SerializedName("buttonShowFlag")val buttonShowFlag: Boolean = false,
    @SerializedName("buttonInternationalKey") val buttonInternationalKey: String? = "",

    @SerializedName("messageIcon") val messageIcon: String? = null,
    @SerializedName("messageImage") val messageImage: String? = null,

    @SerializedName("buttonAction") val buttonAction: String? = "",
    val isRead: Boolean = false,
) : Parcelable, Serializable {

    val id: String
        get() = messageId.toString()

    /**
     * Prefers deeplink and falls back to buttonAction, skipping blank values: deeplink " " with
     * buttonAction "x" yields "x", and both blank yields null.
     */
    val effectiveDeeplink: String?
        get() = deeplink?.takeIf { it.isNotBlank() } ?: buttonAction?.takeIf { it.isNotBlank() }

    fun hasDeeplink(): Boolean = effectiveDeeplink != null

    fun hasValidId(): Boolean = messageId > 0L

    fun hasActionButton(): Boolean = buttonShowFlag

    fun shouldShowViewDetails(): Boolean = !hasActionButton() && hasDeeplink()

    /**
     * Reduces to the button flag or a link, the same condition as requiresExplicitClickRead.
     */
    fun shouldExpandContentByDefault(): Boolean = hasActionButton() || shouldShowViewDetails()

    fun canShowMoreLess(): Boolean = !shouldExpandContentByDefault()

    fun canMarkReadOnExposure(): Boolean = !requiresExplicitClickRead()

    fun requiresExplicitClickRead(): Boolean = buttonShowFlag || hasDeeplink()

}
