/*
 * Shows the page named by the launching intent's data URI in a WebView built in code and set as
 * the whole content view, with JavaScript enabled and file access disabled.
 */
package com.valletec.galretor.ui.shared.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ui.activity.BaseActivity;

/**
 * This activity contains a [WebView] that shows the page at the URL given as the intent's data.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class WebViewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        final WebView webView = new WebView(this);
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);

        final Intent intent = getIntent();
        final String data = String.valueOf(intent.getDataString());
        // The page loads only for a non-null URI whose scheme is http or https; any other URI
        // leaves the WebView blank.
        if (isWebUrl(intent.getData())) {
            webView.loadUrl(data);
        }

        setContentView(webView);
    }

    private static boolean isWebUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        final String scheme = uri.getScheme();
        // equalsIgnoreCase makes the match case-insensitive, so HTTPS also passes, and a null
        // scheme fails both checks.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
