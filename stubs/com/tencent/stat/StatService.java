// Stand-in for MTA: logs, sends nothing.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class StatService {
    public static void setContext(Context context) {
    }

    public static void registerActivityLifecycleCallbacks(Application app) {
    }

    /**
     * Never throws here; MTA throws MtaSDkException when start-up fails.
     */
    public static void startStatService(Context context, String appKey, String version) throws MtaSDkException {
    }

    public static void onResume(Context context) {
        Log.i("MTA", "resume " + context);
    }

    public static void onPause(Context context) {
        Log.i("MTA", "pause " + context);
    }
}
