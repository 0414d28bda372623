package ua.ralnorex.cosmos.ui.home.providers

/**
 * The badge states a home tab can show.
 */
enum class TabBadgeState { NONE, DOT, GOLD }

/**
 * Returns the corresponding [TabBadgeState] for the given category name.
 */
fun badgeStateForCategory(category: String): TabBadgeState =
    when {
        // Case is ignored, so "NEW" or "Metals" also match.
        category.equals("new", ignoreCase = true) ->
            TabBadgeState.DOT
        category.equals("metals", ignoreCase = true) ->
            TabBadgeState.GOLD
        else ->
            TabBadgeState.NONE
    }

/**
 * Возвращает [TabBadgeState] для категории
 * @param category категория
 * @param showDotBadge показывать ли бейдж-точку
 */
fun resolveBadgeState(category: String, showDotBadge: Boolean): TabBadgeState {
    val state = badgeStateForCategory(category)
    // Only DOT is suppressed by the flag; GOLD is returned even when showDotBadge is false.
    return if (state == TabBadgeState.DOT && !showDotBadge) TabBadgeState.NONE else state
}
