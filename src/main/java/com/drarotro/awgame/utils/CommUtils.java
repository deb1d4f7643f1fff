/*
 * Reads app and device details from Android services and the app's preferences. Lookups that can
 * fail, such as a missing package, denied IMEI access or an absent ANDROID_ID, fall back to null
 * or an empty string instead of throwing.
 */
package com.drarotro.awgame.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarotro.awgame.model.ChannelModel;

import java.util.Objects;
import java.util.UUID;

public class CommUtils {
    /**
     * Returns null when no package of that name is installed; GET_META_DATA makes
     * applicationInfo.metaData filled in.
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static ChannelModel getChannel(Context context) {
        Bundle meta = getPackageInfo(context, getPackageName(context)).applicationInfo.metaData;
        // Bundle.get returns an Object, so String.valueOf turns a missing key into the text "null"
        // and a number such as 1001 into "1001".
        return new ChannelModel(String.valueOf(meta.get("uid")), String.valueOf(meta.get("suid")));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getCurrVersionCode(Context context) {
        return getPackageInfo(context, getPackageName(context)).versionCode;
    }

    public static String getDeviceId(Context context) {
        // An absent key reads as "", so the first call generates a random UUID and stores it;
        // later calls return that same id until the app's data is cleared.
        String id = SharedPreferencesUtils.getString(context, "device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            SharedPreferencesUtils.putString(context, "device_id", id);
        }
        return id;
    }

    public static String getWifiMACAddress(Context context) {
        return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    public static String getIMEI(Context context) {
        try {
            // getImei throws SecurityException without phone-state permission; both that case and
            // a null result give "".
            return Objects.toString(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei(), "");
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // Objects.toString turns a null ANDROID_ID into "".
        return Objects.toString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // True once the package manager knows the name; for example, "com.tencent.mm" counts as
        // soon as that package is installed.
        return getPackageInfo(context, packageName) != null;
    }

    public static boolean isUserMTA() {
        return true;
    }
}
