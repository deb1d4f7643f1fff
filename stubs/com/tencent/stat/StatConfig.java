// Stand-in for MTA's settings; it sends nothing.
package com.tencent.stat;

public class StatConfig {
    public static void setDebugEnable(boolean b) {
    }

    public static void setAutoExceptionCaught(boolean b) {
    }

    public static void setStatSendStrategy(StatReportStrategy s) {
    }

    public static void setSendPeriodMinutes(int m) {
    }
}
