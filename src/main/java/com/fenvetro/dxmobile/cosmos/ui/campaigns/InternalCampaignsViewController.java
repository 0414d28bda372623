/*
 * Shows one campaign at a time in a full-window popup, either as an image loaded with Glide or as
 * an HTML page in a WebView. renderBanner stores the campaign, customer id and token in fields,
 * dims the background, checks the action and screen state through isDisplayingAllowed, then posts
 * one of two show Runnables to the Handler. Each show Runnable anchors the popup through
 * showBanner, reveals the close button at once or after a delay, and schedules hideBannerAction
 * when the campaign has a duration. The ScreenStateListener and InternalCampaignCallbacks must be
 * set before renderBanner, because the show, click and check paths call them directly.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaigns;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ScreenStateListener;
import com.fenvetro.dxmobile.cosmos.ui.campaigns.model.CampaignDataModel;
import com.fullstory.FS;
import com.ralmetro.android.R;

public class InternalCampaignsViewController {

    private static final String LOG_TAG = InternalCampaignsViewController.class.getSimpleName();

    /**
     * Dummy tag for root popup View, used to pass touches through the transparent region to underlying views
     */
    private static final String CONTENT_TAG = "message.banner.content.tag";

    /**
     * Content type that sends a campaign down the WebView path in renderBanner; any other value
     * takes the image path.
     */
    private static final String CAMPAIGN_TYPE_HTML = "HTML_PAGE";
    /**
     * A campaign with exactly this priority may show even while the screen state listener reports
     * dialogs on screen.
     */
    public static final int HIGH_CAMPAIGN_PRIORITY = 10;
    /**
     * Full alpha for a drawable; calculateAlpha maps an opacity percentage onto 0 to 255 with it.
     */
    public static final int NO_TRANSPARENCY_VALUE = 255;

    @NonNull
    private final AppCompatActivity activity;
    @NonNull
    private final CosmosApplication app;

    /**
     * Built once in initViews and reused for every campaign; the view fields below are children of
     * its layout.
     */
    private PopupWindow popup;
    private ImageView popupImage;
    private WebView webView;
    private View popupClickableArea;
    private View popupCloseButton;
    private View popupBackground;

    private ScreenStateListener screenStateListener;
    private InternalCampaignCallbacks popupListener;

    /**
     * Written by renderBanner and read later, when the posted Runnables run, so they show whatever
     * campaign is stored at that moment.
     */
    private CampaignDataModel campaign;
    private String customerId;
    private String md5Token;

    /**
     * The isShowing check turns this into a no-op after a manual close, so onAutoHide is reported
     * only when this timer itself dismisses the popup.
     */
    private final Runnable hideBannerAction = new Runnable() {
        @Override
        public void run() {
            if (popup.isShowing()) {
                popup.dismiss();
                popupListener.onAutoHide();
            }
        }
    };

    /**
     * The popup is shown only from onResourceReady, so if the image fails to load nothing appears
     * and no callback is made.
     */
    private final Runnable showBannerAction = new Runnable() {
        @Override
        public void run() {
            Glide.with(activity)
                .load(campaign.getImageURL())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                        @Nullable GlideException e,
                        Object model,
                        @NonNull Target<Drawable> target,
                        boolean isFirstResource
                    ) {
                        // Returning false leaves failure handling to Glide's default behaviour for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                        @NonNull Drawable resource,
                        @NonNull Object model,
                        Target<Drawable> target,
                        @NonNull DataSource dataSource,
                        boolean isFirstResource
                    ) {
                        // The scale is a divisor: values above 1 shrink the drawable and values
                        // below 1 enlarge it, keeping its aspect ratio so it fits the wanted box.
                        final double scaleValue = getScaleFactor(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());

                        final int width = calculateScaledWidth(resource.getIntrinsicWidth(), scaleValue);
                        final int height = calculateScaledHeight(resource.getIntrinsicHeight(), scaleValue);

                        // Layout params are applied before the popup is shown, so the image is
                        // already placed by margin or centred when it appears.
                        configurePopupImage(width, height);

                        if (showBanner()) {
                            popupImage.setVisibility(View.VISIBLE);
                            webView.setVisibility(View.GONE);
                            popupClickableArea.setVisibility(View.VISIBLE);
                            popupCloseButton.setVisibility(View.GONE);
                            if (campaign.isCloseButton()) {
                                if (campaign.getCloseButtonDelay() != 0) {
                                    uiHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            popupCloseButton.setVisibility(View.VISIBLE);
                                        }
                                    }, campaign.getCloseButtonDelay());
                                } else {
                                    popupCloseButton.setVisibility(View.VISIBLE);
                                }
                            }
                            // Auto-hide waits for the duration plus the
                            // banner_transparency_timeout resource; a duration of 5000 with a
                            // timeout of 500 posts hideBannerAction after 5500 ms, and a duration
                            // of 0 keeps the popup until it is closed.
                            if (campaign.getDuration() != 0) {
                                final long TRANSPARENCY_TIMEOUT = app.getResources().getInteger(R.integer.banner_transparency_timeout);
                                long totalTime = TRANSPARENCY_TIMEOUT + campaign.getDuration();
                                uiHandler.postDelayed(hideBannerAction, totalTime);
                            }
                            popupListener.onShow();
                        }

                        // Returning false lets Glide go on to set the drawable into popupImage
                        // through into().
                        return false;
                    }
                })
                .into(popupImage);
        }
    };

    /**
     * Unlike the image path, the popup is shown at once and the page loads inside it afterwards.
     */
    private final Runnable showHtmlPageAction = new Runnable() {
        @Override
        public void run() {
            if (showBanner()) {
                popupImage.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                popupCloseButton.setVisibility(View.GONE);

                if (campaign.isCloseButton()) {
                    if (campaign.getCloseButtonDelay() == 0) {
                        popupCloseButton.setVisibility(View.VISIBLE);
                    } else {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                popupCloseButton.setVisibility(View.VISIBLE);
                            }
                        }, campaign.getCloseButtonDelay());
                    }
                }
                if (campaign.getDuration() != 0) {
                    final long TRANSPARENCY_TIMEOUT = app.getResources().getInteger(R.integer.banner_transparency_timeout);
                    long totalTime = TRANSPARENCY_TIMEOUT + campaign.getDuration();
                    uiHandler.postDelayed(hideBannerAction, totalTime);
                }


                // The page receives the customer id, campaign id and md5Token as query parameters
                // appended to the action URL; a null value is written as the text null.
                String url = campaign.getActionUrl() + "?customerId=" + customerId +
                        "&campaignId=" + campaign.getId() + "&authToken=" + md5Token;
                FS.trackWebView(webView);
                webView.loadUrl(url);
                // Clicks go to the page itself; the clickable overlay that reports onClick is used
                // only on the image path.
                popupClickableArea.setVisibility(View.GONE);
                popupListener.onShow();
            }
        }
    };

    /**
     * Created without a Looper argument, so it posts to the constructing thread's looper; every
     * posted action touches views and so needs that to be the main thread.
     */
    private final Handler uiHandler = new Handler();

    /**
     * Builds all views right away, so the activity must already have a window.
     */
    InternalCampaignsViewController(AppCompatActivity activity) {
        this.activity = activity;
        app = (CosmosApplication) activity.getApplication();
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View popupLayout = inflater.inflate(R.layout.cosmos_banner_popup_layout, null);
        popupLayout.setTag(CONTENT_TAG);

        // The popup size is fixed here from the decor view's current size and never updated;
        // getScaleFactor and configurePopupImage read it back through popup.getWidth and
        // getHeight.
        double width = activity.getWindow().getDecorView().getWidth();
        double height = activity.getWindow().getDecorView().getHeight();
        // The last argument makes the popup non-focusable, so key events stay with the activity.
        popup = new PopupWindow(popupLayout, (int) width, (int) height, false);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.banner_popup_animation);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // consume the event unless the touched view contains the CONTENT_TAG view
                return v.findViewWithTag(CONTENT_TAG) == null;
            }
        });

        popupImage = (ImageView) popupLayout.findViewById(R.id.popup_image);
        webView = (WebView) popupLayout.findViewById(R.id.popup_web_view);
        popupClickableArea = popupLayout.findViewById(R.id.popup_clickable_area);
        popupBackground = popupLayout.findViewById(R.id.popup_background);
        popupClickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupListener.onClick();
            }
        });
        popupCloseButton = popupLayout.findViewById(R.id.popup_close_button);
        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCloseButtonClick();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        // A finished URL containing success or error closes the popup exactly as the close button
        // does, including the onCloseButtonClick callback.
        FS.setWebViewClient(webView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains("success") || url.contains("error")) {
                    handleCloseButtonClick();
                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * The popup needs a view of the activity's window as its anchor: the focused one, else the
     * window's decor view (in touch mode no view may hold focus). Without one nothing is shown,
     * and the caller skips visibility changes, timers and onShow.
     */
    private boolean showBanner() {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().peekDecorView();
        }
        if (view == null) {
            return false;
        }
        popup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        return true;
    }

    public void setScreenStateListener(ScreenStateListener screenStateListener) {
        this.screenStateListener = screenStateListener;
    }

    public void setPopupCallbacks(InternalCampaignCallbacks listener) {
        this.popupListener = listener;
    }

    private void configurePopupBackground() {
        popupBackground.setBackground(prepareBackground());
    }

    /**
     * Multiplying before dividing keeps integer precision: opacity 60 gives 60 * 255 / 100 = 153,
     * and opacity 100 gives 255.
     */
    private int calculateAlpha() {
        return campaign.getOpacity() * NO_TRANSPARENCY_VALUE / 100;
    }

    /**
     * A width of 1200 with scale 2.0 becomes 600; the cast truncates any fraction.
     */
    private int calculateScaledWidth(int width, double scaleValue) {
        return (int) (width / scaleValue);
    }

    private int calculateScaledHeight(int height, double scaleValue) {
        return (int) (height / scaleValue);
    }

    /**
     * Cancels the pending auto-hide first so onAutoHide cannot follow a manual close;
     * onCloseButtonClick is reported even if the popup was not showing.
     */
    private void handleCloseButtonClick() {
        uiHandler.removeCallbacks(hideBannerAction);
        if (popup.isShowing()) {
            popup.dismiss();
        }
        popupListener.onCloseButtonClick();
    }

    /**
     * A valid action is required first; after that the campaign shows when no dialogs are open, or
     * regardless of dialogs when its priority equals HIGH_CAMPAIGN_PRIORITY.
     */
    public boolean isDisplayingAllowed() {
        return checkActionCondition() &&
                (screenStateListener.haveNoDialogs() ||
                 campaign.getPriority() == HIGH_CAMPAIGN_PRIORITY);
    }

    /**
     * Same dismissal as the close button, but no callback is reported.
     */
    public void close() {
        uiHandler.removeCallbacks(hideBannerAction);
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isBannerShowing() {
        return popup.isShowing();
    }

    /**
     * Returns true once a show action is posted, not once the popup is visible: showing can still
     * be skipped when showBanner finds no anchor or the image fails to load. The background is
     * prepared before the check, even when false is returned.
     */
    public boolean renderBanner(@NonNull CampaignDataModel campaign, String customerId, String md5Token) {
        this.campaign = campaign;
        this.customerId = customerId;
        this.md5Token = md5Token;
        configurePopupBackground();
        if (isDisplayingAllowed()) {
            if (campaign.getCampaignContentType().equals(CAMPAIGN_TYPE_HTML)) {
                uiHandler.post(showHtmlPageAction);
            } else {
                uiHandler.post(showBannerAction);
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts four actions: EXTERNAL and INTERNAL always, SWITCH_ACCOUNT_TYPE_DEMO only on a real
     * account and SWITCH_ACCOUNT_TYPE_LIVE only on a non-real one; a null campaign or a null,
     * empty or other action gives false.
     */
    private boolean checkActionCondition() {
        boolean flag = campaign != null &&
                campaign.getAction() != null &&
                !TextUtils.isEmpty(campaign.getAction());
        if (flag) {
            final String action = campaign.getAction();
            if (action.equals("SWITCH_ACCOUNT_TYPE_DEMO")) {
                flag = screenStateListener.isRealAccountType();
            } else if (action.equals("SWITCH_ACCOUNT_TYPE_LIVE")) {
                flag = !screenStateListener.isRealAccountType();
            } else if (!action.equals("EXTERNAL") &&
                       !action.equals("INTERNAL")) {

                flag = false;
            }
        }
        return flag;
    }

    private double getScaleFactor(int bitmapWidth, int bitmapHeight) {

        int wantedWidth;
        int wantedHeight;

        // Without both percentages, the box is the whole popup less the padding resource on each
        // side.
        if (campaign.getWidthPercentage() == 0 || campaign.getHeightPercentage() == 0) {
            final int padding = activity.getResources().getDimensionPixelSize(R.dimen.banner_popup_padding);
            wantedWidth = popup.getWidth() - padding * 2;
            wantedHeight = popup.getHeight() - padding * 2;
        } else {
            wantedWidth = popup.getWidth() * campaign.getWidthPercentage() / 100;
            // maxHeightPercentage is the room left under the top margin. A height percentage that
            // fits inside it is used as is, otherwise it is capped: margin 10 with height 95 gives
            // 90. A margin of 0, or of 100 or more, falls back to the plain height percentage.
            int maxHeightPercentage = 100 - campaign.getMarginHeight();

            if (maxHeightPercentage > 0 && maxHeightPercentage < 100) {
                if (maxHeightPercentage - campaign.getHeightPercentage() > 0) {
                    maxHeightPercentage = campaign.getHeightPercentage();
                }
                wantedHeight = popup.getHeight() * maxHeightPercentage / 100;
            } else {
                wantedHeight = popup.getHeight() * campaign.getHeightPercentage() / 100;
            }
        }

        // A bitmap narrower than the box is bound by height, otherwise by width. For example, a
        // 1080x1920 popup at 80% width and 50% height with margin 10 gives an 864x960 box; a
        // 600x800 bitmap has ratio 0.75 < 0.9, so the scale is 800 / 960, about 0.83, and it draws
        // at 720x960.
        if ((double) bitmapWidth / (double) bitmapHeight < (double) wantedWidth / (double) wantedHeight) {
            return (double) bitmapHeight / (double) wantedHeight;
        }
        return (double) bitmapWidth / (double) wantedWidth;
    }

    /**
     * With both percentages set, the image sits at a top margin of that percentage of the popup
     * height, for example 10% of 1920 is 192 px; otherwise it is centred in the parent.
     */
    private void configurePopupImage(int width, int height) {
        final RelativeLayout.LayoutParams lytParams = new RelativeLayout.LayoutParams(width, height);

        if (campaign.getHeightPercentage() != 0 && campaign.getWidthPercentage() != 0) {
            final int margin = popup.getHeight() * campaign.getMarginHeight() / 100;
            lytParams.topMargin = margin;
        } else {
            lytParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        }

        popupImage.setLayoutParams(lytParams);
    }

    /**
     * Black overlay whose alpha comes from the campaign's opacity percentage.
     */
    private Drawable prepareBackground() {
        final ColorDrawable background = new ColorDrawable(Color.BLACK);
        background.setAlpha(calculateAlpha());

        return background;
    }
}
