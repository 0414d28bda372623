/*
 * Picks an internal campaign banner to show and carries out the user's response to it.
 * initViewModel must run first. It gets the view model and observes two live values: a successful
 * allowed-campaigns response is reposted as campaign JSON, which rebuilds and sorts the shared
 * campaignList from the repository and then notifies the fetch listener after the top campaign's
 * delay. The host then calls handleFetchResult, which renders campaignList[0] through the popup
 * controller. The controller calls back into onShow, onClick, onAutoHide and onCloseButtonClick.
 * Each of these reads campaignList[0] for analytics, and onClick also dispatches the campaign's
 * action.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.DeepLinkHandler
import com.fenvetro.dxmobile.cosmos.ScreenStateListener
import com.fenvetro.dxmobile.cosmos.common.event.OpenInAppBrowserEvent
import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignActionModel
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.utils.CampaignDataModelComparator
import com.fenvetro.dxmobile.cosmos.ui.listeners.OnFetchListener
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.ralmetro.android.R

import java.net.MalformedURLException

import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.gartevan.cosmos.old.features.connectors.deeplink.DeepLinksController

/**
 * Internal campaigns resolver v2.
 *
 * # 1 step:
 * getAllowedCampaignMessages() is called when widget displaying is needed.
 *
 * # 2 step:
 * Event will be handled in observeInternalCampaignsDataViewModel(viewModel: InternalCampaignsDataViewModel)
 * within initViewModel() function.
 * It collects result of getAllowedCampaignMessages().
 * If any message is found, the fetch listener is notified and the next step goes.
 *
 * # 3 step:
 * Post result to UI using handleFetchResult().
 *
 * # 4 step:
 * Render banner on the end screen using renderBanner().
 */
class InternalCampaignsResolverV2(
    activity: AppCompatActivity,
    deepLinksController: DeepLinksController?,
    var internalCampaignsDeepLinkInterceptor: InternalCampaignsDeepLinkInterceptor? = null,
) : InternalCampaignCallbacks {

    private var uiEventListener: UIEventListener? = null
    private var deepLinkBundleHandler: DeepLinkHandler? = null
    /**
     * lateinit, so getAllowedCampaignMessages and sendInteractionRequest need initViewModel to
     * have run first.
     */
    private lateinit var internalCampaignsDataViewModel: InternalCampaignsDataViewModel
    private var popupViewController: InternalCampaignsViewController? = null
    private var eventManager: BaseAnalyticsManager? = null
    private var internalCampaignsFetchListener: OnFetchListener? = null
    /**
     * The activity is kept only as a Context; app and lifecycleOwner cast it back on each access.
     */
    private val context: Context = activity
    /**
     * Re-sorted with CampaignDataModelComparator after every refresh; index 0 is the campaign used
     * for rendering, priority, actions and analytics.
     */
    private val campaignList: MutableList<CampaignDataModel> = mutableListOf()

    /**
     * Registers this resolver as the popup callbacks, so the controller's show, click and hide
     * events reach the overrides below. A failed cast in this block is rethrown as a
     * ClassCastException naming the activity.
     */
    init {
        try {
            popupViewController = InternalCampaignsViewController(activity)
            uiEventListener = activity as UIEventListener
            deepLinkBundleHandler = deepLinksController
            eventManager = app.vendorFactory.baseAnalyticsManager
            popupViewController?.setPopupCallbacks(this)
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement UIEventListener")
        }
    }

    /**
     * If no interceptor is set, the bundle is dropped. A MalformedURLException is printed and
     * swallowed, so a bad campaign link does not propagate out of the click handling.
     */
    private fun checkDeepLinkBundle(deepLinkBundle: Bundle) {
        try {
            internalCampaignsDeepLinkInterceptor?.intercept(deepLinkBundle)
        } catch (ex: MalformedURLException) {
            ex.printStackTrace()
        }
    }

    private val app: CosmosApplication
        get() {
            return context.applicationContext as CosmosApplication
        }

    private val lifecycleOwner: AppCompatActivity
        get() {
            return context as AppCompatActivity
        }

    /**
     * Builds the single analytics parameter from a formatted string resource holding the top
     * campaign's id, so campaignList must be non-empty here.
     */
    private fun getParams(): Array<String> {
        return arrayOf(context.getString(R.string.uF, campaignList[0].id))
    }

    private fun observeInternalCampaignsDataViewModel(
        viewModel: InternalCampaignsDataViewModel
    ) {
        viewModel.apply {
            // Only responses whose errorTO is the ErrorTO.EMPTY instance (an identity check) are
            // forwarded. Other responses leave campaignList as it was.
            allowedCampaignsResponse.observe(
                lifecycleOwner
            ) { response: FreeFormResponse ->
                if (response.errorTO === ErrorTO.EMPTY) {
                    // Posting here triggers the campaignsJson observer below, which does the list
                    // rebuild.
                    campaignsJson.postValue(response.body)
                }
            }
            campaignsJson.observe(
                lifecycleOwner
            ) {
                // The list is filled from repository.campaignsData, not from the posted JSON.
                // campaignList is cleared first, so it holds only the latest campaigns.
                campaignList.clear()
                getRepository().getCampaignsData().value?.let {
                    campaignList.addAll(it)
                }
                if (campaignList.isNotEmpty()) {
                    // After sorting, index 0 is the top campaign, and its delayedDisplayTime sets
                    // the delay below. For example, a value of 3000 means onFetch fires about
                    // three seconds later.
                    campaignList.sortWith(
                        CampaignDataModelComparator()
                    )
                    // Notifies the listener on the main thread after delayedDisplayTime
                    // milliseconds, without blocking it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        internalCampaignsFetchListener?.onFetch()
                    }, campaignList[0].delayedDisplayTime.toLong())
                }
            }
        }
    }

    /**
     * Matches the action type against the companion constants. An unrecognised or null type
     * matches no branch and does nothing.
     */
    private fun parseAction(action: CampaignActionModel) {
        val type = action.type
        val url = action.url
        when {
            EXTERNAL == type -> {
                uiEventListener!!.onEvent(OpenInAppBrowserEvent(this, action.url))
            }
            INTERNAL == type -> {
                val cosmosDeepLinkingModel = CosmosDeepLinkingModel(
                    context,
                    Uri.parse(url)
                )
                // The URL becomes intent extras, one key is removed, and the result is nested
                // under "deep_link_bundle" before it is handed to the interceptor.
                val linkBundle: Bundle = cosmosDeepLinkingModel.createIntentExtras()
                linkBundle.remove(context.getString(R.string.Xq))
                val bundle = Bundle()
                bundle.putBundle("deep_link_bundle", linkBundle)
                checkDeepLinkBundle(bundle)
            }
            // The demo type maps to ForceSwitchAction.DEMO and the live type to REAL, both sent
            // through the activity's event listener.
            SWITCH_ACCOUNT_TYPE_DEMO == type -> {
                uiEventListener?.onEvent(
                    SwitchAccountRequestedEvent(
                        this,
                        SwitchAccountRequestedEvent.ForceSwitchAction.DEMO
                    )
                )
            }
            SWITCH_ACCOUNT_TYPE_LIVE == type -> {
                uiEventListener?.onEvent(
                    SwitchAccountRequestedEvent(
                        this,
                        SwitchAccountRequestedEvent.ForceSwitchAction.REAL
                    )
                )
            }
        }
    }

    /**
     * Closes the popup before dispatching, so the banner is gone before any browser, deep link or
     * account switch starts.
     */
    private fun performAction(action: CampaignActionModel) {
        popupViewController!!.close()
        parseAction(action)
    }

    /**
     * Reports the interaction by its enum name for the top campaign. Nothing is sent when that
     * campaign's id is null.
     */
    private fun sendInteractionRequest(type: ClientInteractionType) {
        campaignList[0].id?.let {
            internalCampaignsDataViewModel.sendUserInteraction(
                clientInteractionType = type.name,
                campaignId = it
            )
        }
    }

    /**
     * Only starts the request. Results arrive later through the observers set up in initViewModel.
     */
    fun getAllowedCampaignMessages() {
        internalCampaignsDataViewModel.getAllowedCampaignMessages()
    }

    /**
     * Returns -1 when no campaigns are loaded.
     */
    fun getCampaignPriority() = if (campaignList.isNotEmpty()) {
        campaignList[0].priority
    } else {
        -1
    }

    /**
     * Returns renderBanner's result for the top campaign. Returns false when the list is empty or
     * there is no popup controller.
     */
    fun handleFetchResult() = if (campaignList.isNotEmpty()) {
        popupViewController?.renderBanner(campaignList[0]) ?: false
    } else {
        false
    }

    /**
     * Koin's getViewModel scopes the view model to the activity. The observers are attached once
     * per call, on the activity's lifecycle.
     */
    fun initViewModel() {
        internalCampaignsDataViewModel = lifecycleOwner.getViewModel<InternalCampaignsDataViewModel>().also {
            observeInternalCampaignsDataViewModel(it)
        }
    }

    fun isBannerShowing() = popupViewController?.isBannerShowing ?: false

    /**
     * Called when the banner hides itself; reports AUTO_CLOSE and tracks an analytics event.
     */
    override fun onAutoHide() {
        sendInteractionRequest(ClientInteractionType.AUTO_CLOSE)
        eventManager?.trackEvent(
            createCategoryEvent(
                R.string.Q10,
                R.string.fa0,
                R.string.y1,
                getParams().toList()
            )
        )
    }

    /**
     * Builds the action from the top campaign's action type and URL and performs it, then reports
     * CLICK_IMAGE and tracks the click.
     */
    override fun onClick() {
        performAction(
            CampaignActionModel(
                type = campaignList[0].action,
                url = campaignList[0].actionUrl
            )
        )
        sendInteractionRequest(ClientInteractionType.CLICK_IMAGE)
        eventManager?.trackEvent(
            createCategoryEvent(
                R.string.Q10,
                R.string.fa0,
                R.string.F1,
                getParams().toList()
            )
        )
    }

    /**
     * Reports CLOSE_BUTTON and tracks the close; unlike onClick, it performs no action.
     */
    override fun onCloseButtonClick() {
        sendInteractionRequest(ClientInteractionType.CLOSE_BUTTON)
        eventManager?.trackEvent(
            createCategoryEvent(
                R.string.Q10,
                R.string.fa0,
                R.string.y2,
                getParams().toList()
            )
        )
    }

    /**
     * Tracks an analytics event only; no interaction request is sent on display.
     */
    override fun onShow() {
        eventManager?.trackEvent(
            createCategoryEvent(
                R.string.Q10,
                R.string.fa0,
                R.string.z2,
                getParams().toList()
            )
        )
    }

    /**
     * Invoked after each refresh that leaves campaignList non-empty, delayed by the top campaign's
     * delayedDisplayTime.
     */
    fun setMessagesChangedListener(onFetchListener: OnFetchListener) {
        internalCampaignsFetchListener = onFetchListener
    }

    /**
     * Forwarded to the popup controller; does nothing if the controller is null.
     */
    fun setScreenStateListener(screenStateListener: ScreenStateListener) {
        popupViewController?.setScreenStateListener(screenStateListener)
    }

    /**
     * The action type strings that parseAction compares against CampaignActionModel.type.
     */
    companion object {
        private const val INTERNAL = "INTERNAL"
        private const val EXTERNAL = "EXTERNAL"
        private const val SWITCH_ACCOUNT_TYPE_DEMO = "SWITCH_ACCOUNT_TYPE_DEMO"
        private const val SWITCH_ACCOUNT_TYPE_LIVE = "SWITCH_ACCOUNT_TYPE_LIVE"
    }
}
