/*
 * Saves the image under a long press. For image hits only, it downloads the hit's URL on a new
 * thread into a timestamped PNG in the screenshot directory, then posts a toast with the outcome
 * back to the UI thread.
 */
package com.drarotro.awgame.tbsx5;

import android.content.Context;
import android.view.View;
import android.webkit.WebView.HitTestResult;

import com.drarotro.awgame.AppUrls;
import com.drarotro.awgame.utils.ShowMessageUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class WebViewLongClickListener implements View.OnLongClickListener {
    private final X5WebView webView;
    private final Context context;

    @Override
    public boolean onLongClick(View v) {
        HitTestResult result = webView.getHitTestResult();
        if (result.getType() != HitTestResult.IMAGE_TYPE) {
            // Returning false leaves the event unconsumed, so the default long-press handling
            // still runs.
            return false;
        }
        File file = new File(AppUrls.screenshotDir, System.currentTimeMillis() + ".png");
        new Thread(() -> {
            try (InputStream in = new URL(result.getExtra()).openStream()) {
                // Without copy options, Files.copy throws if the target exists (for example, two
                // saves in the same millisecond), and that shows the failure toast.
                Files.copy(in, file.toPath());
                // Toasts need the UI thread, so both outcomes are posted through the web view.
                webView.post(() -> ShowMessageUtils.show(context, "图片已保存到 " + file));
            } catch (Exception e) {
                webView.post(() -> ShowMessageUtils.show(context, "图片保存失败: " + e));
            }
        }).start();
        return true;
    }
}
