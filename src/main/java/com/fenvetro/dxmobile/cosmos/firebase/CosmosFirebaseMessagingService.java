/*
 * Turns incoming Firebase Cloud Messaging messages into notifications and records token refreshes.
 * onMessageReceived drops AppsFlyer uninstall-tracking messages, hands MoEngage payloads to the
 * MoEngage helper, and turns every other message into a NotificationData that is shown only when
 * it has a body. handleMessage fills compact and expanded RemoteViews with the title and body,
 * creates the channel and builds the notification; the tap action depends on the API level. If an
 * image URL is present, an AsyncTask loads and rounds the image before posting; otherwise the
 * notification is posted at once. onNewToken stores the new token, reports it to analytics and
 * passes it to AppsFlyer.
 */
package com.fenvetro.dxmobile.cosmos.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity;
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils;
import com.fullstory.FS;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ralmetro.android.R;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.pushbase.MoEPushHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import ua.ralnorex.cosmos.analytics.events.OldKibanaEvent;
import ua.ralnorex.cosmos.utils.ImageUtilsKt;

public class CosmosFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "MessagingService";
    /**
     * Radius passed to ImageUtilsKt.toRoundedBitmap when a downloaded image is placed in the
     * views.
     */
    public static final int PICTURE_RADIUS = 10;//dp
    private static final String TITLE = "title";
    private static final String BODY = "body";
    private static final String IMAGE_URL = "image_url";
    public static final String CONTENT_ID = "contentId";
    public static final String PROMOTION_ID = "promotionId";
    public static final String SUBSCRIBER_ID = "subscriberId";
    /**
     * Extra key under which the parcelable NotificationData is attached to both kinds of tap
     * intent.
     */
    public static final String NOTIFICATION_DATA = "notification_data";

    /**
     * Static bridge so the anonymous AsyncTask in loadImageAndShowNotification can reach the outer
     * instance's private showNotification.
     */
    static void postNotification(CosmosFirebaseMessagingService cosmosFirebaseMessagingService, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder) {
        cosmosFirebaseMessagingService.showNotification(notificationManager, notificationBuilder);
    }

    /**
     * Request code 0 with no update flag: a second push with the same URL gets the existing
     * PendingIntent, while a different URL makes a different intent and so a new one.
     */
    private PendingIntent httpLinkPendingIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent deepLinkPendingIntent(NotificationData notificationData) {
        Intent intent = new Intent(this, CosmosSplashscreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NOTIFICATION_DATA, notificationData);
        // The URL also travels as a plain "url" extra, beside the parcelled copy.
        intent.putExtra("url", notificationData.getUrl());
        // Intents that differ only in extras match, so each push gets its own request code (the
        // current time, as its notification ID) and keeps its own link.
        return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private PendingIntent preparePendingIntent(NotificationData notificationData) {
        if (!TextUtils.isEmpty(notificationData.getUrl()) &&
                notificationData.getUrl().startsWith(getApp().getString(R.string.rr))) {
            return httpLinkPendingIntent(notificationData.getUrl());
        } else {
            return deepLinkPendingIntent(notificationData);
        }
    }

    /**
     * Before API 31, a tap goes through the broadcast receiver. Each push gets its own request
     * code (the current time), so each notification keeps its own data.
     */
    private PendingIntent preparePendingIntentOld(NotificationData notificationData) {
        Intent notificationIntent = new Intent(this, NotificationClickBroadcastReceiver.class);
        notificationIntent.putExtra(NOTIFICATION_DATA, notificationData);
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this push's extras.
        return PendingIntent.getBroadcast(this,
                (int) System.currentTimeMillis(),
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the notification with the default notification sound, auto-cancel, the decorated
     * custom-view style and a tap intent chosen by API level. When there is no image URL, the Je
     * icon goes into the large icon on API 33+ or into the compact Uo view below that, and the
     * expanded view hides Uo. When there is an image URL, the views keep their layout state until
     * the image is loaded.
     */
    private NotificationCompat.Builder buildNotification(NotificationData notificationData, String channelId, RemoteViews miniNotificationView, RemoteViews remoteViews) {
        final int apiLevel = Build.VERSION.SDK_INT;

        PendingIntent pendingIntent;

        if (apiLevel >= Build.VERSION_CODES.S) {
            pendingIntent = preparePendingIntent(notificationData);
        } else {
            pendingIntent = preparePendingIntentOld(notificationData);
        }

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String title = notificationData.getTitle();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.Ie);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(notificationSound);
        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notificationBuilder.setContentIntent(pendingIntent);

        if (TextUtils.isEmpty(notificationData.getImageUrl())) {
            if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
                notificationBuilder.setLargeIcon(getLargeIconBitmap());
                miniNotificationView.setViewVisibility(R.id.Uo, View.GONE);
            } else {
                miniNotificationView.setImageViewBitmap(R.id.Uo, getLargeIconBitmap());
                miniNotificationView.setViewVisibility(R.id.Uo, View.VISIBLE);
            }

            remoteViews.setViewVisibility(R.id.Uo, View.GONE);
        }

        notificationBuilder.setCustomContentView(miniNotificationView);
        notificationBuilder.setCustomBigContentView(remoteViews);

        // A colour resource of 0 leaves the builder's default accent in place.
        int color = getColor(R.color.o1);
        if (color != 0) {
            notificationBuilder.setColor(color);
        }

        // Sets the title only when it is non-empty; the custom views already show it as text.
        if (!TextUtils.isEmpty(title)) {
            notificationBuilder.setContentTitle(title);
        }

        return notificationBuilder;
    }

    /**
     * Draws the Je vector drawable into a new 256dp square ARGB_8888 bitmap on each call.
     */
    public Bitmap getLargeIconBitmap() {
        Drawable vectorDrawable = AppCompatResources.getDrawable(getApplicationContext(),
                R.drawable.Je);
        int imageSize = UIUtils.dpToPixel(getApplicationContext(), 256);
        Bitmap bitmap = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, imageSize, imageSize);
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        System.out.println("fifi onMessageReceived  " + remoteMessage);
        Map<String, String> remoteData = remoteMessage.getData();
        if (remoteData.containsKey("af-uinstall-tracking")) {
            // AppsFlyer uninstall-tracking messages are not shown.
            return;
        }

        // Catching Throwable means a failure in either handler is logged through FS and does not
        // escape the service.
        try {
            Map<String, String> data = remoteMessage.getData();
            MoEPushHelper moEPushHelper = MoEPushHelper.getInstance();
            if (moEPushHelper.isFromMoEngagePlatform(data)) {
                System.out.println("fifi moengage handlePush");
                handleMoEngagePush(data);
            } else {
                // uri and u are read only for the log line below.
                String uri = data.get("uri");
                String u = data.get("u");
                System.out.println("fifi " + "handlePush onMessageReceived messageType=" + remoteMessage.getMessageType() + " uri=" + uri + " u=" + u);

                handleFirebasePush(remoteMessage);
            }
        } catch (Throwable e) {
            FS.log_e(TAG, "Failed to process FCM message", e);
        }
    }

    /**
     * Writes the title and body into the tC and U7 views of both layouts, then registers the
     * channel before anything is posted. Registering a channel ID that already exists updates its
     * name but keeps its importance. A push with an image URL is shown only after the asynchronous
     * image load.
     */
    private void handleMessage(NotificationData notificationData) {
        RemoteViews miniNotificationView = new RemoteViews(getPackageName(), R.layout.ue);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.ve);
        final String title = notificationData.getTitle();
        String body = notificationData.getBody();

        miniNotificationView.setTextViewText(R.id.tC, title);
        miniNotificationView.setTextViewText(R.id.U7, body);
        remoteViews.setTextViewText(R.id.tC, title);
        remoteViews.setTextViewText(R.id.U7, body);

        // The same channel ID is used to build the notification and to create the channel, so the
        // notification appears in that channel.
        String channelId = getString(R.string.Pr);
        NotificationCompat.Builder notificationBuilder = buildNotification(notificationData, channelId, miniNotificationView, remoteViews);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String applicationName = getApplicationInfo().loadLabel(getPackageManager()).toString();

        // channel name - title of channel in Settings
        String channelName = getString(R.string.zW, applicationName);
        // The channel name is the zW string formatted with the app's label.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        if (TextUtils.isEmpty(notificationData.getImageUrl())) {
            showNotification(notificationManager, notificationBuilder);
        } else {
            loadImageAndShowNotification(notificationData.getImageUrl(), notificationManager, notificationBuilder, miniNotificationView, remoteViews);
        }
    }

    /**
     * A silent push is always passed on. A visible push is passed on only if NotificationUtils
     * reports that notifications are enabled. Any failure during the hand-off is caught and
     * printed, not rethrown.
     */
    private void handleMoEngagePush(Map<String, String> data) {
        if (!MoEPushHelper.getInstance().isSilentPush(data) && !NotificationUtils.isNotificationEnabled(this)) {
            System.out.println("fifi moengage Skipping MoEngage push because notifications are disabled.");
            return;
        }

        try {
            MoEFireBaseHelper.getInstance().passPushPayload(this, data);
        } catch (Throwable e) {
            System.out.println("fifi moengage Failed to hand off MoEngage push payload " + e.getMessage());
        }
    }

    /**
     * Takes the title and body from the message's notification part first, and fills a blank one
     * from the data keys "title" and "body". For example, a notification with title "Hi" and no
     * body, plus data body "X", gives title Hi and body X. url and imageUrl are copied even when
     * null, while the three IDs are set only when present.
     */
    private void handleFirebasePush(RemoteMessage remoteMessage) {
        RemoteMessage.Notification firebaseNotification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        NotificationData notificationData = new NotificationData();
        if (firebaseNotification != null) {
            notificationData.setBody(firebaseNotification.getBody());
            notificationData.setTitle(firebaseNotification.getTitle());
        }

        if (TextUtils.isEmpty(notificationData.getBody())) {
            notificationData.setBody(data.get(BODY));
        }

        if (TextUtils.isEmpty(notificationData.getTitle())) {
            notificationData.setTitle(data.get(TITLE));
        }

        notificationData.setUrl(data.get("url"));
        notificationData.setImageUrl(data.get(IMAGE_URL));
        if (data.get(CONTENT_ID) != null) {
            notificationData.setContentId(data.get(CONTENT_ID));
        }
        if (data.get(PROMOTION_ID) != null) {
            notificationData.setPromotionId(data.get(PROMOTION_ID));
        }
        if (data.get(SUBSCRIBER_ID) != null) {
            notificationData.setSubscriberId(data.get(SUBSCRIBER_ID));
        }

        // A push with no body anywhere is dropped without a notification.
        if (!TextUtils.isEmpty(notificationData.getBody())) {
            handleMessage(notificationData);
        }
    }

    /**
     * The bitmap field is written on the background thread and read in onPostExecute on the main
     * thread, after doInBackground returns. If the load fails, bitmap stays null and the
     * notification is still posted without an image.
     */
    private void loadImageAndShowNotification(String imageUrl,
                                              NotificationManager notificationManager,
                                              NotificationCompat.Builder notificationBuilder,
                                              RemoteViews miniNotificationView,
                                              RemoteViews remoteViews) {
        new AsyncTask<Void, Void,
                Void>() {
            Bitmap bitmap;

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The image is downsampled to fit the same 256dp square as the large icon.
                    // get() blocks this background thread until the load finishes or fails.
                    int imageSize = UIUtils.dpToPixel(getApplicationContext(), 256);
                    bitmap = Glide.with(getBaseContext())
                            .asBitmap()
                            .load(imageUrl)
                            .fitCenter()
                            .submit(imageSize, imageSize)
                            .get();
                } catch (ExecutionException e) {
                    // A failed download or decode arrives here wrapped in ExecutionException;
                    // bitmap stays null.
                    FS.log_e(TAG, e.getMessage());
                } catch (InterruptedException e) {
                    FS.log_e(TAG, e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (bitmap != null) {
                    // On API 33+ the rounded image becomes the large icon and is hidden in the
                    // compact view; below that it is shown in the compact view. The expanded view
                    // shows it at every level.
                    final Bitmap bitmapRounded = ImageUtilsKt.toRoundedBitmap(bitmap, PICTURE_RADIUS);
                    final int apiLevel = Build.VERSION.SDK_INT;

                    if (apiLevel >= Build.VERSION_CODES.TIRAMISU) {
                        notificationBuilder.setLargeIcon(bitmapRounded);
                        miniNotificationView.setViewVisibility(R.id.Uo, View.GONE);
                    } else {
                        miniNotificationView.setImageViewBitmap(R.id.Uo, bitmapRounded);
                        miniNotificationView.setViewVisibility(R.id.Uo, View.VISIBLE);
                    }

                    remoteViews.setImageViewBitmap(R.id.Uo, bitmapRounded);
                    remoteViews.setViewVisibility(R.id.Uo, View.VISIBLE);
                }
                // Attaches both views again after the image changes, then posts through the static
                // bridge.
                notificationBuilder.setCustomContentView(miniNotificationView);
                notificationBuilder.setCustomBigContentView(remoteViews);
                postNotification(CosmosFirebaseMessagingService.this, notificationManager, notificationBuilder);
            }

        }.execute();
    }

    /**
     * Posts nothing when the user has turned off notifications for the app. The millisecond-based
     * ID makes each push a separate notification rather than a replacement for the previous one.
     */
    private void showNotification(NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder) {
        if (!notificationManager.areNotificationsEnabled()) return;
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    private CosmosApplication getApp() {
        // Assumes the Application is a CosmosApplication; any other class throws
        // ClassCastException.
        return (CosmosApplication) getApplication();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        SharedPreferences sp = getApp().getDefaultSharedPreferences();

        SharedPreferences.Editor preferencesEditor = sp.edit();
        preferencesEditor.putString("firebase_instance_token_key", token);
        preferencesEditor.apply();

        getApp().getVendorFactory().getBaseAnalyticsManager().trackEvent(new OldKibanaEvent(Integer.valueOf(R.string.JN), null, Integer.valueOf(R.string.yF), null, Integer.valueOf(R.string.J2), null,true, List.of(getString(R.string.yW, token))));
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApp().getApplicationContext(), token);
    }
}
