/*
 * Holds the latest mask loading request in LiveData, so observers bound to a lifecycle receive
 * each new request.
 */
package ua.ralnorex.cosmos.ui.loading

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.ui.loading.widget.base.MaskLoadingTickView

class MaskLoadingHelper {

    private val loadingLiveData = CosmosLiveData<MaskLoading>()

    fun removeLoadingObserver(loadingObserver: Observer<MaskLoading>) {
        loadingLiveData.removeObserver(loadingObserver)
    }

    fun observeLoading(lifecycleOwner: LifecycleOwner, newLoadingObserver: Observer<MaskLoading>) {
        loadingLiveData.observe(lifecycleOwner, newLoadingObserver)
    }

    /**
     * Here blockNavigationBar defaults to true, unlike MaskLoading's own default. Each call builds
     * a new instance, so the value never equals the default, even with loading false.
     */
    fun setLoading(
        loading: Boolean,
        tickButton: MaskLoadingTickView?,
        blockNavigationBar: Boolean = true,
        shownTime: Long = 15000
    ) {
        loadingLiveData.value = MaskLoading(loading, tickButton, blockNavigationBar, shownTime)
    }
}
