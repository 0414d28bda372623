/*
 * Binds one card into a fixed layout of image, title, message, button, time, pin marker and
 * unclicked marker. onBind first hides the optional views, then walks the widgets of the card's
 * first container and routes each one by its id and type to image, text or button setup. It then
 * wires click, long-click and accessibility behaviour. Images are sized from the screen: GIFs go
 * through Glide when it is available, and anything else goes through the supplied ImageLoader,
 * which calls back into scaleBitmapAndLoadImage. Because holders are recycled, the reset must run
 * before any setup step.
 */
package com.moengage.cards.ui.internal.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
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
import com.fullstory.FS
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
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.utils.CoreUtils

@Keep
internal class IllustrationViewHolder(private val view: View, private val sdkInstance: SdkInstance) :
    ViewHolder(view) {
    /**
     * Prefix for every log message written by this holder.
     */
    private val tag = "CardsUI_3.2.0_IllustrationViewHolder"
    private val image: ImageView
    private val header: TextView
    private val unClickedIndicator: MoEUnClickedIndicator
    private val message: TextView
    private val time: TextView
    private val ctaButton: Button
    private val pinIndicator: ImageView

    /**
     * The child views are looked up once here, so each bind only updates them and never searches
     * the view tree again.
     */
    init {
        image = view.findViewById(R.id.e)
        header = view.findViewById(R.id.d)
        unClickedIndicator = view.findViewById(R.id.p)
        message = view.findViewById(R.id.f)
        time = view.findViewById(R.id.n)
        ctaButton = view.findViewById(R.id.b)
        pinIndicator = view.findViewById(R.id.j)
    }

    /**
     * Width is the screen width minus 8 dp on each side. For example, 1080 px with 8 dp equal to
     * 24 px gives 1032 px. In portrait the result is 1032 x 516, always 2:1. On tablets or in
     * landscape the width is first divided by 2.25, so 2352 becomes 1045 (truncated), giving 1045
     * x 522.
     */
    private fun getImageViewDimensions(context: Context): ViewDimension {
        val deviceDimension = CoreUtils.getScreenDimension(context)
        val width = deviceDimension.width - CoreUtils.dpToPx(context, 8.0) * 2
        sdkInstance.logger.log {
            "$tag getImageViewDimensions() : Device Dimension: $deviceDimension"
        }
        return if (CoreUtils.isLandscapeMode(context) || CoreUtils.isTablet(context)) {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet."
            }
            val viewHeight = (width / 2.25).toInt()
            ViewDimension(viewHeight, viewHeight / 2).apply {
                sdkInstance.logger.log {
                    "$tag getImageViewDimensions() : ImageView Dimension: $this"
                }
            }
        } else {
            sdkInstance.logger.log {
                "$tag getImageViewDimensions() : Device is in portrait mode."
            }
            ViewDimension(width, width / 2).apply {
                sdkInstance.logger.log {
                    "$tag getImageViewDimensions() : ImageView Dimension: $this"
                }
            }
        }
    }

    /**
     * Recycled holders keep the visibility of a previous card, so every optional view starts
     * hidden here. The later steps show only what the current card has, and the background returns
     * to the default colour.
     */
    private fun resetDefaultState(context: Context) {
        unClickedIndicator.visibility = View.GONE
        message.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        @Suppress("DEPRECATION") view.setBackgroundColor(context.resources.getColor(R.color.a))
    }

    /**
     * Used as the ImageLoader callback. It scales the bitmap to fit the view dimension, keeping
     * the aspect ratio, with integer division. A 400x800 bitmap in a 1032x516 view becomes 258x516
     * and is fit-centred. An 800x400 bitmap in the same view becomes 1032x516. Any error is logged
     * and swallowed, so the placeholder stays.
     */
    private fun scaleBitmapAndLoadImage(
        imageView: ImageView, bitmap: Bitmap,
        viewDimension: ViewDimension, widget: Widget
    ) {
        try {
            val bitmapDimension = ViewDimension(bitmap.width, bitmap.height)
            // Scale the bitmap to the view dimension, keeping its aspect ratio.
            val scaledBitmap: Bitmap = when {
                (bitmapDimension.height >= bitmapDimension.width) -> {
                    val width = (bitmapDimension.width * viewDimension.height) / bitmapDimension.height
                    Bitmap.createScaledBitmap(bitmap, width, viewDimension.height, true)
                }

                else -> {
                    val height = (bitmapDimension.height * viewDimension.width) / bitmapDimension.width
                    Bitmap.createScaledBitmap(bitmap, viewDimension.width, height, true)
                }
            }

            // The view is updated through the main looper, so it is touched only on the UI thread,
            // whichever thread invoked the callback.
            val mainHandler = Handler(Looper.getMainLooper())
            val runnable = Runnable {
                imageView.setImageBitmap(scaledBitmap)
                if (bitmapDimension.height >= bitmapDimension.width)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.contentDescription = widget.accessibilityData?.contentDescription
            }

            mainHandler.post(runnable)
        } catch (ex: Throwable) {
            sdkInstance.logger.log(1, ex) {
                "$tag scaleBitmapAndLoadImage() : "
            }
        }
    }

    /**
     * An empty label leaves the button hidden, as set by resetDefaultState. A click hides the
     * unclicked marker at once, then runs the widget's own action list tagged with its widget id.
     */
    private fun setupCta(widget: Widget, activity: Activity, card: Card) {
        if (widget.content.isEmpty()) {
            sdkInstance.logger.log {
                "$tag setupCta() : Widget text missing will not show widget."
            }
            return
        }
        ctaButton.text = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE
        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            val actionHandler = ActionHandler(sdkInstance)
            actionHandler.performActions(activity, widget.actionList, card, widget.widgetId)
        }
    }

    /**
     * The view is resized and shows a placeholder before loading starts, so the layout does not
     * jump when the image arrives. A configured placeholder is used when it is above -1; otherwise
     * the built-in drawable is used. The placeholder's accessibility text is swapped for the
     * widget's text once the image is shown.
     */
    private fun setupImage(
        activity: Activity,
        widget: Widget,
        imageLoader: ImageLoader,
        card: Card,
        staticImageAccessibilityData: Map<CardStaticImageType, AccessibilityData>
    ) {
        val viewDimension = getImageViewDimensions(activity)
        image.layoutParams.height = viewDimension.height
        image.layoutParams.width = viewDimension.width
        val placeholder = if (sdkInstance.initConfig.cards.cardPlaceHolderImage > -1
        ) sdkInstance.initConfig.cards.cardPlaceHolderImage else R.drawable.a
        FS.Resources_setImageResource(image, placeholder)
        image.contentDescription =
            staticImageAccessibilityData[CardStaticImageType.LOADING_PLACE_HOLDER]?.contentDescription
        if (CoreUtils.isGif(widget.content) && CoreUtils.isGlideAvailable()) {
            // Glide loads with the application context rather than the activity.
            Glide.with(CoreUtils.getApplicationContext(activity))
                .asGif()
                .load(widget.content)
                .placeholder(placeholder)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide handle the failure itself, so the placeholder
                        // remains.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        image.contentDescription = widget.accessibilityData?.contentDescription
                        // Returning false lets Glide put the GIF into the view as usual.
                        return false
                    }
                })
                .into(image)
            return
        } else {
            // Non-GIF content, or GIFs when Glide is missing, go to the ImageLoader, which hands
            // the bitmap to scaleBitmapAndLoadImage.
            imageLoader.loadImage(
                activity.applicationContext, widget.content, image, viewDimension,
                card.cardId, widget, ::scaleBitmapAndLoadImage
            )
        }
    }

    fun getView(): View {
        return view
    }

    /**
     * The position is captured for the pin check and for card removal on long click.
     */
    internal fun onBind(
        activity: Activity, card: Card,
        imageLoader: ImageLoader, position: Int, cardListAdapter: CardListAdapter
    ) {
        resetDefaultState(activity.applicationContext)
        // Only the first container is read, so the card template must have at least one container.
        val container = card.template.containers[0]
        // Widgets are matched by both id and type. Any other combination is ignored, and a
        // repeated id overwrites the earlier value.
        for (widget in container.widgetList) {
            sdkInstance.logger.log {
                "$tag onBind() : Widget: $widget"
            }
            when {
                (widget.widgetId == 0 && widget.widgetType == WidgetType.IMAGE) -> {
                    setupImage(activity, widget, imageLoader, card, cardListAdapter.accessibilityData)
                }

                (widget.widgetId == 1 && widget.widgetType == WidgetType.TEXT) -> {
                    val title = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    header.text = title
                    // The title also becomes the description of the whole card view.
                    view.contentDescription = title
                }

                (widget.widgetId == 2 && widget.widgetType == WidgetType.TEXT) -> {
                    if (widget.content.isEmpty()) {
                        sdkInstance.logger.log {
                            "$tag onBind() : Widget text missing will not show widget"
                        }
                        // An empty message skips to the next widget and leaves the message view
                        // hidden.
                        continue
                    }
                    message.text = HtmlCompat.fromHtml(widget.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    message.visibility = View.VISIBLE
                }

                (widget.widgetId == 3 && widget.widgetType == WidgetType.BUTTON) -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // The pin marker is shown only for a pinned card in the first position of the list.
        if (card.metaData.pinned && position == 0) {
            pinIndicator.visibility = View.VISIBLE
            pinIndicator.contentDescription =
                cardListAdapter.accessibilityData[CardStaticImageType.PIN_CARD]?.contentDescription
        }

        if (!card.metaData.campaignState.clicked) {
            unClickedIndicator.visibility = View.VISIBLE
        }
        // The click hides the unclicked marker immediately and runs the container's action, not a
        // widget's.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            ActionHandler(sdkInstance).performActions(activity, container.action, card)
        }

        // A missing or empty colour keeps the default background set during the reset.
        container.style?.backgroundColor?.let {
            if (it.isNotEmpty()) view.setBackgroundColor(Color.parseColor(it))
        }

        // Gives the long-click action a custom spoken label for accessibility services.
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK,
            CoreUtils.getApplicationContext(view.context).getString(R.string.b),
            null
        )

    // Shows a one-item dialog. Picking the item removes the card at the position captured at bind
    // time. Returning true marks the long click as consumed.
    view.setOnLongClickListener {
        sdkInstance.logger.log {
            "$tag onBind() : Long click callback"
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val dialogList = arrayOf<CharSequence>(
            activity.applicationContext.getString(R.string.a)
        )

        builder.setItems(dialogList) { _, _ ->
            cardListAdapter.removeCard(position, card)
        }
        builder.create().show()
        true
    }

    // The updated time is multiplied by 1000, so a stored value of 90 is passed as 90000.
    time.text = formatTime(sdkInstance, card.metaData.updatedTime * 1000)
}

}
