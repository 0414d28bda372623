package com.fenvetro.dxmobile.cosmos.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvetro.dxmobile.cosmos.CosmosSplashscreenActivity;
import com.ralmetro.android.R;

/**
 * Receives the tap on a push notification before API 31. A link with the web prefix opens in the
 * browser; anything else starts the splash screen with the notification's data, as the API 31
 * pending intents do directly.
 */
public class NotificationClickBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationData notificationData = intent.getParcelableExtra(CosmosFirebaseMessagingService.NOTIFICATION_DATA);
        if (notificationData == null) {
            return;
        }
        String url = notificationData.getUrl();
        Intent startIntent;
        if (!TextUtils.isEmpty(url) && url.startsWith(context.getString(R.string.rr))) {
            startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            startIntent = new Intent(context, CosmosSplashscreenActivity.class);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startIntent.putExtra(CosmosFirebaseMessagingService.NOTIFICATION_DATA, notificationData);
            startIntent.putExtra("url", url);
        }
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }
}
