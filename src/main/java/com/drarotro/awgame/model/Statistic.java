/*
 * A mutable Lombok bean of string report fields; os starts as "android" and every other field
 * starts as null.
 */
package com.drarotro.awgame.model;

import lombok.Data;

@Data
public class Statistic {
    private String gameid, gameName, deviceId, version, package_name, androidMac, androidIMEI, androidId;
    private String uid, suid, is_first, signature;
    private String os = "android";
}
