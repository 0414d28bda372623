/*
 * Shows a note row whose text is HTML, turned into styled text with tappable links.
 */
package ua.ralnorex.cosmos.ui.notification.settings.adapter.viewholders

import android.text.method.LinkMovementMethod

import androidx.core.text.HtmlCompat

import com.ralmetro.android.databinding.NotificationSettingsNoteItemBinding

import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.notification.settings.adapter.items.NotificationSettingsNoteItem

class NotificationSettingsNoteViewHolder constructor(binding: NotificationSettingsNoteItemBinding)
    : NotificationSettingsBaseViewHolder<NotificationSettingsNoteItem, NotificationSettingsNoteItemBinding>(binding) {

    init {
        // Without a LinkMovementMethod, links in the parsed HTML would show but would not respond
        // to taps.
        binding.noteView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bindChanges(item: NotificationSettingsNoteItem, changePayload: ChangePayload) {
        if (changePayload.isUnchanged("NOTE_CHANGED")) {
            // Compact mode parses the note's markup into styled spans for the TextView.
            binding.noteView.text = HtmlCompat.fromHtml(item.note, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }
