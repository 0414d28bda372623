package app.text;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alrovan.ipworks3ds.sdk.core.ClientWebChallengeListener;

import java.io.ByteArrayInputStream;

/**
 * The {@link android.webkit.WebViewClient} of a web challenge: it blocks every load and forwards
 * challenge callbacks to the listener.
 */
public class ChallengeWebViewClient extends WebViewClient {

    public final ClientWebChallengeListener listener;

    public ChallengeWebViewClient(ClientWebChallengeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url != null && url.length() != 0) {
            Uri uri = Uri.parse(url);

            if (isChallengeUrl(uri)) {
                if (StringDecoder.decode("",
                        171, 11, 69).equalsIgnoreCase(uri.getPath())) {
                    ChallengeCallback callback = listener;
                    AppGlobals globals = AppGlobals.INSTANCE;
                    globals.initialize();
                    callback.openLink(callback, globals.componentProvider);
                } else {
                    final  String CRes = uri.getQuery();
                    // start the challenge with the query of the callback uri
                    ChallengeCallback callback = listener;
                    callback.startChallenge(CRes,null,callback,0);
                }
            } else {
                AppGlobals.INSTANCE.logWarning(StringDecoder.decode("",
                        182, 34, 79) + url);
            }
        }
        return true;
    }

    /**
     * Answers every request with an empty response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return buildResponse(request.getUrl());
    }

    /**
     * Same as the {@link WebResourceRequest} variant, for a plain url.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view,String url) {
        if (url == null) {
          return  null;
        }
                return buildResponse(Uri.parse(url));
    }


    /**
     * Checks whether the uri has the expected host and scheme and one of the two challenge paths.
     *
     * @param uri The uri to check
     * @return true if the uri is a Challenge uri otherwise false
     */
    public boolean isChallengeUrl(Uri uri) {
        return StringDecoder.decode("",
                127, 6, 20).equalsIgnoreCase(uri.getHost())
                && StringDecoder.decode("",
                133, 5, 116).equalsIgnoreCase(uri.getScheme())
                && (StringDecoder.decode("",
                138, 10, 73).equalsIgnoreCase(uri.getPath())
                || StringDecoder.decode("",
                148, 11, 30).equalsIgnoreCase(uri.getPath()));
    }

  public final WebResourceResponse  buildResponse(Uri uri) {
        if (!isChallengeUrl(uri) && !isIgnoredPath(uri)) {
            AppGlobals.INSTANCE.logWarning(StringDecoder.decode("",
                    69, 34, 46) + uri.toString());
        }
        return new WebResourceResponse
                (   StringDecoder.decode("",
                        103, 24, 28)
                    ,AppGlobals.CHARSET.toString()
                    ,new ByteArrayInputStream(new byte[0]));
  }

  public final boolean isIgnoredPath(Uri uri) {
      return uri.getPath() ==  null || uri.getPath().equals(StringDecoder.decode("",
              159, 12, 56));
  }

}
