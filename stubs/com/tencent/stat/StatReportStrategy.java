// Stand-in for MTA.
package com.tencent.stat;

public enum StatReportStrategy {
    BATCH, PERIOD
}
