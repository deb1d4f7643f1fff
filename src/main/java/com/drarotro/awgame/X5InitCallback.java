/*
 * An X5 pre-init callback that adds no behavior or state of its own.
 */
package com.drarotro.awgame;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

public class X5InitCallback implements QbSdk.PreInitCallback {
    public X5InitCallback(Context context) {
    }
}
