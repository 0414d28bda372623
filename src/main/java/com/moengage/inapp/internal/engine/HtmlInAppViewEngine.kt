/*
 * Builds the view for an HTML in-app campaign. The view is a RelativeLayout that spans the
 * calculated width and the full parent height, is pushed down by the screen margin, and holds the
 * campaign's HTML loaded from its asset path. The layout takes focus and listens for key events. A
 * device back press then becomes a dismiss action, which goes through ActionHandler for the in-app
 * view being shown.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.model.HtmlCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.model.enums.ActionType

/**
 * Implementation of HTML-based InApp view engine
 */
internal class HtmlInAppViewEngine(
  context: Context,
  sdkInstance: SdkInstance,
  payload: HtmlCampaignPayload,
  viewCreationMeta: ViewCreationMeta
) : HtmlViewEngine(context, sdkInstance, payload, viewCreationMeta) {

  private val tag = "InApp_9.5.0_HtmlInAppViewEngine"

  override fun createView(): View {
    val keyEventParent = RelativeLayout(InAppModuleManager.getActivity())
    // id of the parent that receives the key events
    keyEventParent.id = 20001
    // Only the width of the calculated dimensions is used, and the height always fills the parent.
    val dimensions = calculateDimension()
    val layoutParams =
      RelativeLayout.LayoutParams(dimensions.width, ViewGroup.LayoutParams.MATCH_PARENT)
    layoutParams.setMargins(0, getInAppScreenMargin(), 0, 0)
    keyEventParent.layoutParams = layoutParams

    loadBackgroundColor(sdkInstance, keyEventParent)
    val filePathUrl =
      InAppFileManager(context, sdkInstance).getHtmlAssetsPath(campaignPayload.campaignId)
    loadHtmlContent(keyEventParent, filePathUrl)
    setupBackPressListeners(keyEventParent)

    // Descendants get the first claim on focus, and the parent takes focus only when none of them
    // want it.
    keyEventParent.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

    return keyEventParent
  }

  /**
   * Sets up back press listeners to handle device back button presses
   */
  private fun setupBackPressListeners(it: ViewGroup) {
    sdkInstance.logger.log { "$tag handleBackPress() : " }

    // The parent must be focusable, also in touch mode, and must hold focus, or the key listener
    // below never receives the back key.
    it.isClickable = true
    it.isFocusable = true
    it.isFocusableInTouchMode = true
    it.requestFocus()

    it.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
      sdkInstance.logger.log {
        "$tag handleBackPress(): onFocusChanged() : id: ${v.id} hasFocus:${hasFocus} focusId: ${v.findFocus()?.id}"
      }
    }

    it.setOnKeyListener { _, keyCode, event ->
      try {
        sdkInstance.logger.log {
          "$tag handleBackPress() : onKey() : $keyCode ${event.action}"
        }
        // Only the down event of the back key is consumed. Its up event and every other key fall
        // through to false, so normal handling continues.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
          sdkInstance.logger.log {
            "$tag handleBackPress() : on back button pressed"
          }
          dismissOnBackPress()
          return@setOnKeyListener true
        }
      } catch (t: Throwable) {
        // An exception while dismissing is logged, and the key is then reported as unhandled.
        sdkInstance.logger.log(1, t) {
          "$tag handleBackPress(): onKey() : "
        }
      }

      return@setOnKeyListener false
    }
  }

  /**
   * Dismisses the InApp when back button is pressed by sending a dismiss action
   */
  private fun dismissOnBackPress() {
    // With no in-app view shown there is nothing to dismiss, yet the key listener still reports
    // the back press as consumed.
    val view = inAppView ?: return

    ActionHandler(
      InAppModuleManager.getActivity(), sdkInstance
    ).onActionPerformed(
      view, DismissAction(ActionType.DISMISS), campaignPayload
    )
  }
}
