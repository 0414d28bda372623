// Stand-in for LiveChat's com.livechatinc.inappchat.ChatWindowFragment (chat-window-android, not
// served): the chat window's web view and progress bar, with no chat service behind them; the
// web view shows an empty page.
package com.livechatinc.inappchat;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;

public class ChatWindowFragment extends Fragment {

    /**
     * All arguments are ignored; LiveChat's fragment uses them to open the chat for that licence,
     * group and visitor.
     */
    public static ChatWindowFragment newInstance(Object licenceNumber, Object groupId, String visitorName,
            String visitorEmail, HashMap<String, String> customVariables) {
        return new ChatWindowFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        WebView webView = new WebView(inflater.getContext());
        webView.setId(R.id.d);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        progressBar.setId(R.id.b);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = android.view.Gravity.CENTER;
        root.addView(progressBar, progressParams);
        webView.loadUrl("about:blank");
        return root;
    }
}
