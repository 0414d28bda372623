/*
 * Receives deep-link extras, sends analytics for them and decides whether to handle the link now
 * or hand it back to the listener. Order matters: analytics go first, once the events hub is
 * ready. A needed platform switch or a redirect flag then returns the extras through
 * redirectDeepLink, and only a link passing both checks reaches DeepLinkActions.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink

import android.os.Bundle
import android.text.TextUtils
import com.fenvetro.dxmarket.api.HandshakeResponseTO
import com.fenvetro.dxmarket.client.model.lo.HandshakeLO
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.DeepLinkHandler
import com.fenvetro.dxmobile.cosmos.common.link.DeepLinkingModel
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.util.CosmosEventsHub
import com.fenvetro.dxmobile.cosmos.util.CosmosPlatformSwitcher
import com.fenvetro.dxmobile.cosmos.util.SwitchServerDataHolder
import com.fenvetro.mobtr.model.LiveObject
import com.ralmetro.android.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields

class DeepLinksController(val app: CosmosApplication, private val deepLinkActions: DeepLinkActions, val listener: DeepLinksListener, private val analyticsManager: BaseAnalyticsManager): DeepLinkHandler {

    /**
     * When a switch is needed, the fragment stack is reset to root if a stack manager exists, the
     * server is switched to demo or live, and a progress indicator is shown.
     */
    private val platformSwitcher: CosmosPlatformSwitcher =
        object : CosmosPlatformSwitcher() {
            override fun updatePlatform(isDemo: Boolean) {
                listener.getStackManager()
                    ?.showRoot()
                listener.switchServer(SwitchServerDataHolder(isDemo))
                listener.showProgress()
            }
        }
    /**
     * Set true as soon as an extras bundle yields a known link type; setPending lets callers clear
     * it.
     */
    private var isPending = false

    fun setPending(value: Boolean) {
        isPending = value
    }

    override fun checkDeepLinkBundle(extras: Bundle?) {
        if (extras == null) return
        val linkType = CosmosDeepLinkingModel.getLinkTypeFromExtras(extras)
        // Extras without a recognizable link type are ignored, leaving isPending unchanged.
        if (linkType == null) return
        isPending = true
        val deepLinkParams = DeepLinkingModel.getDeepLinkParams(extras)
        // Analytics need the events hub; if it is not initialized yet, the first handshake change
        // initializes it from the handshake response, tracks the link and removes the listener, so
        // this happens once.
        if (CosmosEventsHub.getInstance().isInitialized) {
            trackDeepLinkAnalytics(deepLinkParams)
        } else {
            val handshake = HandshakeLO.getInstance(app.registry)
            handshake.addLiveObjectListener(object : SimpleLiveObjectListener() {
                override fun dataChanged(`object`: LiveObject?) {
                    val handshakeResponse = `object`?.current as HandshakeResponseTO
                    app.initEventsHub(handshakeResponse)
                    trackDeepLinkAnalytics(deepLinkParams)
                    handshake.removeLiveObjectListener(this)
                }
            })
        }
        val skinType = deepLinkParams.getString(app.applicationContext.getString(R.string.Jq))
        val lastLoginDemo = app.loginInfo.isLastLoginDemo
        // If the link's skin type calls for a different platform than the last login, the extras
        // are redirected and the switch is started; handling stops here.
        if (platformSwitcher.isNeedToSwitch(skinType, lastLoginDemo)) {
            listener.redirectDeepLink(extras)
            platformSwitcher.trySwitch(skinType, lastLoginDemo)
            return
        }
        // The flag is removed from the nested deep_link_bundle before redirecting, so the
        // redirected extras no longer carry it.
        if (deepLinkParams.getBoolean(app.applicationContext.getString(R.string.Xq), false)) {
            val bundle = extras.getBundle("deep_link_bundle")
            bundle?.remove(app.applicationContext.getString(R.string.Xq))
            listener.redirectDeepLink(extras)
            return;
        }
        deepLinkActions.handleDeepLink(linkType,deepLinkParams)
    }

    fun trackDeepLinkAnalytics(deepLinkParams: Bundle) {
        // A shortcut_source of -1 means none was supplied, so no shortcut event is sent.
        val shortcutSource = deepLinkParams.getInt("shortcut_source", -1)
        if (shortcutSource != -1) {
            val analyticsEvent = createCategoryEventWithoutFields(R.string.JN,
                R.string.j40, shortcutSource)
            analyticsManager.trackEvent(analyticsEvent)
        }
        // The original link text is URL-encoded into the event label; for example, a space becomes
        // a plus sign.
        var urlPostfix = deepLinkParams.getString("deep_link_data_original_copy")
        try {
            urlPostfix = URLEncoder.encode(urlPostfix, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // this should never happen
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(urlPostfix)) {
            val label = app.applicationContext.getString(R.string.Jp, urlPostfix)
            app.vendorFactory.baseAnalyticsManager
                .trackEvent(
                    createCategoryEvent(
                        R.string.JN,
                        R.string.fN,
                        R.string.l2,
                        listOf(label))
                )
        }
    }
}
