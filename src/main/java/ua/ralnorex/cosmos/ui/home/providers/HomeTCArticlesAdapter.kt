/*
 * Paged list adapter with a single delegate from latestNewsDelegate, passing the lifecycle owner,
 * UI config manager and handler straight through.
 */
package ua.ralnorex.cosmos.ui.home.providers

import androidx.lifecycle.LifecycleOwner
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.pagedlist.PagedListAdapter

class HomeTCArticlesAdapter(
    lifecycleOwner: LifecycleOwner,
    uiConfigManager: UIConfigManager,
    handle: (Any?) -> Unit
) : PagedListAdapter(
    latestNewsDelegate(
        lifecycleOwner,
        uiConfigManager,
        handle
    )
)
