package ua.ralnorex.cosmos.ui.notification.list

import android.os.Bundle
import android.view.View
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentNotificationListBinding
import ua.ralnorex.cosmos.core.dialog.bottom.BindingBottomDialog
import ua.ralnorex.cosmos.ui.notification.list.braze.BrazeContentCardsFragment

/**
 * Bottom sheet opened from the toolbar bell (OpenNotificationList, OpenNotificationsNotify and
 * OpenNotificationsInbox). It hosts the content cards list in its root container.
 */
class NotificationListBottomDialog : BindingBottomDialog<FragmentNotificationListBinding>() {

    override val layoutId: Int = R.layout.fragment_notification_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated sheet gets its list back from the child fragment manager's saved state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, BrazeContentCardsFragment())
                .commit()
        }
    }
}
