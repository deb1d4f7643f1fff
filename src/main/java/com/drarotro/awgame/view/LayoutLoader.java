/*
 * Sets the activity's content based on connectivity. When online, it inflates the layout and hands
 * the root to the reload listener; when offline, it shows a button that calls load again. The
 * context must be an Activity, and the listener must be set before load.
 */
package com.drarotro.awgame.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drarotro.awgame.utils.NetWorkUtils;

import lombok.RequiredArgsConstructor;
import lombok.Setter;

@RequiredArgsConstructor
public class LayoutLoader {
    private final Context context;
    private final int layoutId;
    @Setter
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReloadSuccess(ViewGroup parent);
    }

    public void load() {
        if (NetWorkUtils.isNetworkConnected(context)) {
            // Inflating with a null parent drops the root's layout params, and the root must be a
            // ViewGroup or this cast fails.
            ViewGroup parent = (ViewGroup) View.inflate(context, layoutId, null);
            ((Activity) context).setContentView(parent);
            onReloadListener.onReloadSuccess(parent);
        } else {
            Button reload = new Button(context);
            reload.setText("网络错误，重新加载");
            // Each click checks the network again, so the button stays until a connection is
            // available.
            reload.setOnClickListener(v -> load());
            ((Activity) context).setContentView(reload);
        }
    }
}
