// Stand-in for the resource ids of chat-window-android (com.livechatinc.inappchat.R) that the app
// looks up: d is the chat web view, b its progress bar. The ids are made at run time.
package com.livechatinc.inappchat;

import android.view.View;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int b = View.generateViewId();
        public static final int d = View.generateViewId();

        private id() {
        }
    }
}
