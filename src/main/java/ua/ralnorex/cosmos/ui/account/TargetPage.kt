package ua.ralnorex.cosmos.ui.account

/**
 * The screen the account tab opens on top of its root when it starts (AccountFragmentArgs).
 */
enum class TargetPage {
    Root,
    ToAccountStatusFragment,
    ToTaskCenterFragment
}
