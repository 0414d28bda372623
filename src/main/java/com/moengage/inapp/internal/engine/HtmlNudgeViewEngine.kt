/*
 * Builds the view for an HTML nudge. The view is a RelativeLayout carrying the payload's container
 * id, sized from the nudge style against the device width and height, and holding the campaign's
 * HTML loaded from its asset path. After the HTML is added, the FrameLayout parameters receive
 * margins derived from the style margin and the nudge position, and then a gravity for that
 * position. transformMarginForPosition adds status-bar and navigation-bar offsets and accepts only
 * the top and bottom positions. Any other position throws CouldNotCreateViewException, which
 * setContainerMargin catches and logs, leaving the margins unset.
 */
package com.moengage.inapp.internal.engine

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.engine.utils.calculateMarginSpacing
import com.moengage.inapp.internal.engine.utils.calculatePercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.HtmlNudgeCampaignPayload
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.style.HtmlNudgeStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.model.enums.InAppPosition

/**
 * The HtmlNudgeViewEngine class is responsible for creating HTML-based nudge views.
 */
internal class HtmlNudgeViewEngine(
  context: Context,
  sdkInstance: SdkInstance,
  nudgePayload: HtmlNudgeCampaignPayload,
  viewCreationMeta: ViewCreationMeta
) : HtmlViewEngine(context, sdkInstance, nudgePayload, viewCreationMeta) {

  private val tag = "InApp_9.5.0_HtmlNudgeViewEngine"
  private val nudgeCampaignPayload = nudgePayload

  override fun createView(): View {
    sdkInstance.logger.log {
      "$tag createPrimaryContainer(): $viewCreationMeta"
    }
    val containerLayout = RelativeLayout(InAppModuleManager.getActivity())
    containerLayout.id = nudgeCampaignPayload.containerId
    val containerDimension = calculateContainerDimension(
      style = nudgeCampaignPayload.htmlNudgeStyle,
      viewCreationMeta = viewCreationMeta
    )
    sdkInstance.logger.log {
      "$tag createPrimaryContainer(): Height: ${containerDimension.height} - " +
          "Width: ${containerDimension.width}"
    }
    // Gravity set on these FrameLayout parameters is honoured only by a FrameLayout parent.
    val containerLayoutParams =
      FrameLayout.LayoutParams(containerDimension.width, containerDimension.height)
    containerLayout.layoutParams = containerLayoutParams

    val filePathUrl =
      InAppFileManager(context, sdkInstance).getHtmlAssetsPath(campaignPayload.campaignId)
    loadHtmlContent(containerLayout, filePathUrl)
    // A failure inside this call only skips the margins, and the view is still built and returned.
    setContainerMargin(sdkInstance, containerLayoutParams)
    containerLayoutParams.gravity =
      getNudgeContainerPosition(sdkInstance, nudgeCampaignPayload.position)
    containerLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    return containerLayout
  }

  /**
   * Calculates the nudge container size as a share of the device dimensions.
   */
  private fun calculateContainerDimension(
    style: HtmlNudgeStyle,
    viewCreationMeta: ViewCreationMeta
  ): ViewDimension {
    // Each side is scaled on its own: the width from the device width and the height from the
    // device height.
    return ViewDimension(
      calculatePercentage(style.width, viewCreationMeta.deviceDimensions.width),
      calculatePercentage(style.height, viewCreationMeta.deviceDimensions.height)
    )
  }

  /**
   * Calculates and applies margin spacing for the nudge container based on position and screen dimensions.
   */
  private fun setContainerMargin(
    sdkInstance: SdkInstance,
    containerLayoutParams: FrameLayout.LayoutParams
  ) {
    // The catch covers the unsupported-position exception, so the container keeps its default
    // margins instead of failing creation.
    try {
      sdkInstance.logger.log {
        "$tag setContainerMargin(): ViewCreationMeta : $viewCreationMeta"
      }
      val spacing = transformMarginForPosition(
        nudgeCampaignPayload.htmlNudgeStyle.margin, nudgeCampaignPayload.position
      )
      sdkInstance.logger.log {
        "$tag setContainerMargin(): Transformed Margin Spacing : $spacing"
      }
      containerLayoutParams.setMargins(
        spacing.left, spacing.top, spacing.right, spacing.bottom
      )
    } catch (t: Throwable) {
      sdkInstance.logger.log(1, t) {
        "$tag setContainerMargin(): "
      }
    }
  }

  /**
   * Transform margin based on nudge position relative to screen safe area
   */
  fun transformMarginForPosition(margin: Margin, position: InAppPosition): Spacing {
    // Style margins are first converted against the device dimensions, and the bar offsets are
    // added to that result.
    val marginSpacing = calculateMarginSpacing(viewCreationMeta.deviceDimensions, margin)
    sdkInstance.logger.log {
      "$tag transformMarginForInAppPosition() : Position: $position, Margin: $margin"
    }
    sdkInstance.logger.log {
      "$tag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: $viewCreationMeta"
    }

    // In landscape the navigation bar height goes to topOffset and bottomOffset is 0, and in
    // portrait it is the reverse. For example, in portrait with a navigation bar of 48, topOffset
    // is 0 and bottomOffset is 48.
    val topOffset = if (CoreUtils.isLandscapeMode(context)) viewCreationMeta.navigationBarHeight else 0
    val bottomOffset = if (CoreUtils.isLandscapeMode(context)) 0 else viewCreationMeta.navigationBarHeight

    // Only TOP and the three bottom positions produce spacing, and every other position throws.
    return when (position) {
      // marginSpacing.top grows by the status bar height, so a top nudge starts below the status
      // bar.
      InAppPosition.TOP -> Spacing(
        marginSpacing.left,
        marginSpacing.right + topOffset,
        marginSpacing.top + viewCreationMeta.statusBarHeight,
        marginSpacing.bottom
      )

      // The bottom positions add bottomOffset to marginSpacing.bottom. In portrait, a navigation
      // bar of 48 and a marginSpacing.bottom of 16 give 64, keeping the nudge above the navigation
      // bar.
      InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM, InAppPosition.BOTTOM_RIGHT -> Spacing(
        marginSpacing.left,
        marginSpacing.right + topOffset,
        marginSpacing.top,
        marginSpacing.bottom + bottomOffset
      )

      else -> throw CouldNotCreateViewException("Unsupported InApp position: $position")
    }
  }
}
