// Stand-in for the X5 engine: no X5 core here; the system web view is used.
package com.tencent.smtt.sdk;

public class QbSdk {
    public interface PreInitCallback {
    }

    public static void setDownloadWithoutWifi(boolean b) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    /**
     * Does nothing and never calls the callback, unlike the X5 SDK, whose initX5Environment loads
     * the X5 core and reports back through PreInitCallback.
     */
    public static void initX5Environment(android.content.Context context, PreInitCallback callback) {
    }
}
