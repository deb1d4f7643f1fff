/*
 * A TbsListener implementation with no methods or state of its own.
 */
package com.drarotro.awgame;

import android.content.Context;

import com.tencent.smtt.sdk.TbsListener;

public class X5TbsListener implements TbsListener {
    public X5TbsListener(Context context) {
    }
}
