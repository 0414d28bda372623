/*
 * Paged list adapter for article rows. Its single item delegate comes from createItemDelegate,
 * which picks the layout from the app config.
 */
package ua.ralnorex.cosmos.ui.insights.news.articles

import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

class TCArticlesAdapter(lifecycleOwner: LifecycleOwner, uiConfigManager: UIConfigManager) :
	PagedListAdapter(
		createItemDelegate(lifecycleOwner, uiConfigManager)
	)
