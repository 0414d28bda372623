package ua.ralnorex.cosmos.ui.myaccounts.bonus.dto

// itemType: 0 for a detail row, the only type BonusDetailsAdapter binds
sealed class BonusDetailsModel(
    val itemType: Int,
) {
    data class Item(
        val row: Row,
    ) : BonusDetailsModel(0)
}
