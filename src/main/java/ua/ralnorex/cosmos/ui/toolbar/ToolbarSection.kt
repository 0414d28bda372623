/*
 * The four placement slots a toolbar component can name, each mapped to its own container.
 */
package ua.ralnorex.cosmos.ui.toolbar

enum class ToolbarSection {
    START,
    CENTER,
    END,
    BOTTOM;
}
