/*
 * Fills a recycled card row from a basic-template card and wires up its clicks. onBind first hides
 * the optional views and restores the default background. It then walks the widgets of the card's
 * first container and routes each one, by its widgetId and widgetType, to the image, header,
 * message or call-to-action button. Images load through Glide with a placeholder whose content
 * description is replaced by the widget's own once the real image is ready. A click on the row or
 * the button hides the unclicked indicator and passes the actions to ActionHandler, and a long
 * click offers deletion through the CardListAdapter.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.Container
import com.moengage.cards.core.model.Widget
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.cards.core.model.enums.WidgetType
import com.moengage.cards.ui.R
import com.moengage.cards.ui.adapter.CardListAdapter
import com.moengage.cards.ui.adapter.ViewHolder
import com.moengage.cards.ui.internal.ActionHandler
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.cards.ui.internal.formatTime
import com.moengage.cards.ui.widgets.MoEUnClickedIndicator
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils

/**
 * Every view reference is looked up once, when the holder is built. Because each property has a
 * non-null Kotlin type, a layout that lacks one of these ids fails at construction with a
 * NullPointerException.
 */
@Keep
internal class BasicViewHolder(
    val view: View,
    private val sdkInstance: SdkInstance
) : ViewHolder(view) {

    private val tag = "CardsUI_3.2.0_BasicViewHolder"
    private val image: ImageView = view.findViewById(R.id.card_image)
    private val header: TextView = view.findViewById(R.id.card_header)
    private val unClickedIndicator: MoEUnClickedIndicator = view.findViewById(R.id.unclicked_indicator)
    private val message: TextView = view.findViewById(R.id.card_message)
    private val time: TextView = view.findViewById(R.id.card_time)
    private val ctaButton: Button = view.findViewById(R.id.cta_button)
    private val pinIndicator: ImageView = view.findViewById(R.id.pin_indicator)

    /**
     * Get the image view dimensions based on the orientation.
     *
     * @param context current activity context.
     */
    private fun getImageViewDimensions(context: Context): ViewDimension {
        // The image is a square whose side is an integer share of the screen width minus 8dp of
        // padding on each side. For example, with a 1080 px screen and dpToPx giving 24 px, the
        // usable width is 1080 - 48 = 1032, which gives a side of 172 in portrait and 103 in
        // landscape or on a tablet.
        val deviceDimension = CoreUtils.getScreenDimension(context)
        // Device width minus the horizontal padding on both sides
        val availableDeviceWidth =
            deviceDimension.width - 2 * CoreUtils.dpToPx(
                context, 8.0
            )
        sdkInstance.logger.log { "$tag getImageViewDimensions() : Device Dimension: $deviceDimension" }
        // check orientation
        return if (CoreUtils.isLandscapeMode(context) || CoreUtils.isTablet(context)) {
            sdkInstance.logger.log { "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet." }
            // If the orientation is landscape or it is a tablet, use a square image
            // a tenth of the available width.
            val imageDimen = availableDeviceWidth / 10
            val dimension = ViewDimension(imageDimen, imageDimen)
            sdkInstance.logger.log { "$tag getImageViewDimensions() : ImageView Demension: $dimension" }
            dimension
        } else {
            sdkInstance.logger.log { "$tag getImageViewDimensions() : Device is in portrait mode." }
            // In portrait mode use a square image a sixth of the available width.
            val imageDimen = availableDeviceWidth / 6
            val dimension = ViewDimension(imageDimen, imageDimen)
            sdkInstance.logger.log { "$tag getImageViewDimensions() : ImageView Dimension: $dimension" }
            dimension
        }
    }

    /**
     * Holders are reused across cards, so every view that only some cards show is hidden again
     * here. Otherwise a button, image, pin or message from a previously bound card would stay
     * visible on this one.
     */
    private fun resetDefaultState(context: Context) {
        image.visibility = View.GONE
        unClickedIndicator.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        message.visibility = View.GONE
        view.setBackgroundColor(
            context.resources.getColor(
                R.color.card_background
            )
        )
    }

    private fun setUpImage(
        activity: Activity,
        widget: Widget,
        staticImageAccessibilityData: Map<CardStaticImageType, AccessibilityData>
    ) {
        // The size is computed before the empty check, but it is only applied when there is
        // content to load.
        val imageViewDimension = getImageViewDimensions(activity)
        // With no URL the image stays GONE, as left by resetDefaultState.
        if (widget.content.isEmpty()) {
            return
        }
        image.layoutParams.height = imageViewDimension.height
        image.layoutParams.width = imageViewDimension.width
        image.visibility = View.VISIBLE
        // Any configured value above -1 is used, so 0 also counts as configured. Only -1 or lower
        // falls back to the bundled placeholder drawable.
        @DrawableRes
        val placeHolder: Int = if (sdkInstance.initConfig.cards.cardPlaceHolderImage > -1) {
            sdkInstance.initConfig.cards.cardPlaceHolderImage
        } else {
            R.drawable.card_placeholder
        }
        // While the placeholder is showing, the description comes from the adapter's
        // loading-placeholder entry. It is null when the map has no such entry.
        image.contentDescription =
            staticImageAccessibilityData[CardStaticImageType.LOADING_PLACE_HOLDER]?.contentDescription
        // The GIF decoder is chosen only when the content is recognised as a GIF and Glide is
        // present. Every other case takes the plain drawable path, which also center-crops the
        // image.
        if (CoreUtils.isGif(widget.content) && CoreUtils.isGlideAvailable()) {
            // The application context ties the request to the app's lifecycle rather than to this
            // activity's lifecycle.
            Glide.with(CoreUtils.getApplicationContext(activity))
                .asGif()
                .load(widget.content)
                .placeholder(placeHolder)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its own failure handling, so
                        // the placeholder stays visible and the loading description stays in
                        // place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only a successful load replaces the loading description with the
                        // widget's own. Returning false lets Glide still set the image on the
                        // view.
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        return false
                    }
                })
                .into(image)
        } else {
            Glide.with(CoreUtils.getApplicationContext(activity))
                .load(widget.content)
                .centerCrop()
                .placeholder(placeHolder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        return false
                    }
                })
                .into(image)
        }
    }

    /**
     * With empty content the button stays GONE, as left by resetDefaultState.
     */
    private fun setupCta(widget: Widget, activity: Activity, card: Card) {
        if (widget.content.isEmpty()) {
            sdkInstance.logger.log { "$tag setupCta() : Widget text missing will not show widget." }
            return
        }
        ctaButton.text = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE
        // The listener is set again on every bind, so it always refers to the card and widget that
        // are currently bound. The widgetId is passed along with the widget's own action list.
        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance).performActions(
                activity,
                widget.actionList,
                card,
                widget.widgetId
            )
        }
    }

    internal fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: ImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        // Reset must come before any widget is applied, so the widgets then show only the views
        // this card needs.
        resetDefaultState(activity.applicationContext)
        // Only the first container is used. An empty container list throws here, and
        // DefaultCardAdapter catches and logs that.
        val container: Container = card.template.containers[0]
        for (widget in container.widgetList) {
            sdkInstance.logger.log { "$tag onBind() : Widget: $widget" }
            when {
                // A widget must match both its id and its type. For example, id 1 with type IMAGE
                // matches no branch and is silently ignored.
                widget.widgetId == 0 && widget.widgetType == WidgetType.IMAGE -> {
                    setUpImage(activity, widget, cardListAdapter.accessibilityData)
                }

                widget.widgetId == 1 && widget.widgetType == WidgetType.TEXT -> {
                    val htmlHeader = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    header.text = htmlHeader
                    // The header text doubles as the content description for the whole row.
                    view.contentDescription = htmlHeader
                }

                widget.widgetId == 2 && widget.widgetType == WidgetType.TEXT -> {
                    if (widget.content.isEmpty()) {
                        sdkInstance.logger.log(1) { "$tag onBind() : Widget text missing will not show widget." }
                        // This skips to the next widget and leaves the message GONE.
                        continue
                    }
                    message.text = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    message.visibility = View.VISIBLE
                }

                widget.widgetId == 3 && widget.widgetType == WidgetType.BUTTON -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // The pin shows only for a pinned card that sits in the first position. A pinned card
        // bound at any other position shows no pin.
        if (card.metaData.pinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
            pinIndicator.contentDescription =
                cardListAdapter.accessibilityData[CardStaticImageType.PIN_CARD]?.contentDescription
        }
        if (card.metaData.campaignState.clicked.not()) {
            unClickedIndicator.visibility = View.VISIBLE
        }

        // A tap on the row runs the container's actions, with no widget id. A tap on the CTA
        // button runs that widget's actions instead.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance).performActions(activity, container.action, card)
        }
        val containerStyle = container.style
        // The color string goes to Color.parseColor, for example "#FF0000". A string it cannot
        // parse throws, and the caller's catch logs it after the widgets have already been bound.
        if (containerStyle?.backgroundColor != null &&
            containerStyle.backgroundColor.isNotEmpty()
        ) {
            view.setBackgroundColor(Color.parseColor(containerStyle.backgroundColor))
        }
        // This relabels the long-click accessibility action with the delete label, so assistive
        // tools announce deletion. Passing a null command keeps the long-click listener below as
        // the handler.
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
            CoreUtils.getApplicationContext(view.context).getString(R.string.delete_card_action_label),
            null
        )
        // The dialog lists one delete item. Choosing it removes the card at the position captured
        // when this row was bound. Returning true consumes the long click.
        view.setOnLongClickListener {
            sdkInstance.logger.log { "$tag onBind() : Long click callback" }
            AlertDialog.Builder(activity)
                .setItems(arrayOf<CharSequence>(activity.applicationContext.getString(R.string.delete_card))) { _, _ ->
                    cardListAdapter.removeCard(position, card)
                }
                .create()
                .show()
            true
        }
        // updatedTime is multiplied by 1000 before formatting, for example 1700000000 becomes
        // 1700000000000.
        time.text = formatTime(
            sdkInstance,
            card.metaData.updatedTime * 1000
        )
    }
}
