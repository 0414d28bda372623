// Stand-in for SimonVT's net.simonvt.messagebar.MessageBar (no published artifact): a text bar at
// the bottom of the activity's content that shows one message for a few seconds.
package net.simonvt.messagebar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MessageBar {

    private static final long HIDE_DELAY_MS = 5000L;

    private final TextView messageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            messageView.setVisibility(View.GONE);
        }
    };

    public MessageBar(Activity activity) {
        messageView = new TextView(activity);
        messageView.setBackgroundColor(0xE0333333);
        messageView.setTextColor(Color.WHITE);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setVisibility(View.GONE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            content.addView(messageView, params);
        }
    }

    /**
     * A new message replaces the one on screen and restarts the hide delay, unlike SimonVT's
     * MessageBar, which queues messages that arrive while one is showing.
     */
    public void show(String message) {
        handler.removeCallbacks(hideRunnable);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        handler.postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void clear() {
        handler.removeCallbacks(hideRunnable);
        hideRunnable.run();
    }
}
