package com.fenvetro.dxmobile.cosmos

interface ScreenStateListener {
    fun isMainScreen(): Boolean
    fun isActive(): Boolean
    /**
     * Inverted sense: returns true when there are no dialogs.
     */
    fun haveNoDialogs(): Boolean

    // true for a real account
    fun isRealAccountType(): Boolean
}
