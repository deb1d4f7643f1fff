/*
 * Reacts to a finished screenshot. A null path shows a failure toast; any other path is toasted
 * and the stored URL is then loaded in the activity's web view.
 */
package com.drarotro.awgame.activity;

import com.drarotro.awgame.utils.ScreenShotUtils;
import com.drarotro.awgame.utils.ShowMessageUtils;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ScreenshotCallback implements ScreenShotUtils.OnScreenShotListener {
    private final MainActivity activity;
    private final String url;

    @Override
    public void onScreenShot(String path) {
        if (path == null) {
            ShowMessageUtils.show(activity, "截图失败");
            return;
        }
        ShowMessageUtils.show(activity, "截图已保存到 " + path);
        // Reached only after a successful save; on failure the web view stays on its current page.
        activity.webView.loadUrl(url);
    }
}
