/*
 * Handles the result of an HttpRequest. On success it stores "0" under "is_first" in the app's
 * preferences; on failure it only writes the exception to logcat.
 */
package com.drarotro.awgame;

import android.content.Context;

import com.drarotro.awgame.utils.SharedPreferencesUtils;
import com.drarotro.awgame.utils.ShowMessageUtils;

import me.jiatao.baselibrary.http.HttpRequest;

public class StartupReportCallback implements HttpRequest.Callback {
    private final Context context;

    public StartupReportCallback(StatisticsReporter reporter, Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        // Written only after the request succeeds, so after a failure the stored value stays as it
        // was.
        SharedPreferencesUtils.putString(context, "is_first", "0");
    }

    @Override
    public void onFailure(Exception e) {
        ShowMessageUtils.showInLogCat("启动上报失败: " + e);
    }
}
