/*
 * Forwards each WebView load-progress value, from 0 to 100, into a LiveData that WebFragment
 * observes through getProgressData.
 */
package ua.ralnorex.cosmos.ui.web.base

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.LiveData
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData

open class BaseWebChromeClient : WebChromeClient() {
    private val progressLiveData = CosmosLiveData<Int>()

    fun getProgressData(): LiveData<Int> = progressLiveData

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressLiveData.value = newProgress
    }

}
