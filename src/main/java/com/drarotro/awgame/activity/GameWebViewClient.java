/*
 * Dismisses the given MainActivity's loading dialog each time the web view reports that a page
 * finished loading, whatever the URL.
 */
package com.drarotro.awgame.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class GameWebViewClient extends WebViewClient {
    private final MainActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingDialog.dismiss();
    }
}
