/*
 * Shows a WebView that loads the url stored in the fragment arguments, with an action bar title
 * resource id that comes from the same Bundle built by prepareArguments. onCreate creates the
 * DefaultWebClient with this fragment as its event listener, and onCreateViewImpl configures the
 * view, installs the client and starts loading. Back presses move through the web history first.
 * The fragment also listens for keyboard changes between onCreate and onDestroyView.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fullstory.FS;
import com.ralmetro.android.R;

/**
 * Web fragment
 */
public class DefaultWebFragment extends GenericFragment implements DXMarketApplication.KeyboardListener {

    /**
     * These are the Bundle keys that prepareArguments writes and that getActionBarTitleId and
     * onCreateViewImpl read back.
     */
    protected static final String URL_STRING = "url_string";
    protected static final String TITLE_ID = "title_id";
    protected WebView webView;
    protected DefaultWebClient webClient;

    /**
     * Helper method for prepare webView arguments
     * @param titleId resource identifier
     * @param urlString url of page
     * @return arguments
     */
    public static Bundle prepareArguments(int titleId, String urlString) {
        Bundle arguments = new Bundle();
        arguments.putString(URL_STRING, urlString);
        arguments.putInt(TITLE_ID, titleId);
        return arguments;
    }


    private void enableAcceptCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    @Override
    protected int getActionBarTitleId() {
        // Returns 0 when no title id was stored.
        return requireArguments().getInt(TITLE_ID, 0);
    }

    @Override
    public boolean handleBackBtnPressed() {
        // Returns true while there is web history to step back through, so the press is used up
        // here.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, this clears FLAG_SECURE on the activity window and returns false,
        // which leaves the back press to the caller.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroyView, so callbacks can arrive before the view
        // exists.
        getApp().addKeyboardListener(this);
        // Created in onCreate so that it already exists when onCreateViewImpl installs it.
        webClient = new DefaultWebClient(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.Li, container, false);
        webView = (WebView) view.findViewById(R.id.gN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        FS.setWebViewClient(webView, webClient);
        // This has to run after webView is assigned above, because setAcceptThirdPartyCookies
        // receives this view.
        enableAcceptCookie();
        FS.trackWebView(webView);
        // requireArguments throws if the fragment has no arguments. Loading starts at once, and
        // the client's onPageStarted then sends the show event.
        webView.loadUrl(requireArguments().getString(URL_STRING));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getApp().removeKeyboardListener(this);
    }

    @Override
    public void onKeyboardStateChanged(boolean shown, int height) {
        // webView stays null until onCreateViewImpl runs, but keyboard callbacks can arrive from
        // onCreate on.
        if (webView != null) {
            // Every keyboard change moves the content down one pixel and asks for a redraw. The
            // shown and height values are not used.
            webView.scrollBy(0, 1);
            webView.invalidate();
        }
    }
}
