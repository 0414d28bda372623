package ua.ralnorex.cosmos.ui.custom

/**
 * Where InfoPopupManager places its popup: UP shows it below the anchor, BOTTOM above it, and
 * AUTO picks from the anchor's position on the screen.
 */
enum class ArrowMode {
    UP,
    BOTTOM,
    AUTO
}
