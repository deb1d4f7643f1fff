/*
 * Exposes methods that page JavaScript can call. JavascriptInterface calls arrive on a WebView
 * background thread, so each one moves its work to the UI thread with runOnUiThread. Three of them
 * forward to MainActivity; webPay opens a WebPayDialog and keeps it in the activity's webPayDialog
 * field.
 */
package com.drarotro.awgame.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.drarotro.awgame.activity.MainActivity;
import com.drarotro.awgame.activity.WebPayDialog;
import com.drarotro.awgame.tbsx5.X5WebView;

public class JavaScriptObject {
    private final MainActivity activity;

    public JavaScriptObject(Activity activity, X5WebView webView) {
        // Throws ClassCastException unless the activity is a MainActivity.
        this.activity = (MainActivity) activity;
    }

    @JavascriptInterface
    public void wechatLogin() {
        activity.runOnUiThread(activity::wechatLogin);
    }

    @JavascriptInterface
    public void screenshot(String url) {
        activity.runOnUiThread(() -> activity.screenshot(url));
    }

    @JavascriptInterface
    public void webPay(String url) {
        activity.runOnUiThread(() -> {
            // Overwrites any earlier dialog reference without dismissing that dialog.
            activity.webPayDialog = new WebPayDialog(activity, url);
            activity.webPayDialog.show();
        });
    }

    @JavascriptInterface
    public void closeView() {
        activity.runOnUiThread(activity::closeView);
    }
}
