package ua.ralnorex.cosmos.ui.banner.info.title

/**
 * A banner title that is only the translation of one string resource.
 */
data class OnlyTranslationArg(
    val textResId: Int
) : BaseTitleArgument()
