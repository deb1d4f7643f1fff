/*
 * Holds one shared instance whose init creates the update and screenshot directories named in
 * AppUrls, along with any missing parent folders.
 */
package com.drarotro.awgame;

import android.content.Context;

import java.io.File;

import lombok.Getter;

public class AppInitializer {
    @Getter
    private static final AppInitializer instance = new AppInitializer();

    public void init(Context context) {
        new File(AppUrls.updateDir).mkdirs();
        new File(AppUrls.screenshotDir).mkdirs();
    }
}
