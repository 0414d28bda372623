/*
 * Binds a single text row: its background and its HTML-formatted text, each applied only when
 * changePayload.isUnchanged returns true for its key.
 */
package ua.ralnorex.cosmos.ui.instrument.details.details.adapter

import androidx.core.text.HtmlCompat
import com.ralmetro.android.databinding.DetailsSingleTextItemLayoutBinding
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.instrument.details.items.TextInfoItem

class DetailsTextViewHolder(
    binding: DetailsSingleTextItemLayoutBinding
) : DetailsBaseViewHolder<TextInfoItem, DetailsSingleTextItemLayoutBinding>(binding) {

    override fun bindItem(item: TextInfoItem, changePayload: ChangePayload) {
        with(binding) {
            if (changePayload.isUnchanged("BACKGROUND_KEY")) {
                setBackground(item.background)
            }
            if (changePayload.isUnchanged("TEXT_KEY")) {
                // item.text is turned into a string first, and that string is parsed as HTML in
                // compact mode, which separates block elements with single line breaks.
                textView.text = HtmlCompat.fromHtml(item.text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }
}
