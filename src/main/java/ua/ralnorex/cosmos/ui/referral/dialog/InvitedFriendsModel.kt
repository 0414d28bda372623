package ua.ralnorex.cosmos.ui.referral.dialog

/**
 * icon is a drawable id; the dialog checks it against Eb, the save-poster option.
 */
data class InvitedFriendsModel(
    val name:String,
    val icon:Int
)
