/*
 * Builds the analysis list adapter from three delegates, one for each item kind: header sections,
 * plain analysis items and header items.
 */
package ua.ralnorex.cosmos.ui.insights.analysis.presentation.list

import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

class AnalysisAdapter(
    uiConfigManager: UIConfigManager,
) : PagedListAdapter(
    headerDelegate(uiConfigManager = uiConfigManager),
    createItemDelegate(),
    headerItemDelegate(uiConfigManager = uiConfigManager),
)
