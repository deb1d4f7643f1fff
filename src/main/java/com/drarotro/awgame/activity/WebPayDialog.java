/*
 * A full-screen dialog with no title bar that shows the given URL in its own X5WebView and exposes
 * the same AndroidObject bridge to that page.
 */
package com.drarotro.awgame.activity;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebViewClient;

import com.drarotro.awgame.bridge.JavaScriptObject;
import com.drarotro.awgame.tbsx5.X5WebView;

public class WebPayDialog extends Dialog {
    public WebPayDialog(Activity activity, String url) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        X5WebView webView = new X5WebView(activity, null);
        // The bridge casts the activity to MainActivity, so building this dialog from any other
        // Activity throws ClassCastException here.
        webView.addJavascriptInterface(new JavaScriptObject(activity, webView), "AndroidObject");
        // A plain WebViewClient keeps link navigation inside this view rather than handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
