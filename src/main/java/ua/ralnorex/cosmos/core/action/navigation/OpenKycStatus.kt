package ua.ralnorex.cosmos.core.action.navigation

/**
 * Navigation action that opens the Kyc status screen.
 *
 * @param targetPage The page to navigate to upon successful completion.
 * @param popUpToId The optional ID of the screen to pop up to, removing it from the stack.
 * @param source The source of the navigation action.
 */
data class OpenKycStatus(
    val targetPage: Int,
    val popUpToId: Int? = null,
    val source: NavSource = NavSource.DIRECT,
) : NavAction(navSource = source)
