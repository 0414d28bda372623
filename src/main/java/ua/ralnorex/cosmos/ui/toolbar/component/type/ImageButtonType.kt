package ua.ralnorex.cosmos.ui.toolbar.component.type

import androidx.annotation.DrawableRes
import com.ralmetro.android.R

/**
 * Icon kinds of the toolbar image button; drawableRes is the icon the button binds.
 */
enum class ImageButtonType(@DrawableRes val drawableRes: Int) {
    ALERT(R.drawable.ic_toolbar_alert),
    BONUS_HISTORY(R.drawable.ic_toolbar_bonus_history),
    CLOSE(R.drawable.close_icon),
    CLOSE_VERIFY(R.drawable.ic_toolbar_close_verify),
    FAVORITE(R.drawable.ic_favorite_unselected),
    GIFT(R.drawable.ic_toolbar_gift),
    HISTORY(R.drawable.ic_toolbar_history),
    LIVE_CHAT(R.drawable.ic_toolbar_live_chat),
    NOTIFICATIONS(R.drawable.ic_toolbar_notifications),
    SEARCH(R.drawable.ic_search);
}
