/*
 * Returns the path of the external storage root with a trailing slash appended.
 */
package com.drarotro.awgame.utils;

import android.os.Environment;

public class MyFileUtils {
    public static String getSDPATH() {
        return Environment.getExternalStorageDirectory() + "/";
    }
}
