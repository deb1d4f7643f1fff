/*
 * Captures the activity's window by drawing its decor view into a bitmap of the same size and
 * writing that bitmap as a PNG to a timestamped file in the screenshot directory. The path, or
 * null on any failure, is then passed synchronously to the listener, which must be set before
 * getScreenShot is called.
 */
package com.drarotro.awgame.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.drarotro.awgame.AppUrls;

import java.io.FileOutputStream;

import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class ScreenShotUtils {
    private final Activity activity;
    @Setter
    private OnScreenShotListener screenShotListener;

    public interface OnScreenShotListener {
        void onScreenShot(String path); // null: failed
    }

    public void getScreenShot() {
        View view = activity.getWindow().getDecorView();
        String path = AppUrls.screenshotDir + "/" + System.currentTimeMillis() + ".png";
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A view that has not been laid out yet has width or height 0, which makes
            // createBitmap throw; the catch turns that into a null path.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            path = null;
        }
        screenShotListener.onScreenShot(path);
    }
}
