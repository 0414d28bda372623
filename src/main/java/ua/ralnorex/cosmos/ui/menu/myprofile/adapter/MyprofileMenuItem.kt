/*
 * Describes one menu row: its title string resource, description text, icon, which optional
 * controls show, and the verify status and its colour. The init block sets viewType 1, so the
 * adapter binds it with MyProfilesMenuItemViewHolder.
 */
package ua.ralnorex.cosmos.ui.menu.myprofile.adapter

import com.ralmetro.android.R
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.ui.menu.myprofile.MyProfileVerifyStatus

data class MyprofileMenuItem(
    var itemTitle : Int,
    val icon: Int = 0,
    val showRightArrow: Boolean = false,
    val showVerifyButton: Boolean = false,
    val showCopyBtn: Boolean = false,
    var verifyStatus : MyProfileVerifyStatus = MyProfileVerifyStatus.NONE,
    val verifyButtonColor: Int = R.color.N1,
    var description : String = "",
    val navAction: NavAction = Empty,
    val copyAction: String? = null
) : MyProfileItem() {
    init {
        viewType = 1
    }
}
