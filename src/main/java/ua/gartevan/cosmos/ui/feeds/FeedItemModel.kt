/*
 * Holds one feed entry, parsed by Gson and passed between screens as a Parcelable, with helpers
 * that turn its raw fields into display text.
 */
package ua.gartevan.cosmos.ui.feeds

import android.os.Parcelable
import android.text.Spanned
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.FormatTextUtils
import com.google.gson.annotations.SerializedName
import com.ralmetro.android.R
import kotlinx.android.parcel.Parcelize
import ua.ralnorex.cosmos.utils.TimeZoneUtils

/**
 * The alternate JSON names let Gson fill the same fields from either payload shape; for example,
 * the id can come from "_id" or "ref".
 */
@Parcelize
data class FeedItemModel(
    @SerializedName(value = "_id", alternate = [ "ref" ])
    val id: String,
    @SerializedName(value = "title")
    val title: String,
    @SerializedName(value = "publish_date", alternate = [ "publicationTime" ])
    val publishDate: String,
    @SerializedName(value = "source")
    val source: String,
    @SerializedName(value = "content", alternate = [ "text" ])
    val content: String,
    @SerializedName(value = "wire")
    val wire: String?,
) : Parcelable {

    val formattedContent: String
        get() = Utils.fromHtml(content).toString()

    fun getFormattedDate(app: CosmosApplication): String {
        val date = FormatTextUtils.parseFeedDate(publishDate, app)
        return TimeZoneUtils.formatFeedDateWithZone(app, date)
    }

    val formattedTitle: String
    get() = FormatTextUtils.removeForbiddenCharacters(title)

    /**
     * The source string serves as both the link target and the link text, placed after the
     * localized label. The returned Spanned carries the link.
     */
    fun getSourceUrl(localizationManager: LocalizationManager): Spanned {
        val sourceLabel = localizationManager.getText(R.string.Bx)
        return Utils.fromHtml("$sourceLabel <a href=\"$source\">$source</a>")
    }

    /**
     * The comparison ignores case, so any casing of the fixed name matches, and a null wire gives
     * false.
     */
    val isDowJonesWire: Boolean
    get() = "dow jones".equals(wire, ignoreCase = true)
}
