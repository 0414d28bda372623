package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

// itemType: 0 for a date header, 1 for a bonus entry
sealed class BonusHistoryModel(
    val itemType: Int,
) {
    /**
     * itemType is fixed at 1 for every entry, whatever its dto holds.
     */
    data class Item(
        val dto: TimeDto,
    ) : BonusHistoryModel(1)

    /**
     * itemType is fixed at 0, and a header carries only its group label.
     */
    data class Date(
        val groupDate: String,
    ) : BonusHistoryModel(0)
}
