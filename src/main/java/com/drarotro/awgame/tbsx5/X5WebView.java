/*
 * A system WebView that, when built, gets an empty ColorDrawable background and has JavaScript and
 * DOM storage turned on.
 */
package com.drarotro.awgame.tbsx5;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ColorDrawable created without a color is fully transparent.
        setBackground(new ColorDrawable());
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
