/*
 * Runs the actions attached to a clicked card. performActions first updates the card's widget and
 * then dispatches each action in order, but only navigation actions do anything. A navigation is
 * first offered to the app's registered click listener. Only when the listener does not claim it
 * is an Intent built from the navigation type and started from the given activity. An exception in
 * any step stops the remaining actions and is only logged.
 */
package com.moengage.cards.ui.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.moe.pushlibrary.activities.MoEActivity
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.action.Action
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.cards.core.model.enums.ActionType
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.cards.ui.model.ClickData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.buildUri
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.isWebViewEnabled

/**
 * @suppress
 *
 */
class ActionHandler(private val sdkInstance: SdkInstance) {

    private val logTag = "CardsUI_3.2.0_ActionHandler"

    fun performActions(
        activity: Activity,
        actionList: List<Action>,
        card: Card,
        widgetId: Int = -1
    ) {
        try {
            // Runs before any action, so it takes effect even when an action is later aborted or
            // throws.
            MoECardHelper.updateCardWidget(activity, card, widgetId)
            actionList.forEach {
                performAction(activity, it, card)
            }
        } catch (ex: Exception) {
            sdkInstance.logger.log(1, ex) { "$logTag onActionPerformed() : " }
        }
    }

    private fun performAction(activity: Activity, action: Action, card: Card) {
        // Only NAVIGATE has a branch, so any other action type does nothing.
        when (action.actionType) {
            ActionType.NAVIGATE -> navigate(activity, action, card)
        }
    }

    private fun navigate(activity: Activity, action: Action, card: Card) {
        if (action !is NavigationAction) {
            sdkInstance.logger.log { "$logTag navigationAction() : Action is not of type navigation. Aborting." }
            return
        }
        sdkInstance.logger.log { "$logTag navigationAction() : Navigation $action" }
        // An empty value stops every navigation type, since the value is the URL, the deep link or
        // the class name used below.
        if (action.value.isEmpty()) {
            sdkInstance.logger.log(1) { "$logTag navigationAction() : url cannot be empty. Aborting" }
            return
        }
        val clickData = ClickData(
            accountMeta = CoreUtils.accountMetaForInstance(sdkInstance),
            card = card,
            navigationAction = action
        )
        val clickListener = CardUiInstanceProvider.getCardUiCache(sdkInstance).clickListener
        // A true return means the app handled the click. A false return, or no registered
        // listener, falls through to the default navigation.
        if (clickListener?.onCardClick(clickData) == true) {
            sdkInstance.logger.log {
                "$logTag navigationAction() : Action handled by the client app, Will not execute the action."
            }
            return
        }
        var intent: Intent? = null
        when (action.navigationType) {
            NavigationType.RICHLANDING -> {
                // With WebView disabled, intent stays null and no activity is started.
                if (isWebViewEnabled(activity.applicationContext)) {
                    intent = Intent(activity, MoEActivity::class.java)
                    // kvPair entries are appended as query parameters, e.g. a value p with kvPair
                    // {a=1} becomes p?a=1.
                    val uri = buildNavigationUri(action)
                    intent.putExtra("gcm_webUrl", uri.toString())
                } else {
                    sdkInstance.logger.log { "$logTag navigationAction() : WebView disabled." }
                }
            }
            NavigationType.DEEPLINK -> {
                val uri = buildUri(action.value, action.kvPair)
                intent = Intent(Intent.ACTION_VIEW, uri)
            }
            NavigationType.SCREENNAME -> {
                // The value is used as a fully qualified activity class name. An unknown name
                // makes Class.forName throw, which ends the whole performActions loop in its
                // catch.
                intent = Intent(activity, Class.forName(action.value))
                val bundle = Bundle()
                action.kvPair?.run {
                    if (this.isNotEmpty()) {
                        for ((key, value) in this) {
                            // Each value is stored as its toString() text, so every extra arrives
                            // as a String whatever its original type.
                            bundle.putString(key, value.toString())
                        }
                        if (bundle.isEmpty.not()) {
                            intent.putExtras(bundle)
                        }
                    }
                }
            }
        }
        // An activity is started only when one of the branches built an intent.
        intent?.run {
            activity.startActivity(intent)
        }
    }

    private fun buildNavigationUri(action: NavigationAction): Uri {
        val parsedUri = Uri.parse(action.value)
        // A null or empty kvPair returns the parsed URI unchanged.
        if (action.kvPair?.isNotEmpty() == true) {

            val builder = parsedUri.buildUpon()
            for ((key, value) in action.kvPair) {
                builder.appendQueryParameter(key, value.toString())
            }
            return builder.build()
        }
        return parsedUri
    }
}
