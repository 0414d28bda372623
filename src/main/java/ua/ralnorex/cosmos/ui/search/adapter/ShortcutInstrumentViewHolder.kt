/*
 * Binds one instrument search result. It highlights the typed query in the name and description,
 * loads the icon and gives the item to the data-binding layout. Click listeners are set once in
 * init and read the latest bound item through a mutable field, so a recycled holder sends clicks
 * for its new item without registering them again. Tapping the container runs the item's favAction
 * and then queues a localized added or removed notice. context and localizationManager come from
 * the CosmosViewHolder base class.
 */
package ua.ralnorex.cosmos.ui.search.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ralmetro.android.R
import com.ralmetro.android.databinding.InstrumentSearchItemLayoutBinding
import java.util.Locale
import ua.ralnorex.cosmos.core.action.instrument.AddToFavorites
import ua.ralnorex.cosmos.core.action.instrument.FavAction
import ua.ralnorex.cosmos.core.action.instrument.FavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.core.view.recycler.CosmosViewHolder
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.gartevan.cosmos.utils.logDebug

class ShortcutInstrumentViewHolder(
    binding: InstrumentSearchItemLayoutBinding,
    navHandler: NavActionHandler?,
    favActionHandler: FavActionHandler?,
    private val notificationHelper: InternalNotificationHelper,
) : CosmosViewHolder<ShortcutInstrumentItem, InstrumentSearchItemLayoutBinding>(binding) {

    /**
     * Null until the first bind, so clicks made before then do nothing.
     */
    private var item: ShortcutInstrumentItem? = null

    init {
        binding.root.setOnClickListener { view ->
            item?.let { item -> navHandler?.handle(item.navAction) }
        }
        binding.root.tag = "keep_onclick_listeners"
        binding.container.setOnClickListener { view ->
            item?.let { item ->
                favActionHandler?.handle(item.favAction)
                // The handler runs first, and the notice is chosen from the same favAction that
                // was just dispatched.
                showFavNotification(item.favAction, item.name)
            }
        }
    }

    private fun highlightKeyword(string: String, keyword: String): SpannableString {
        val spannableString = SpannableString(string)
        // Without this return an empty keyword would loop forever, because indexOf of an empty
        // string keeps returning the same index and the loop moves forward by zero.
        if (keyword.isEmpty()) return spannableString

        // Matching ignores case. The indices found in the lowercased copies are applied to the
        // original string, and they line up as long as lowercasing keeps the length, as it does
        // for ASCII.
        val stringLowerCase = string.lowercase(Locale.ROOT)
        val keywordLowerCase = keyword.lowercase(Locale.ROOT)
        var startIndex = stringLowerCase.indexOf(keywordLowerCase)
        while (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.search_highlight)
                ),
                startIndex, startIndex + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Skipping past the whole match keeps spans from overlapping. Example: "aaa" searched
            // for "aa" colours 0 to 2, then the search resumes at 2, finds nothing, and one span
            // results.
            startIndex += keyword.length
            startIndex = stringLowerCase.indexOf(keywordLowerCase, startIndex)
        }

        return spannableString
    }

    override fun bind(item: ShortcutInstrumentItem, changePayload: ChangePayload) {
        logDebug(this, "ShortcutInstrumentViewHolder applyItem name = ${item.name} price = ${item.price}")
        // highlight search string in item
        if (item.inputText.isEmpty()) {
            binding.valueText.text = item.name
            binding.titleText.text = item.description
        } else {
            binding.valueText.text = highlightKeyword(item.name, item.inputText)
            binding.titleText.text = highlightKeyword(item.description, item.inputText)
        }
        // load instrument icon
        Glide.with(context).load(item.iconUrl).placeholder(R.drawable.ic_instrument_placeholder)
            .error(R.drawable.ic_instrument_placeholder)
            .into(binding.arrowIcon)
        // Updated after the views are set, and the click listeners from init read this field.
        this.item = item
        // Lets the layout's binding expressions read the item directly.
        binding.shortcutItem = item
    }

    private fun showFavNotification(favAction: FavAction, name: String) {
        notificationHelper.enqueueTextMessage(
            msg = localizationManager.getText(
                if (favAction is AddToFavorites) R.string.instrument_added_to_favorites
                else R.string.instrument_removed_from_favorites,
                favAction.instrumentName
            )
        )
    }
}
