package com.fenvetro.dxmobile.cosmos.dialogs.rateus

/** Rate Us dialog cases */
enum class RateUsDialogType {
    /** the case when the position is closed manually */
    MANUAL_POSITION_CLOSE,

    /** the case when the position is closed on the Take Profit method */
    TAKE_PROFIT_POSITION_CLOSE,

    /** the case when the user is logged in */
    AFTER_LOGIN
}
