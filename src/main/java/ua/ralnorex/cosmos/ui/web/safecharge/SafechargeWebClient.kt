package ua.ralnorex.cosmos.ui.web.safecharge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.web.base.BaseWebClient
import ua.ralnorex.cosmos.ui.web.safecharge.interceptors.DefaultSafechargeInterceptor
import ua.ralnorex.cosmos.ui.web.safecharge.interceptors.SafechargeDeclinedInterceptor
import ua.ralnorex.cosmos.ui.web.safecharge.interceptors.SafechargeErrorInterceptor
import ua.ralnorex.cosmos.ui.web.safecharge.interceptors.SafechargeSuccessInterceptor
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.logDebug

class SafechargeWebClient(private val progressVisible: Pair<ObservableBoolean, ObservableBoolean>,
                          scope: CoroutineScope,
                          navAssistant: NavAssistant,
                          repository: UserDataRepository,
                          baseAnalyticsManager: BaseAnalyticsManager,
                          userDataManager: UserDataManager) : BaseWebClient(progressVisible.first, navAssistant) {
  private val interceptors = ArrayList<DefaultSafechargeInterceptor>()
  private val errorInterceptor: SafechargeErrorInterceptor
  private var lastUrl: String? = null
  private var activity:FragmentActivity?=null
  /**
   * any() stops at the first interceptor that returns true, so list order is priority: success,
   * then declined, then error.
   */
  init {
    this.interceptors.add(
        SafechargeSuccessInterceptor(
            progressVisible,
            scope,
            navAssistant,
            repository,
            baseAnalyticsManager,
            userDataManager,
        )
    )
    this.interceptors.add(SafechargeDeclinedInterceptor(navAssistant))
    this.errorInterceptor = SafechargeErrorInterceptor(navAssistant,baseAnalyticsManager)
    // Also kept in its own field so navigateBack can report a failure through it.
    this.interceptors.add(errorInterceptor)
  }

  override fun shouldOverrideUrlLoading(view: WebView?,
                                        url: String?): Boolean {
    if (interceptUrl(view, url)) return true
    return super.shouldOverrideUrlLoading(view, url)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    val url = request?.url?.toString()
    if (interceptUrl(view, url)) return true
    return super.shouldOverrideUrlLoading(view, request)
  }

  private fun interceptUrl(view: WebView?, rawUrl: String?): Boolean {
    // Null or blank URLs are never intercepted and fall through to the base handling.
    if (rawUrl.isNullOrBlank()) return false

    // The same URL was already intercepted
    if (lastUrl == rawUrl) return true

    logDebug(this, "fifi SafechargeWebClient intercept url=$rawUrl")

    return try {
      val url = URL(rawUrl)
      val result = interceptors.any {
        it.intercept(url)
      }
      if (result) {
        lastUrl = rawUrl
        // The page load is stopped once an interceptor has handled navigation for this URL.
        view?.stopLoading()
      }
      result
    } catch (e: MalformedURLException) {
      e.printStackTrace()
      false
    }
  }

  override fun navigateBack() {
    // A back press is reported as a failed deposit with an empty orderId.
    errorInterceptor.showDepositFailed(orderId = "")
  }

  fun clearInterceptors() {
    // After clearing, any() over the empty list is false. Only the lastUrl repeat check can still
    // report a URL as intercepted.
    interceptors.clear()
  }
fun setActivity(activity: FragmentActivity?){
  this.activity = activity
}
  override fun onPageFinished(view: WebView, url: String?) {

    val isLoading = progressVisible.second.get()

      // The base onPageFinished runs only while the second progress flag is false.
      if (!isLoading)
        super.onPageFinished(view, url)
  }

  override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
    // The URL is checked again at page start. The lastUrl check keeps an already handled URL from
    // being processed twice.
    if (interceptUrl(view, url)) return
    super.onPageStarted(view, url, favicon)
  }
}
