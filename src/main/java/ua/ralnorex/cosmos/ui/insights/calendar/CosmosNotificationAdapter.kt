/*
 * Renders notification rows in two layouts, chosen per item by its itemType: type 1 shows an icon,
 * a message and a time, and type 10 adds an optional subtitle and an optional tappable title. Each
 * text is looked up by localization key, its placeholders are filled from the item's data, color
 * markers become font tags, and the result is parsed as HTML. Tapping the type-10 title routes the
 * item's buttonAction either through the deeplink parser or to an in-app browser. The resulting
 * action goes to the handle callback.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ItemCosmosNotificationTypeMessageBinding
import com.ralmetro.android.databinding.ItemCosmosNotificationTypeTitleMessageBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.internal.toLongOrDefault

import org.koin.java.KoinJavaComponent

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.deeplink.isSupportedScheme
import ua.ralnorex.cosmos.deeplink.parseUri
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.gartevan.cosmos.utils.applyAppTimeZone
import ua.gartevan.cosmos.utils.getThemeColor

/**
 * handle receives each navigation action built from a tapped button; the NavResult it returns is
 * not used here.
 */
class CosmosNotificationAdapter(
    private val handle: (NavAction) -> NavResult,
    private val deeplinkParser: DeeplinkParser
) :
    BaseMultiItemAdapter<CosmosNotificationModel>() {

    /**
     * Resolved lazily through Koin on first use, which is the first bind or click that needs a
     * theme color, a time zone or a scheme check.
     */
    private val application by KoinJavaComponent.inject<CosmosApplication>(CosmosApplication::class.java)

    /**
     * Returns the HTML-parsed text for internationalKey. A null key is looked up as an empty key,
     * and when item.data is null the looked-up text is used unchanged.
     */
    private fun buildMessage(item: CosmosNotificationModel, internationalKey: String?): Spanned {
        // Theme color written into the font tag that replaces {color-begin}.
        val appLink = application.getThemeColor(R.attr.u)

        // Placeholders are filled from the notification data; "date" values are epoch millis
        val tokens =
            getLocalizationManager().getTextForKey(internationalKey.orEmpty())
                .let { message ->
                    item.data?.fold(message) { acc, dto ->
                        dto.value?.run {
                            // Entries with a null value are skipped, and String.replace swaps
                            // every occurrence of the key. A date value that is not a number falls
                            // back to 0, so for value "abc" the epoch instant is formatted in
                            // place of the key.
                            when (dto.type) {
                                "date" -> acc.replace(dto.key, formatDate((toLongOrDefault(0L))))
                                else -> acc.replace(dto.key, this)
                            }
                        } ?: acc
                    } ?: message
                }
        // Color markers are swapped only after all data replacements, so markers that arrive
        // inside data values are converted too.
        return Utils.fromHtml(
            tokens
                .replace("{color-begin}", "<font color=\"$appLink\">")
                .replace("{color-end}", "</font>")
        )
    }

    /**
     * Day-only pattern used for "date" placeholders. A new formatter is built on each call, so no
     * SimpleDateFormat instance is shared between calls.
     */
    private fun formatDate(timestamp: Long): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).applyAppTimeZone(application)
        return format.format(Date(timestamp))
    }

    /**
     * Day-and-minute pattern in the app time zone, used for each row's messageTime.
     */
    private fun formatDateTime(timestamp: Long): String {
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).applyAppTimeZone(application)
        return format.format(Date(timestamp))
    }

    init {
        // View type 1 is a message row with no title or subtitle.
        addItemType(
            1,
            object :
                OnMultiItemAdapterListener<CosmosNotificationModel, ItemCosmosNotificationTypeMessageBindingVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCosmosNotificationTypeMessageBindingVH {
                    return ItemCosmosNotificationTypeMessageBindingVH(
                        ItemCosmosNotificationTypeMessageBinding
                            .inflate(LayoutInflater.from(context), parent, false)
                    )
                }

                override fun onBind(
                    holder: ItemCosmosNotificationTypeMessageBindingVH,
                    position: Int,
                    item: CosmosNotificationModel?
                ) {
                    item?.run {
                        holder.binding.run {
                            // A noticeType of "Bonus" picks one icon; any other value, including
                            // null, picks the other.
                            iconImage.setImageResource(
                                if (noticeType == "Bonus") {
                                    R.drawable.m2
                                } else {
                                    R.drawable.l2
                                }
                            )
                            messageText.text = buildMessage(item, internationalKey)
                            timeText.text = formatDateTime(messageTime)
                        }
                    }
                }
            }
        )
        // View type 10. The onItemViewType lambda chained on this call maps each position to its
        // item's itemType, so only itemType values 1 and 10 have a registered layout here.
        addItemType(
            10,
            object :
                OnMultiItemAdapterListener<CosmosNotificationModel, ItemCosmosNotificationTypeTitleMessageBindingVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): ItemCosmosNotificationTypeTitleMessageBindingVH {
                    return ItemCosmosNotificationTypeTitleMessageBindingVH(
                        ItemCosmosNotificationTypeTitleMessageBinding.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: ItemCosmosNotificationTypeTitleMessageBindingVH,
                    position: Int,
                    item: CosmosNotificationModel?
                ) {
                    item?.run {
                        holder.binding.run {
                            iconImage.setImageResource(
                                if (noticeType == "Bonus")
                                    R.drawable.m2
                                else R.drawable.l2
                            )
                            // Both visibility branches are set explicitly because holders are
                            // reused; without the GONE branch, a recycled row would keep the
                            // previous item's subtitle.
                            if (titleKey.isNullOrEmpty()) {
                                subtitleText.visibility = View.GONE
                            } else {
                                subtitleText.visibility = View.VISIBLE
                                subtitleText.text =
                                    buildMessage(item, internationalKey = item.titleKey)
                            }
                            // The tappable titleText is driven by buttonKey, not titleKey. It is
                            // hidden when there is no button text, so no stale click target shows.
                            if (buttonKey.isNullOrEmpty()) {
                                titleText.visibility = View.GONE
                            } else {
                                titleText.visibility = View.VISIBLE
                                titleText.text =
                                    buildMessage(item, internationalKey = item.buttonKey)
                                titleText.setOnClickListener { v ->
                                    onActionClick(
                                        item,
                                        v
                                    )
                                }
                            }
                            messageText.text = buildMessage(
                                item,
                                internationalKey = item.internationalKey
                            )
                            timeText.text = formatDateTime(messageTime)
                        }
                    }
                }
            }
        ).onItemViewType { position: Int, data: List<CosmosNotificationModel> ->
            data[position].itemType
        }
    }

    /**
     * Does nothing when buttonAction is null or empty.
     */
    private fun onActionClick(item: CosmosNotificationModel, v: View) {
        if (!item.buttonAction.isNullOrEmpty()) {
            val uri = item.buttonAction.parseUri()
            // A scheme the application supports becomes a deeplink action; any other scheme opens
            // the raw buttonAction string in the internal browser.
            if (application.isSupportedScheme(uri?.scheme)) {
                val deeplink = deeplinkParser.parse(uri)
                handle.invoke(deeplink)
            } else {
                val openInternalBrowser = OpenInternalBrowser(item.buttonAction, true)
                handle.invoke(openInternalBrowser)
            }
        }
    }

    /**
     * Plain holders that only expose the generated binding to onBind.
     */
    class ItemCosmosNotificationTypeMessageBindingVH(val binding: ItemCosmosNotificationTypeMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemCosmosNotificationTypeTitleMessageBindingVH(val binding: ItemCosmosNotificationTypeTitleMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
