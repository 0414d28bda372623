package ua.ralnorex.cosmos.ui.message.model

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

/**
 * Tabs of the message center. ALL lists the site messages of every category (categoryId 0);
 * INBOX holds the marketing cards.
 */
enum class MessageTab(val categoryId: Int) {
    ALL(0),
    INBOX(0);

    companion object {
        /**
         * The tab named by a deep link's "tab" parameter, case ignored; ALL for anything else.
         */
        fun parseTab(tab: String?): MessageTab =
            values().firstOrNull { it.name.equals(tab, ignoreCase = true) } ?: ALL

        /**
         * Placeholder icon of a message row until the message's own icon is loaded.
         */
        @DrawableRes
        fun iconResFor(categoryId: Int, noticeType: String?): Int = R.drawable.ic_message_default
    }
}
